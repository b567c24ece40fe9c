// Compose foundation: LazyListIntervalContent(content), the lazy list's items from its content lambda.
package E

fun l_2(content: (Any?) -> Any?): Any = IntervalContents.list(content)
