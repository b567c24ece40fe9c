// Compose runtime: MutableVector as compiled code reads it (its content array, size, add, removeAt and clear).
package vectors

class ItemVector(initial: Array<out Any?>) {
    var content: Array<Any?> = arrayOf<Any?>(*initial)
        private set
    var size: Int = 0
        private set

    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
        return true
    }

    fun removeAt(index: Int): Any? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
