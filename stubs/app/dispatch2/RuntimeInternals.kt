// Compose runtime: State of any value (ItemList, a state holding a list), MutableIntState (CounterState),
// and, internal to the runtime, the slot table reader (SlotReader) and a movable content's reference
// (ContentReference) that DispatchTask's kind 17 takes; and kotlin-reflect's resolution step of a descriptor's
// members (ResolveAction, kind 20).
package app.dispatch2

import app.descriptors.DescriptorSource
import app.dispatch3.ResolutionContext

typealias ItemList = androidx.compose.runtime.State<Any?>

typealias CounterState = androidx.compose.runtime.MutableIntState

class SlotReader(val groups: IntArray = IntArray(0))

class ContentReference(val content: Any?)

/** Resolves the members a source of descriptors declares, in its context; [info] is the Java class it reads. */
class ResolveAction(val context: ResolutionContext, val entries: DescriptorSource, val info: Any?) : () -> List<Any?> {
    override fun invoke(): List<Any?> = entries.members
}
