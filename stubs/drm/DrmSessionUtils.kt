// kotlin-reflect's toSmartList: a collection as the library's SmartList, here with its count.
package drm

import kotlin.reflect.jvm.internal.impl.utils.SmartList

object DrmSessionUtils {
    fun <T> toElementList(items: Collection<T>) = ElementList(SmartList<T>().apply { addAll(items) })
}

class ElementList<T>(private val items: SmartList<T>) : List<T> by items {
    val count get() = items.size
}
