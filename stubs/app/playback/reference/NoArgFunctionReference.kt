// Bitmovin Player SDK internal (stand-in): a bound reference to a method without arguments, the form compiled
// code builds for receiver::method; kind picks the method. Kind 10 is CastMediaStatusTracker.onMappingChanged:
// when the cast sources' mapping changes, the tracker takes the device's current item again.
package app.playback.reference

import app.playback.cast.CastMediaStatusTracker
import app.playback.cast.CastStateHolder
import kotlin.jvm.internal.FunctionReferenceImpl

class NoArgFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            10 -> {
                val tracker = receiver as CastMediaStatusTracker
                tracker.updateCurrentItemId(s9.a_2.i((tracker.castSourcesMapper as CastStateHolder).a))
                Unit
            }
            else -> throw IllegalArgumentException("No method for kind $kind")
        }
    }
}
