package app.content.source

/** The content loaders' name for the graph's local data scope. */
typealias ResultScope = app.core.ResultScope
