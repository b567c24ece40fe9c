// Compose foundation pager (internal): the pager's content, its pages' composable, their keys and their count
// (PagerLayoutIntervalContent, DispatchTask kind 5).
package app.pager

class PageIntervalContent(val pageContent: Function4<*, *, *, *, *>, val key: Function1<*, *>?, val pageCount: Int)
