/*
 * Wraps a variant number as a no-argument function; invoking it returns Unit for variants 0 to 4,
 * 6 and 7, and a MutableState holding true for 5 and for 8 or above. The companion keeps nine
 * shared instances, one per variant, each with arity 0.
 */
package app.account.dialog

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class ConstantResultLambda(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> mutableStateOf(true)
            6 -> Unit
            7 -> Unit
            else -> mutableStateOf(true)
        }
    }

    companion object {
        @JvmField
        val noOpFirst = ConstantResultLambda(0, 0)

        @JvmField
        val noOpSecond = ConstantResultLambda(0, 1)

        @JvmField
        val noOpThird = ConstantResultLambda(0, 2)

        @JvmField
        val noOpFourth = ConstantResultLambda(0, 3)

        @JvmField
        val noOpFifth = ConstantResultLambda(0, 4)

        @JvmField
        val trueStateFirst = ConstantResultLambda(0, 5)

        @JvmField
        val noOpSixth = ConstantResultLambda(0, 6)

        @JvmField
        val noOpSeventh = ConstantResultLambda(0, 7)

        @JvmField
        val trueStateSecond = ConstantResultLambda(0, 8)
    }
}
