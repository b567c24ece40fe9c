// Compose UI: a compiled Layout node's composite key hash update.
package support

typealias SharedOps = nodes.ComposeNodeUpdater
