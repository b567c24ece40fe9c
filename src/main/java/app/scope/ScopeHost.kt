package app.scope

/** Something that owns the coroutine scope of its background work. */
interface ScopeHost
