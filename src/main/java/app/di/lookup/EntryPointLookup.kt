package app.di.lookup

/** Hilt's entry point of an activity (EntryPoints.get). */
typealias EntryPointLookup = entry.EntryPointLookup
