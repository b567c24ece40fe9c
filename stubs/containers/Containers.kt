// Kotlin's abstract list and set, whose toString writes an element that is the collection itself as "(this)".
package containers

typealias ElementList = kotlin.collections.AbstractList<*>
typealias ElementSet = kotlin.collections.AbstractSet<*>
