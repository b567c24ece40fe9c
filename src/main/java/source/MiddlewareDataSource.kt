package source

interface MiddlewareDataSource
