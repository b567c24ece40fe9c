package app.settings.ui

import theme.AppColors
import theme.ThemeLocals

/*
 * The app's theme as the settings screens read it: the theme's colours in the composition (ThemeLocals.COLORS) and
 * AppColors' text and tab colours, packed as compiled code passes colours.
 */

internal val ThemeLocals.COLORS get() = localAppColors

internal fun AppColors.textColor(): Long = primaryText.value.toLong()

/** The selected tab's background, and the others' (the screen's own). */
internal fun AppColors.selectedColor(): Long = selectedBackground.value.toLong()

internal fun AppColors.unselectedColor(): Long = background.value.toLong()

/**
 * The content of a channel row (kind 0): the channels' content, the list state and the three sections before them;
 * the settings screens' name for ScreenBuilder's kind 0.
 */
@Suppress("UNCHECKED_CAST")
internal fun ChannelRowItems(
    content: kotlin.jvm.functions.Function2<*, *, *>,
    listState: androidx.compose.foundation.lazy.LazyListState,
    firstSection: androidx.compose.runtime.internal.ComposableLambda,
    secondSection: androidx.compose.runtime.internal.ComposableLambda,
    thirdSection: androidx.compose.runtime.internal.ComposableLambda,
) = ScreenBuilder(content as Function2<*, *, *>, listState, firstSection, secondSection, thirdSection)

/** The graph's provider of the feed pages' view-model factory. */
internal val app.di.AppComponent.feedViewModelFactoryProvider: javax.inject.Provider<app.di.feed.FeedViewModelFactory>
    get() = javax.inject.Provider { app.di.feed.FeedViewModelFactory() }
