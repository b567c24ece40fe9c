// Compose foundation text (internal): a selection container's manager: whether it has a selection.
package selection

class SelectionManager {
    var hasSelection: Boolean = false
}
