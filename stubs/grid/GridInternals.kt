// Compose foundation lazy grid (internal): the grid's span layout (lines of item spans), a line's items' spans
// (ItemSpan, packed), the provider of a line's child constraints and the factory of measured items.
package grid

class ItemSpan(val packedValue: Long)

class LineConfiguration(val firstIndex: Int, val spans: List<ItemSpan>)

class SpanLayout(val slotsPerLine: Int, private val spans: (Int) -> Int, private val lines: (Int) -> LineConfiguration) {
    fun spanOf(index: Int): Int = spans(index)

    fun lineConfiguration(line: Int): LineConfiguration = lines(line)
}

class LineProvider(val spanLayout: SpanLayout, private val slotWidth: Int) {
    /** The constraints of a child spanning [span] slots from [startSlot] (min and max width packed, as Constraints). */
    fun childConstraints(startSlot: Int, span: Int): Long =
        (slotWidth.toLong() * span shl 32) or (slotWidth.toLong() * span)
}

class ItemFactory(val layoutFlag: Int, private val build: (Int, Int, Int, Long, Int) -> Any?) {
    fun create(index: Int, line: Int, span: Int, constraints: Long, flag: Int): Any? = build(index, line, span, constraints, flag)
}
