package actions

/** A screen's action callback: it takes what the user opened (an asset, a programme, a search action). */
typealias ScreenActions = (Any?) -> Unit
