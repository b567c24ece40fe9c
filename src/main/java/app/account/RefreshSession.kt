package app.account

/** Refreshes the current session using the auth API. */
suspend fun refreshSession(repository: MiddlewareApi): Result<Unit> = runCatchingWithLog {
  // This function stores no tokens itself, unlike login.
  repository.authApi().refresh()
}
