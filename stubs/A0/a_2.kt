// Stands for kotlin.jvm.internal.Intrinsics' checkNotNull (t).
package A0

object a_2 {
    @JvmStatic
    fun t(value: Any?) {
        checkNotNull(value)
    }
}
