package app.middleware.datasource

/** The repositories' names for the graph's data sources. */
typealias MiddlewareDataSource = source.MiddlewareDataSource

typealias LocalUserAuthDataSource = source.LocalUserAuthDataSource
