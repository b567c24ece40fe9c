// Compose text of an HTML string (an HTML text composable for Android), called in compiled form: the string is parsed
// with android.text.Html and drawn as plain text with the given modifier and style.
package text

import android.text.Html
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import joins.callComposable

object HtmlTexts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String,
        modifier: Modifier,
        color: Long,
        softWrap: Boolean,
        overflow: Int,
        clickable: Boolean,
        onClick: Any?,
        style: TextStyle,
        linkStyle: Any?,
        onLinkClicked: Any?,
        linkify: Boolean,
        colorMapping: Any?,
        maxLines: Int,
        autoSize: Boolean,
        fontSize: Long,
        letterSpacing: Long,
        lineHeight: Long,
        singleLine: Boolean,
        minLines: Int,
        fontFamily: Any?,
        fontWeight: Any?,
        textAlign: Any?,
        onTextLayout: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int,
    ) = callComposable(composer) {
        Text(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString().trim(), modifier, style = style)
    }
}
