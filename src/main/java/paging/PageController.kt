package paging

/** A pager's state, whose page an indicator shows. */
typealias PageController = androidx.compose.foundation.pager.PagerState
