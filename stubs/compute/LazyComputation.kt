// kotlin-reflect's lazy computations of a deserialized class: kind 17 gives an enum entry's annotations.
package compute

import symbols.EnumEntryProto

class LazyComputation(private val kind: Int, private val owner: Any?, private val value: Any?) : () -> List<Any?> {
    override fun invoke(): List<Any?> = when (kind) {
        17 -> (value as EnumEntryProto).annotations
        else -> emptyList()
    }
}
