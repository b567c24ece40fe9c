package app.events

/** What a page's containers tell of themselves: a container's own tile (its "view all") was tapped. */
typealias ContainerEvents = (Any?) -> Unit
