// Stands for Dagger's DoubleCheck: a is DoubleCheck.provider, a lazily created, cached instance.
package Cb

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object a_2 {
    @JvmStatic
    fun a(delegate: Provider<Any>): Provider<Any> = DoubleCheck.provider<Any>(delegate)
}
