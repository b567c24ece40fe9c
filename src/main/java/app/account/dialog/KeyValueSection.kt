/*
 * Draws a heading and then one row of two texts per map entry, in the map's iteration order, while
 * variant picks the heading string and where the extra start padding goes. An empty map yields the
 * heading alone.
 */
package app.account.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.resources.localizedString
import app.ui.resources.localizedStringByKey
import app.ui.theme.AppColorsLocal
import app.ui.theme.SecondaryTextColor
import tv.app1001.android.R

// A titled section with one row per key/value pair; variant 0 is the details info, any other the cast.
class KeyValueSection(
    val details: Map<String, String>,
    val variant: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> {
                // Only this heading gets 4dp bottom padding, so the cast heading below sits
                // directly against its first row.
                Text(
                    text = localizedString(R.string.detailsInfo),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = AppColorsLocal.current.primaryText,
                    fontSize = 20.sp,
                    fontWeight = X0.z_2.d,
                    textAlign = TextAlign.Start,
                )
                // Both key and value go through localizedStringByKey, so each value is treated as
                // a lookup key too rather than shown as stored.
                for ((key, value) in details) {
                    // Centering keeps the key and value texts aligned when they differ in height.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = localizedStringByKey(key),
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = AppColorsLocal.current.primaryText,
                        )
                        // Padding modifiers chain, so this value text gets 4dp above and below
                        // plus 4dp at its start, which separates it from the key.
                        Text(
                            text = localizedStringByKey(value),
                            modifier = Modifier.padding(vertical = 4.dp).padding(start = 4.dp),
                            color = SecondaryTextColor,
                        )
                    }
                }
            }
            else -> {
                Text(
                    text = localizedString(R.string.cast),
                    color = AppColorsLocal.current.primaryText,
                    fontSize = 20.sp,
                    fontWeight = X0.z_2.d,
                    textAlign = TextAlign.Start,
                )
                for ((key, value) in details) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // In the cast layout the extra 4dp start padding moves to the key,
                        // indenting each row instead of spacing out the value.
                        Text(
                            text = localizedStringByKey(key),
                            modifier = Modifier.padding(vertical = 4.dp).padding(start = 4.dp),
                            color = AppColorsLocal.current.primaryText,
                        )
                        Text(
                            text = localizedStringByKey(value),
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = SecondaryTextColor,
                        )
                    }
                }
            }
        }
    }
}
