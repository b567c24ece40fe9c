/*
 * Abstract base for zero-arity function references that also implement ActionListener, with no
 * owner, name or signature given to FunctionReferenceImpl.
 */
package app.playback.datasource

import kotlin.jvm.internal.FunctionReferenceImpl
import wd.ActionListener

internal abstract class FunctionBase protected constructor() : FunctionReferenceImpl(0, null, null, null, 0),
    ActionListener {
    companion object {
        const val ARITY: Int = 0
    }
}
