// Compose foundation: LazyGridIntervalContent(content), the lazy grid's items from its content lambda.
package F

fun h_2(content: (Any?) -> Any?): Any = E.IntervalContents.grid(content)
