package app.settings.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.Animatable
import app.cast.ui.CastUiState
import app.main.actions.MainActivityState
import app.main.actions.MainViewModel
import app.main.actions.UiEvent
import app.main.state.ScreenState
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.safeMode.SafeModeActivationState
import androidx.lifecycle.viewModelScope
import app.mika.config.saveLocale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/*
 * Library members ScreenBuilder calls by their compiled names: Compose drawing, text and
 * navigation.
 */

internal fun ContentDrawScope.n0() = drawContent()

internal fun DrawScope.a0(dp: Dp): Float = dp.toPx()

/** The size packed as compiled code reads it: width in the high 32 bits, height in the low. */
internal fun DrawScope.getSize_NH_jbRc(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

internal fun Animatable<Float, *>.j(): Float = value

/** The selection packed as compiled code reads it: start in the high 32 bits, end in the low. */
internal val TextFieldValue.b: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

internal fun OffsetMapping.C(offset: Int): Int = originalToTransformed(offset)

internal fun TextLayoutResult.c(offset: Int): Rect = getCursorRect(offset)

internal val Rect.a: Float get() = left
internal val Rect.b: Float get() = top
internal val Rect.d: Float get() = bottom

internal val NavBackStackEntry.b get() = destination

/*
 * What the main graph (kind 7) reads from the view model and its state, under the graph's names.
 */

internal val MainViewModel.applicationStateFlow: StateFlow<ScreenState> get() = appState
internal val MainViewModel.authStateFlow: StateFlow<AuthState> get() = authState
internal val MainViewModel.userSubscriptionTypeFlow: StateFlow<Int> get() = premiumContentTypeState
internal val MainViewModel.safeModeActivationFlow: StateFlow<SafeModeActivationState> get() = safeModeState

/** The cast error the main screen shows; the view model keeps no cast state yet, so it stays the idle state. */
internal val MainViewModel.castErrorFlow: StateFlow<CastUiState> get() = idleCastState

private val idleCastState = MutableStateFlow(CastUiState())

/** Loads the configuration again, as a retry of the connection does. */
internal fun MainViewModel.reloadConfiguration() = onEvent(UiEvent.RetryConnection)

/** The language the user picks: it is stored, and the application data loads again in it. */
internal fun MainViewModel.changeLanguage(language: String) {
    viewModelScope.launch {
        userSettingsRepository.saveLocale(language)
        onEvent(UiEvent.RetryConnection)
    }
}

/** Whether the init-error screen may let the user continue: a sideloaded app whose message is dismissible. */
internal val MainActivityState.initErrorFlag: Boolean get() = mikaConfig.platforms.android.sideloadMessage.dismissible
