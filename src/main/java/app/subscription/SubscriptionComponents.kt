/*
 * Compose UI for a subscription screen: a two-column grid of package icons, a details view that
 * shows either a loading indicator or the package name and source, and a notice card whose content
 * depends on a SubscriptionValidityState. Labels and source names are localized through
 * stringByKey, and formatted texts come from string resources.
 */
package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.ButtonAction
import app.image.RemoteImage
import app.localization.stringById
import app.localization.stringByKey
import app.theme.BorderColor
import app.theme.LocalAppColors
import app.theme.SurfaceColor
import app.theme.TextPrimary
import app.theme.WarningColor
import app.ui.LoadingIndicator
import app.ui.SystemBarColors
import app1001.common.domain.model.isp.SubscriptionValidityState
import tv.app1001.android.R

@Composable
fun showPackageIcons(packageIcons: List<PackageIcon>) {
    // An empty list draws nothing, not even the padded column.
    if (packageIcons.isEmpty()) return

    val columns = 2
    // Ceiling division: 5 icons give (5 + 1) / 2 = 3 rows, 4 icons give 2.
    val rows = (packageIcons.size + columns - 1) / columns

    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        for (rowIndex in 0 until rows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                for (columnIndex in 0 until columns) {
                    // Row-major index: in row 2, columns 0 and 1 map to icons 4 and 5.
                    val iconIndex = rowIndex * columns + columnIndex
                    if (iconIndex < packageIcons.size) {
                        val packageIcon = packageIcons[iconIndex]

                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Fixed 48dp square that uses the same 8dp rounded shape for clip and
                            // border, so the outline follows the clipped corners.
                            RemoteImage(
                                url = packageIcon.iconUrl,
                                contentDescription = packageIcon.label,
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                            )

                            // The raw label is the image's content description, while the caption
                            // shows it localized through stringByKey.
                            Text(
                                text = stringByKey(packageIcon.label),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(color = Color.White, fontSize = 12.sp)
                            )
                        }
                    } else {
                        // Fills the empty cell of a short last row so a lone icon keeps half the
                        // width instead of stretching across the row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun showSubscriptionDetails(
    state: ConsentRepository,
    packageNameId: Int,
    action: ButtonAction
) {
    val scrollState = rememberScrollState()
    val sourceName = stringByKey(state.subscriptionSource)
    // The string resource takes, as its format argument, the localized package name looked up from
    // packageNameId.
    val packageNameText = stringResource(R.string.packageName, stringById(packageNameId))
    val statusBarColor = LocalAppColors.current.background
    // Both system bars take the theme background and are treated as dark.
    SystemBarColors(
        statusBarColor = statusBarColor,
        navigationBarColor = LocalAppColors.current.background,
        isDarkTheme = true
    )
    val isLoading = state.isLoading
    // While loading, only the indicator is shown; the scaffold and its scrolling column are
    // composed once isLoading is false.
    if (isLoading)
        LoadingIndicator()
    else
        Scaffold(modifier = Modifier.fillMaxSize()) {
            Column (modifier = Modifier.fillMaxSize().verticalScroll(scrollState)){

                Text(
                    text = packageNameText
                )

                Text(
                    text = sourceName
                )

            }
        }
}

@Composable
fun showValidityNotice(
    validityState: SubscriptionValidityState,
    packageName: String,
    expiryDate: String,
    days: Long,
    ispName: String,
) {
    // Hidden draws nothing; every other state draws the card below.
    if (validityState == SubscriptionValidityState.Hidden) return

    // Picks icon, title and description per state. ExpiringSoon puts the day count in both title
    // and description; ExpiringSoon2 puts the expiry date in the title and has no icon; any other
    // non-hidden state yields no icon and empty texts, which leaves an empty card.
    val (icon, title, description) = when (validityState) {
        SubscriptionValidityState.ExpiringSoon -> Triple(
            R.drawable.warning_icon,
            stringResource(R.string.packageExpiringWithin72hrs, days),
            stringResource(
                R.string.packageExpiringSoonNoticeText,
                packageName,
                days,
                ispName
            )
        )

        SubscriptionValidityState.ExpiringSoon2 -> Triple(
            null,
            stringResource(R.string.validUntilDate, expiryDate),
            stringResource(R.string.subscriptionRenewalNotice, ispName)
        )

        else -> Triple(null, "", "")
    }

    // The first padding sits outside the background and border and acts as an 8dp vertical margin;
    // the last one pads the content inside the 16dp rounded card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(SurfaceColor, RoundedCornerShape(16.dp))
            .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Header row
        if (icon != null) {
            // Only the ExpiringSoon path supplies an icon, so only it gets the bold
            // warning-colored header; other titles use the normal primary text style.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).alignBy(FirstBaseline),
                    tint = Color.Yellow
                )
                Text(title, color = WarningColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            Text(title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal)
        }

        // Expiry date line (only shown for ExpiringSoon)
        if (validityState == SubscriptionValidityState.ExpiringSoon) {
            // ExpiringSoon's title carries the day count, so the expiry date gets its own line
            // here; ExpiringSoon2 already shows the date in its title.
            Text(
                text = stringResource(R.string.validUntilDate, expiryDate),
                style = TextStyle(
                    color = LocalAppColors.current.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }

        // Description
        Text(
            text = description,
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp
        )
    }
}
