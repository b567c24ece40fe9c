// Stands for Dagger's Preconditions: u is checkNotNullFromProvides.
package id

import dagger.internal.Preconditions

object G_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> u(value: T?): T = Preconditions.checkNotNullFromProvides(value as T)
}
