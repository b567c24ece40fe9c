/*
 * Lays out the programme page as one padded column of 8 dp-spaced rows under a content colour of
 * the theme's onSurface. Two remembered flags link the action buttons to the page. ActionButtons
 * receives both; when signInAsked turns true, a launched effect clears it and sends Action.Login
 * to actionHandler. The list of related programmes uses one 24-hour formatter.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cast.ui.ProgramItem
import app.settings.ui.ActionButtons
import app1001.common.domain.model.Action
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.programdetail.effects.ActionHandler
import coil.compose.AsyncImage
import app.programdetail.ui.ProgramActionsLambda
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.flow.SharedFlow
import theme.LocalAppColors

/**
 * The programme page's surface: the backdrop image, the title with its badges and rating, the
 * channel block (opening the channel's page), the time, the live progress, the action buttons (the
 * first-commit ActionButtons: play while the programme is live, favourite and share, each handed
 * to [actionHandler]; a favourite of a user who is not signed in asks for sign-in), the
 * description, and the channel's other programmes of the day ([actions]). The page's containers
 * ([navigationActions]) are not shown: the guide's programme page has none.
 */
@Composable
fun ModalSurface(
    onPlay: () -> Unit,
    onFavorite: () -> Unit,
    isSubscribed: Boolean,
    isLive: Boolean,
    colorsMap: Map<String, Int>,
    assetImage: Image?,
    liveProgress: Float,
    channelContent: @Composable () -> Unit,
    title: String,
    date: List<String>,
    rating: List<String>,
    actions: List<Program>,
    actionHandler: ActionHandler,
    description: String,
    hasIcon: List<String>,
    genres: List<String>,
    navigationActions: ProgramActionsLambda,
    premiumContentType: PremiumContentType,
    logEvent: (Int, PremiumContentType, MediaAsset) -> Unit,
    tabIndex: Int,
    assetPermalink: Program,
    castState: SharedFlow<*>,
    isRestricted: Boolean,
    loginItems: List<Any?>
) {
    // Any Text below that sets no colour of its own takes the theme's onSurface through
    // LocalContentColor.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.onSurface) {
        Column(
            Modifier.fillMaxSize().background(LocalAppColors.current.background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null image gives Coil a null model, so only the surface-coloured 16:9 box shows.
            AsyncImage(
                model = assetImage?.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(LocalAppColors.current.surface)
            )
            Text(title)
            (hasIcon + rating).forEach { Text(it) }
            // The channel opens its page through the page's navigation.
            Box(Modifier.clickable { navigationActions.onAction(assetPermalink.channelId) }.testTag("program_channel")) {
                // The channel block's content comes from the caller; the surrounding Box adds the
                // click handling and the test tag.
                channelContent()
            }
            // The date parts are joined with no separator, so any spacing must already be inside
            // the strings.
            Text(date.joinToString(""))
            // Progress is shown only for a live programme. liveProgress is the 0 to 1 fraction
            // that LinearProgressIndicator expects, for example 0.25 for a quarter elapsed.
            if (isLive) {
                LinearProgressIndicator(progress = liveProgress, modifier = Modifier.fillMaxWidth())
            }
            // Remembered so the favourite tap survives recomposition; it is handed to
            // ActionButtons together with signInAsked.
            val favoriteClicked = remember { mutableStateOf(false) }
            val signInAsked = remember { mutableStateOf(false) }
            // The effect is keyed on signInAsked. When the flag turns true, the effect resets it
            // before sending Action.Login, so a later request flips the key again and reruns the
            // effect.
            LaunchedEffect(signInAsked.value) {
                if (signInAsked.value) {
                    signInAsked.value = false
                    actionHandler(Action.Login)
                }
            }
            // Play is added only while the programme is live, while favourite and share are always
            // added, giving two or three actions in that order.
            val buttons = buildList {
                if (isLive) add(Action.Play(assetPermalink))
                add(Action.Favorite(assetPermalink, false))
                add(Action.Share(assetPermalink))
            }
            // The logging lambda drops any event whose asset is null, so logEvent only ever
            // receives a non-null MediaAsset.
            ActionButtons(false, buttons, premiumContentType, actionHandler, isRestricted, favoriteClicked, signInAsked, { type, content, asset -> if (asset != null) logEvent(type, content, asset) }, tabIndex, assetPermalink)
            // The genres line is left out entirely when there are none, so no empty text is shown.
            if (genres.isNotEmpty()) {
                Text(genres.joinToString(", "))
            }
            // The description is shown as given, with no check for an empty string.
            Text(description)
            // H:mm gives 24-hour times without a leading zero on the hour, such as 9:05 or 21:30.
            // The formatter is created once per composition and shared across the loop.
            val timeFormat = SimpleDateFormat("H:mm", Locale.ROOT)
            // Each related programme gets the test tag related_ followed by its id, and shows its
            // first image, or none when it has no images.
            actions.forEach { program ->
                ProgramItem(Modifier.testTag("related_${program.id}"), timeFormat.format(program.startTime), program.images.firstOrNull(), program.title, null, null, null)
            }
        }
    }
}
