// kotlin-reflect's SmartList.
package Ke

typealias g_2<E> = kotlin.reflect.jvm.internal.impl.utils.SmartList<E>
