/*
 * Immutable web UI settings used as a UiConfig: script and style locations, feature switches and
 * variant; supplemental CSS and custom options may be null.
 */
package player.ui.config

data class WebUi(
    val cssLocation: String,
    val supplementalCssLocation: String?,
    val jsLocation: String,
    val playbackSpeedSelectionEnabled: Boolean,
    val forceSubtitlesIntoViewContainer: Boolean,
    val customOptions: String?,
    val variant: UiVariant,
    val focusUiOnInitialization: Boolean,
) : UiConfig
