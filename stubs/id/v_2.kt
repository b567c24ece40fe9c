// Stands for kotlin.collections.EmptyList as Java code names it: a is the empty, read-only list.
package id

object v_2 : java.util.AbstractList<Any?>() {
    @JvmField
    val a: v_2 = this

    override val size: Int get() = 0

    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
}
