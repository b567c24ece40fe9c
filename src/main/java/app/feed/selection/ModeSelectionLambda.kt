package app.feed.selection

/** A feed mode chosen, handed on to the page's selection callback. */
class ModeSelectionLambda(private val onModeSelected: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(mode: Any?) = onModeSelected(mode)
}
