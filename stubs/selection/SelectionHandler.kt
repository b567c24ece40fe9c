// Compose foundation text (internal): a text field's selection, which a key can clear.
package selection

class SelectionHandler {
    var selection: Any? = null
        private set

    fun setSelection(value: Any?) {
        selection = value
    }
}
