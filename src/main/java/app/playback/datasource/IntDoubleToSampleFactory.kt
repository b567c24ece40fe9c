/*
 * Exposes the Y2.g_2 constructor taking an Int and a Double as a typed Function2 reference.
 */
package app.playback.datasource

import kotlin.jvm.internal.FunctionReferenceImpl

internal object IntDoubleToSampleFactory :
    FunctionReferenceImpl(2, Y2.g_2::class.java, "<init>", "<init>(ID)V", 0), Function2<Int, Double, Y2.g_2> {
    override fun invoke(intValue: Int, doubleValue: Double): Y2.g_2 {
        return Y2.g_2(intValue, doubleValue)
    }
}
