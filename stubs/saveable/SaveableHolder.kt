// Compose runtime saveable (internal): a saveable state holder's restored values over its parent registry, and its
// keys in use (activeKeys).
package saveable

class SaveableHolder(val registry: registry.ValueRegistry?, val restored: Map<*, *>, val saver: registry.ValueSaver) {
    class ActiveKeys {
        val keys = HashSet<Any?>()

        fun markActive(key: Any?) {
            keys += key
        }

        fun markInactive(key: Any?) {
            keys -= key
        }
    }

    val activeKeys = ActiveKeys()
}
