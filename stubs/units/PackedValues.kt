// Compose UI unit: Constraints and an IntOffset as compiled code holds them (ConstraintsValue, OffsetValue: their packed
// values).
package units

class ConstraintsValue(val packed: Long)

class OffsetValue(val packed: Long)
