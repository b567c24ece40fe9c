// Compose material: Text (G3_2.b) and IconButton (b1_2.a), with the parameters their callers name.
package Q

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object G3_2 {
    @Composable
    fun b(
        text: String, modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null, overflow: TextOverflow = TextOverflow.Clip,
    ) = Text(text, modifier, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, overflow = overflow)
}

object b1_2 {
    @Composable
    fun a(onClick: () -> Unit, content: @Composable () -> Unit) = IconButton(onClick, content = content)
}
