// Media3 (an Android library no registry here serves): a consumer of values.
package androidx.media3.common.util

fun interface Consumer<T> {
    fun accept(t: T)
}
