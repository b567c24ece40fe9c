// Compose foundation's measured lazy list item (LazyListMeasuredItem, internal to the library): its size, packed
// width over height.
package measure

class MeasuredItem(val size: Long)
