// Kotlin coroutines: Channel.
package Ue

typealias g_2 = kotlinx.coroutines.channels.Channel<Any>
