package host

// A call's request and the client configuration it runs with, as Ktor's client keeps them.
typealias RequestContext = io.ktor.client.request.HttpRequestBuilder

typealias ClientConfig = io.ktor.client.HttpClientConfig<*>
