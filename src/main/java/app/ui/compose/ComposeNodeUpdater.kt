package app.ui.compose

/** A compiled layout node's composite key hash write. */
typealias ComposeNodeUpdater = nodes.ComposeNodeUpdater
