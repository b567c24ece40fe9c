// Kotlin's kotlin.collections facade (CollectionsKt) under the name ActionAdapter calls: copyOf is toList.
package app.util

object Iterables {
    fun copyOf(iterable: Iterable<*>): List<Any?> = iterable.toList()
}
