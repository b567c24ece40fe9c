// Compose UI text: TextStyle built in compiled form, as style.TextStyleSpec builds it.
package typography

typealias TextStyle = androidx.compose.ui.text.TextStyle

@Suppress("FunctionName")
fun TextStyle(
    color: Long,
    fontSize: Long,
    fontWeight: androidx.compose.ui.text.font.FontWeight?,
    letterSpacing: Long,
    fontFamily: Any?,
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: Any?,
    defaults: Int,
): androidx.compose.ui.text.TextStyle =
    style.TextStyleSpec(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, textDirection, lineHeight, textIndent, defaults)
