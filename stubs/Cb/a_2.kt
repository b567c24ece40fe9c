// Stands for Dagger's DoubleCheck: a is DoubleCheck.provider, a lazily created, cached instance.
package Cb

import dagger.internal.DoubleCheck

object a_2 {
    @JvmStatic
    fun a(delegate: d_2): d_2 = DoubleCheck.provider<Any>(delegate)
}
