package app.network

/** Sets up each request; kind 26 puts the endpoint and headers on it. */
class RequestSetup(private val kind: Int, private val endpoint: String, private val headers: Map<*, *>)
