// Stands for the Compose runtime's MutableVector.
package Z

typealias e_2 = androidx.compose.runtime.collection.MutableVector<*>
