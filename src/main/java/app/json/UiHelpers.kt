/*
 * Compose helpers show loaded content and route secondary-button presses to a click target,
 * alongside small utilities for Json format checks, coroutine scopes, Hilt view-model factories,
 * analytics reporting, corner-radius text and device ids. Section wraps caller content in a Box
 * and adds CollectState over it. CollectState draws a ContentSection only once the state holds a
 * LoadedState. The JvmName makes Java callers see these functions on a class named UiHelpers.
 */
@file:JvmName("UiHelpers")

package app.json

import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.ViewModelProvider
import app.cast.formatFloatTrimmed
import app.content.ContentGestureKey
import app.content.ContentHolder
import app.content.ContentSection
import app.content.ContentState
import app.content.LoadedState
import app.device.DeviceIdRegistry
import app.di.AppComponent
import app.keys.KeyPair
import app.mapping.RememberHelper
import app.scope.ScopeHost
import app.ui.actions.ConsentSheetDismiss
import app.ui.compose.ActionLambda
import app.util.EventTracker
import app.util.FileStorage
import app.util.Tracker
import app1001.common.domain.model.Asset
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import java.util.Objects

@Composable
fun CollectState(
    state: ContentState,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: ConsentSheetDismiss
) {
    val currentState = state.uiState.value
    // Draws nothing until the state is a LoadedState.
    if (currentState !is LoadedState) return
    // The holder is rebuilt only when the LoadedState value changes, not on every recomposition.
    val lambda = remember(currentState) {
        val nullableValue = currentState.data
        ContentHolder(RememberHelper.create(nullableValue))
    }
    ContentSection(lambda, action, modifier, onDismiss)
}

@Composable
fun Section(
    state: ContentState,
    action: () -> Unit,
    onDismiss: ConsentSheetDismiss,
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    clickTarget: () -> Unit,
    content: @Composable () -> Unit
) {
    val clickAction = if (isClickable) {
        // The handler is remembered per state and clickTarget. Because it is also the second
        // pointerInput key, the gesture loop restarts only when either of them changes.
        val gestureHandler = remember<suspend PointerInputScope.() -> Unit>(state, clickTarget) {
            {
                // Secondary-button presses on the section trigger the click target
                awaitEachGesture {
                    awaitSecondaryDown()
                    clickTarget()
                }
            }
        }
        modifier.pointerInput(ContentGestureKey, gestureHandler, gestureHandler)
    } else {
        modifier
    }
    // content comes first and the collected section second, so the section is placed above it.
    // propagateMinConstraints passes the Box's minimum size to both children.
    Box(modifier = clickAction, propagateMinConstraints = true) {
        content()
        CollectState(state, action, onDismiss = onDismiss)
    }
}

fun KeyPair.isSameKeyPair(other: KeyPair): Boolean =
    first == other.first && second == other.second

fun Encoder.requireJsonEncoder() {
    // Only checks the type and returns nothing; any other Encoder fails with
    // IllegalStateException.
    this as? JsonEncoder ?: error("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${this::class}")
}

fun Decoder.requireJsonDecoder(): JsonDecoder {
    // Hands back the cast decoder so callers can read JsonElement trees. Any other Decoder fails
    // with IllegalStateException.
    return this as? JsonDecoder ?: error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${this::class}")
}

fun ScopeHost.createScope(): CoroutineScope {
    // Each call makes a new scope that the caller must cancel. The SupervisorJob keeps one failing
    // child from cancelling its siblings.
    return CoroutineScope(Dispatchers.IO + SupervisorJob())
}

fun isSameBits(value: Long, other: Long): Boolean {
    return value == other

}

fun provideViewModel(owner: ComponentActivity, factoryOwner: ViewModelProvider.Factory): HiltViewModelFactory {
    // The cast throws if the activity entry point isn't an AppComponent.
    val appComponent = EntryPoints.get(owner, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    val keys = appComponent.viewModelKeys()
    val componentBuilder = FileStorage(3, appComponent.singletonComponent, appComponent.retainedComponent)
    return HiltViewModelFactory(keys, Objects.requireNonNull(factoryOwner), componentBuilder)
}

fun notifyUserChanged(userId: String) {
    val tracker = AppEventLogger.eventSink()
    // Both casts throw if trackers isn't an ArrayList or holds anything other than a Tracker.
    // Every tracker gets the same id.
    for (element in tracker.trackers as ArrayList<*>) {
        (element as Tracker).setUserId(userId)
    }
}

/**
 * Reverses packFloats: the high half is x and the low half is y. packSameFloats(4f) prints as
 * circular. Because NaN never equals itself, NaN halves print as elliptical.
 */
internal fun cornerRadiusToString(value: Long): String {
    val xBits = ((value shr 32) and 0xffff_ffffL).toInt()
    val yBits = ((value) and 0xffff_ffffL).toInt()
    return if (Float.fromBits(xBits) == Float.fromBits(yBits)) {
        "CornerRadius.circular(${Float.fromBits(xBits).formatFloatTrimmed()})"
    } else {
        val xPart = Float.fromBits(xBits).formatFloatTrimmed()
        val yPart = Float.fromBits(yBits).formatFloatTrimmed()
        "CornerRadius.elliptical($xPart, $yPart)"
    }
}

fun postRailAssetEvent(railTitle: String, asset: Asset) {
    val assetId = asset.id
    val assetTitle = asset.title
    val logger = AppEventLogger.eventSink()
    // Each call builds a fresh ActionLambda from the rail title and the asset's id and title and
    // passes it to the event sink.
    val event = ActionLambda(railTitle, 7, assetId, assetTitle)
    logger.track(event)
}

fun isValidDeviceId(deviceId: String): Boolean {
    // Empty ids are rejected before the blocked-id lookup.
    return deviceId.isNotEmpty() && deviceId !in DeviceIdRegistry.blockedIds
}
