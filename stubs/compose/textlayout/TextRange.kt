// Compose UI text: TextRange, as compiled code handles a selection (its collapse, and the range as an effect's key).
package compose.textlayout

object TextRange {
    @JvmStatic
    fun isCollapsed(range: androidx.compose.ui.text.TextRange): Boolean = range.collapsed

    operator fun invoke(range: androidx.compose.ui.text.TextRange): androidx.compose.ui.text.TextRange = range
}
