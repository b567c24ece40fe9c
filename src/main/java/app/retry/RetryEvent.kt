package app.retry

/** The event that retries a failed request. */
data object RetryEvent
