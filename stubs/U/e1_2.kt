// Material 3: Text (e1_2.a), with the parameters its callers name.
package U

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object e1_2 {
    @Composable
    fun a(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontWeight: FontWeight? = null, textAlign: TextAlign? = null) =
        Text(text, modifier, color, fontWeight = fontWeight, textAlign = textAlign)
}
