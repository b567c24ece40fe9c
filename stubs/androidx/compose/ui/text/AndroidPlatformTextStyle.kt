// Stands for Compose UI's Android PlatformTextStyle(includeFontPadding) (in an AAR). Desktop text
// adds no font padding, so the style is the default one whatever the flag.
@file:JvmName("AndroidPlatformTextStyleKt")

package androidx.compose.ui.text

@Suppress("UNUSED_PARAMETER")
fun PlatformTextStyle(includeFontPadding: Boolean): PlatformTextStyle =
    PlatformTextStyle(spanStyle = null, paragraphStyle = null)
