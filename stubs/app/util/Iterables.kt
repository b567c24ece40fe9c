// Kotlin's kotlin.collections facade (CollectionsKt) under the names ActionAdapter and AuthActionHandler call: copyOf
// is toList, anchorItem is first.
package app.util

object Iterables {
    fun copyOf(iterable: Iterable<*>): List<Any?> = iterable.toList()

    fun anchorItem(list: List<*>): Any? = list.first()
}
