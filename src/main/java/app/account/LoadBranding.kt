package app.account

import app1001.common.domain.model.mika.BrandingResponse

/** Loads branding information using the auth API. */
suspend fun loadBranding(repository: MiddlewareApi, subscriptionKey: String): Result<BrandingResponse> = runCatchingWithLog {
  // The subscription key is passed on unchecked; empty keys are not rejected here.
  repository.authApi().getBranding(subscriptionKey)
}
