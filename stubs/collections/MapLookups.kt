// The standard library's Map.getValue(key) (a missing key throws NoSuchElementException), as compiled code calls it.
package collections

object MapLookups {
    fun valueAt(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}
