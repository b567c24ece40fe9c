/*
 * Defines top-level composable lambdas that either draw the close drawable or show the
 * download-over-mobile-data title and description strings. Each is typed `@Composable () -> Unit`,
 * so it can be passed wherever such a slot lambda is expected. Painters and strings are resolved
 * from resources only when the lambda runs inside composition, and no state is shared between
 * them. The close variants differ in whether they draw through Image2 or Icon, and in their
 * content description, their size and where their tint comes from.
 */
package app.account.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.app1001.android.R

/**
 * The description is a fixed literal rather than a string resource, so it stays the same in every
 * locale.
 */
val closeIconTinted: @Composable () -> Unit = { Image2(painterResource(R.drawable.close), "close_icon", Modifier.size(24.dp), AppColorsLocal.current.tint) }

/**
 * Draws through Icon instead of Image2, with the same drawable, size, description and tint source
 * as the lambda above.
 */
val closeIconMaterial: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.close), contentDescription = "close_icon", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint)
}

/**
 * The tint is read from AppColorPalette.iconTint rather than AppColorsLocal.current, so it does
 * not follow what AppColorsLocal supplies where the lambda is called.
 */
val closeIconMaterialBare: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.close), contentDescription = "close_icon", modifier = Modifier.size(24.dp), tint = AppColorPalette.iconTint)
}

/**
 * The title text is looked up via stringResource during composition, so it matches the current
 * configuration's language.
 */
val downloadOverMobileDataTitleText: @Composable () -> Unit = { MaterialText(text = stringResource(R.string.downloadOverMobileDataTitle)) }

val downloadOverMobileDataDescriptionText: @Composable () -> Unit = { MaterialText(text = stringResource(R.string.downloadOverMobileDataDescription)) }

val closeIconTintedAlt: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.close), contentDescription = "close_icon", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

val closeIconMaterialAlt: @Composable () -> Unit = { Image2(painterResource(R.drawable.close), "Close", Modifier.size(24.dp), AppColorsLocal.current.tint) }

val closeIconMaterialLabeled: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "Close", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

val closeIconTintedLabeled: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.close), contentDescription = "close_icon", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

val closeIconMaterialTinted: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "Close", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

/**
 * The painter comes from IconVectors.close() instead of the drawable resource, the description is
 * null, and no size modifier is passed.
 */
val closeIconMaterialNoSize: @Composable () -> Unit = { Image2(IconVectors.close(), null, tint = AppColorPalette.iconTint) }

/**
 * This is the only close variant whose description comes from R.string.close, and the only one
 * tinted with tintAlt; it sets no size.
 */
val closeTextIconTinted: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = stringResource(R.string.close), tint = AppColorsLocal.current.tintAlt) }

val closeIconTintedNamed: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "close_icon", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

/**
 * The content description here is an empty string.
 */
val closeIconTintedEmpty: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

/**
 * No size modifier is passed, and the description is the literal "close".
 */
val closeIconIconNoModifier: @Composable () -> Unit = { Icon(painterResource(R.drawable.close), "close", tint = AppColorsLocal.current.tint) }

/**
 * Neither a size nor a tint is passed, so both are whatever Icon uses by default.
 */
val closeIconMaterialWide: @Composable () -> Unit = { Icon(painterResource(R.drawable.close), "close") }

val closeIconTintedPlain: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "Close", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

val closeIconMaterialDefault: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "close_icon", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

val closeIconTintedDefault: @Composable () -> Unit = { Image2(painter = painterResource(R.drawable.close), contentDescription = "Close", modifier = Modifier.size(24.dp), tint = AppColorsLocal.current.tint) }

val closeIconMaterialFallback: @Composable () -> Unit = { Image2(painterResource(R.drawable.close), "Close", Modifier.size(24.dp), AppColorsLocal.current.tint) }

val closeIconTintedFallback: @Composable () -> Unit = { Image2(painterResource(R.drawable.close), "Close", Modifier.size(24.dp), AppColorsLocal.current.tint) }

/**
 * Its arguments are the same as those of the two fallback lambdas just above, so all three draw
 * the same thing.
 */
val closeIconMaterialLast: @Composable () -> Unit = { Image2(painterResource(R.drawable.close), "Close", Modifier.size(24.dp), AppColorsLocal.current.tint) }
