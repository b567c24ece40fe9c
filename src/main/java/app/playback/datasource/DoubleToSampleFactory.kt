/*
 * Wraps the one-argument Y2.d_2 constructor as a function reference, and invoke converts any
 * Number argument to Double first.
 */
package app.playback.datasource

import kotlin.jvm.internal.FunctionReferenceImpl
import wd.ActionListener

internal object DoubleToSampleFactory :
    FunctionReferenceImpl(1, Y2.d_2::class.java, "<init>", "<init>(D)V", 0), ActionListener {
    override fun invoke(value: Any?): Any {
        return Y2.d_2((value as Number).toDouble())
    }
}
