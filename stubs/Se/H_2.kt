// Stands for kotlinx.coroutines' CoroutineScope.
package Se

typealias H_2 = kotlinx.coroutines.CoroutineScope
