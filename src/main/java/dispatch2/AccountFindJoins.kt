package dispatch2

import kotlinx.coroutines.CoroutineScope

// The profile request's names in accountFind: its builder, and the handler that sets it up and sends it.
typealias HttpRequestBuilder = io.ktor.client.request.HttpRequestBuilder

typealias GetUserProfileContinuation = suspend (CoroutineScope, HttpRequestBuilder) -> Unit
