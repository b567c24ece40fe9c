/*
 * Holds five untyped captured values and renders one of four UIs when invoked as a composable.
 * Kind 0 shows an options list. Kind 1 builds a horizontal swipe-to-dismiss box with a background
 * row under a content row that follows the swipe offset. Kind 2 shows a container list or a
 * voucher form, plus an optional action button. Any other kind obtains a VoucherViewModel and
 * renders the voucher screen from its state. Each branch casts the captured values to the types it
 * needs and caches callbacks in remembered slots, so group starts, ends and slot reads must keep
 * the same order between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account.dialog

import app.ui.settings.ViewModelActionLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import buttons.ActionButtons
import app.actions.TrackCollectJob
import app.actions.ViewModelRefAdapter
import app.container.ContainerScreens
import content.ContentLoadKeyContinuation
import dialogs.ComposeDialog
import app.ui.effects.EffectActionRunner
import handlers.ClickActionLambda
import icons.IconVectors
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import model.ContentHolder
import app.navigation.LegalPageLinkAction
import app.navigation.SubscriptionFlowAction
import nodes.NodeHelpers
import app.player.dispatch.SubscriptionPlan
import runtime.ComposeHelpers
import app.ui.components.SearchFieldLambda
import sheet.ActivationStore
import sheets.ComposeSheet
import ui.VoucherScreens
import viewmodels.ViewModelLambda
import app.ui.actions.VoucherViewModel
import app.ui.actions.VoucherViewState
import voucherform.VoucherAction
import voucherform.VoucherCallback
import voucherform.VoucherContent
import voucherform.VoucherDefaults
import voucherform.VoucherFilter
import voucherform.VoucherHeaderLambda
import voucherform.VoucherMode

/**
 * No field has a fixed type; its meaning depends on kind. For example, value is a List in kind 0,
 * a Set of DismissDirection in kind 1, a one-argument callback in kind 2 and a SubscriptionPlan
 * otherwise. A wrong pairing surfaces only as a ClassCastException at the cast.
 */
@OptIn(ExperimentalMaterialApi::class, InternalComposeApi::class)
class ComposeSheetLambda(
    val kind: Int,
    val callback: Function<*>,
    val value: Any?,
    val stateHolder: Any?,
    val scope: Any?,
    val itemContent: Any?,
) :
    Function3<Any?, Composer, Int, Unit> {

    /**
     * scopeArg is read only in kind 1, where it must be a BoxWithConstraintsScope. changed carries
     * the caller's change bits, which kinds 0 to 2 test to skip work.
     */
    override fun invoke(scopeArg: Any?, composer: Composer, changed: Int) {
        val modifierCompanion = Modifier
        // rememberedValue returns this sentinel for a slot never written. Each cache below
        // compares against it to know it must build its value for the first time.
        val composerEmpty = Composer.Empty
        when (kind) {
            0 -> {
                // 0x51 keeps bits 0, 4 and 6; a result of exactly 16 means only bit 4 is set among
                // them. Together with composer.skipping, the whole body is then skipped.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(247368819)
                val onDismiss = callback as () -> Unit
                val onAction = stateHolder as () -> Unit
                // The combined callback is rebuilt only when either captured lambda changes
                // identity or its slot is still empty. Otherwise the cached ModalBottomSheetLambda
                // is reused, so OptionsList receives the same instance.
                val flag = composer.changed(onDismiss) or composer.changed(onAction)
                var remembered = composer.rememberedValue()
                if (flag || remembered == composerEmpty) {
                    remembered = ModalBottomSheetLambda(onDismiss, onAction, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onSelect = remembered as () -> Unit
                composer.endReplaceGroup()
                // Unlike the click callback, this runner is created anew on every composition,
                // holding the coroutine scope, the activation store and the action callback.
                val effect = EffectActionRunner(scope as CoroutineScope,
                    itemContent as ActivationStore, onAction, 7)
                IconVectors.OptionsList(value as List<*>, onSelect, effect, composer, 8)
            }
            1 -> {
                val column = scopeArg as BoxWithConstraintsScope
                var dirty = changed
                // When bits 1 and 2 are both clear, the caller gave no information about the
                // scope, so the slot table decides: 4 marks it changed, 2 unchanged.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(column)) 4 else 2)
                }
                // 0x13 keeps bits 0, 1 and 4. A result of 18 is the "unchanged" 2 from the check
                // above plus 16, and only then, while skipping, is the body skipped.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The swipe distance is the full maximum width in pixels. For a 360-pixel
                // constraint, the dismissed anchors sit at 360 and -360.
                val width = column.constraints.maxWidth.toFloat()
                // In right-to-left layouts the drag direction is reversed, so the same anchors
                // apply mirrored.
                val rtl = (composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl)
                // Anchor 0 is always the resting Default position. Dismissed anchors are added
                // only for directions in the allowed set, so with an empty set the content has no
                // other anchor to settle on.
                val anchors = mutableMapOf(0.0f to DismissValue.Default)
                val selectable = value as Set<*>
                if (selectable.contains(DismissDirection.StartToEnd)) {
                    anchors[width] = DismissValue.DismissedToEnd
                }
                if (selectable.contains(DismissDirection.EndToStart)) {
                    anchors[-width] = DismissValue.DismissedToStart
                }
                val onChangeHolder = callback as (DismissDirection) -> ThresholdConfig
                val holderChanged = composer.changed(onChangeHolder)
                var rememberedThresholds = composer.rememberedValue()
                if (holderChanged || rememberedThresholds == composerEmpty) {
                    // The cached object is cast below to the two-value threshold form that
                    // swipeable takes. It is rebuilt only when the per-direction function changes
                    // identity.
                    rememberedThresholds = SearchFieldLambda(2, onChangeHolder)
                    composer.updateRememberedValue(rememberedThresholds)
                }
                val onChange = rememberedThresholds as (DismissValue, DismissValue) -> ThresholdConfig
                // An allowed direction gets factor 10 and a blocked one 20. With only StartToEnd
                // allowed, minFactor is 20 (EndToStart absent) and maxFactor is 10.
                val minFactor = if (selectable.contains(DismissDirection.EndToStart)) 10f else 20f
                val maxFactor = if (selectable.contains(DismissDirection.StartToEnd)) 10f else 20f
                val orientation = Orientation.Horizontal
                val holder = stateHolder as DismissState
                // Swiping is enabled only while the state rests at Default, so once dismissed the
                // item can't be dragged again until the state returns.
                val isDefault = holder.currentValue == DismissValue.Default
                val resistance = ResistanceConfig(width, minFactor, maxFactor)
                val velocityThreshold = SwipeableDefaults.VelocityThreshold
                val modifier = modifierCompanion.swipeable(
                    state = holder,
                    anchors = anchors,
                    orientation = orientation,
                    enabled = isDefault,
                    reverseDirection = rtl,
                    interactionSource = null,
                    thresholds = onChange,
                    resistance = resistance,
                    velocityThreshold = velocityThreshold,
                )

                // Outer box carrying the swipe handling
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // Each of the three layout nodes follows the same sequence. Read the key hash,
                // locals and materialized modifier, then start a reusable node and create it when
                // inserting or reuse it otherwise. Set the measure policy, locals, key hash and
                // modifier, and end the node after its children.
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // This outer node stays open until the last endNode, so both rows become its
                // children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composer, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored one differs from
                // the current compound hash.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composer, boxModifier, setModifier)

                // Background row filling the box
                val backgroundModifier = BoxScopeInstance.matchParentSize(modifierCompanion)
                val rowArrangement = Arrangement.Start
                val rowAlignment = Alignment.Top
                val backgroundPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
                val backgroundKeyHash = composer.compoundKeyHash
                val backgroundLocals = composer.currentCompositionLocalMap
                val materializedBackground = composer.materializeModifier(backgroundModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(composer, backgroundPolicy, setMeasurePolicy)
                ComposeHelpers.set(composer, backgroundLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != backgroundKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(backgroundKeyHash, composer, backgroundKeyHash, setKeyHash)
                }
                ComposeHelpers.set(composer, materializedBackground, setModifier)
                // The background content captured in scope draws into this row, with
                // RowScopeInstance as its receiver and 6 as its change value.
                val rowScope = RowScopeInstance
                (scope as Function3<RowScope, Composer, Int, Unit>).invoke(rowScope, composer, 6)
                // Closes the background row before the content row starts, making the two rows
                // siblings inside the box, with the content row drawn above it.
                composer.endNode()

                // Content row shifted by the current swipe offset
                val stateChanged = composer.changed(holder)
                var rememberedOffset = composer.rememberedValue()
                if (stateChanged || rememberedOffset == composerEmpty) {
                    val offsetOf: Density.() -> IntOffset = { IntOffset(holder.offset.value.roundToInt(), 0) }
                    rememberedOffset = offsetOf
                    composer.updateRememberedValue(rememberedOffset)
                }
                val contentModifier = modifierCompanion.offset(rememberedOffset as Density.() -> IntOffset)
                val contentPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocals = composer.currentCompositionLocalMap
                val materializedContent = composer.materializeModifier(contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(composer, contentPolicy, setMeasurePolicy)
                ComposeHelpers.set(composer, contentLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                ComposeHelpers.set(composer, materializedContent, setModifier)
                (itemContent as Function3<RowScope, Composer, Int, Unit>).invoke(rowScope, composer, 6)
                // The first endNode closes the content row and the second closes the outer box
                // opened above.
                composer.endNode()
                composer.endNode()
            }
            2 -> {
                // Same skip test as kind 0: only bit 4 set among bits 0, 4 and 6, with the
                // composer skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val screenState = stateHolder as State<ContentHolder>
                // showContainers selects between the container list and the voucher form. Each
                // branch sits in its own replace group so their slots never mix.
                val hasContent = screenState.value.showContainers
                val sheetScope = callback as (Any?) -> Unit // CastCallbackAdapter (out, reason 2) as the function it is invoked as
                if (hasContent) {
                    composer.startReplaceGroup(-2075090239)
                    val containerList = ContentLoadKeyContinuation.rememberContainers(
                        screenState.value.containers.getContainerList(), composer)
                    val title = screenState.value.header.info.title
                    // value is handed on as a one-argument callback, and the remaining slots are
                    // filled with fixed content objects from the voucher form classes.
                    ContainerScreens.ContainerList(containerList, value as (Any?) -> Unit,
                        VoucherFilter.headerContent, null, VoucherFilter.footerContent, VoucherAction.primaryContent, title,
                        VoucherMode.loadingContent, VoucherAction.secondaryContent, composer, 113467784, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2074615505)
                    val title = screenState.value.header.info.title
                    val firstField = screenState.value.firstField
                    val secondField = screenState.value.secondField
                    val thirdField = screenState.value.thirdField
                    val fourthField = screenState.value.fourthField
                    // scope holds the selected index as a MutableState. Reading value here during
                    // composition makes this body recompose when the index changes.
                    val selectedIndex = (scope as MutableState<Int>).value
                    val modifier = modifierCompanion.fillMaxSize().padding(8.dp)
                    // Three replace groups each cache one callback built from sheetScope. Each is
                    // rebuilt only when sheetScope changes identity, and the distinct group keys
                    // keep the three slots apart.
                    composer.startReplaceGroup(-205454955)
                    val clickChanged = composer.changed(sheetScope)
                    var rememberedClick = composer.rememberedValue()
                    if (clickChanged || rememberedClick == composerEmpty) {
                        rememberedClick = ClickActionLambda(sheetScope, 18)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-205457840)
                    val retryChanged = composer.changed(sheetScope)
                    var rememberedRetry = composer.rememberedValue()
                    if (retryChanged || rememberedRetry == composerEmpty) {
                        rememberedRetry = VoucherCallback(sheetScope, 1)
                        composer.updateRememberedValue(rememberedRetry)
                    }
                    val onRetry = rememberedRetry as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-205451881)
                    val dismissChanged = composer.changed(sheetScope)
                    var rememberedDismiss = composer.rememberedValue()
                    if (dismissChanged || rememberedDismiss == composerEmpty) {
                        rememberedDismiss = VoucherCallback(sheetScope, 2)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function1<*, *>
                    composer.endReplaceGroup()
                    VoucherContent.VoucherForm(modifier, title, firstField, secondField, thirdField, fourthField,
                        onClick, onRetry, onDismiss, selectedIndex, composer, 299526)
                    composer.endReplaceGroup()
                }
                // itemContent is a Boolean MutableState that gates the action button together with
                // showAction; both must be true for the button to appear.
                val w = itemContent as MutableState<Boolean>
                if (w.value && screenState.value.showAction) {
                    val modifier = modifierCompanion.padding(16.dp)
                    composer.startReplaceGroup(-205438445)
                    val headerChanged = composer.changed(sheetScope)
                    var rememberedHeader = composer.rememberedValue()
                    // The header callback captures both sheetScope and the flag state w, but only
                    // a change of sheetScope rebuilds it. Because w is a state holder, the cached
                    // callback still sees its current value.
                    if (headerChanged || rememberedHeader == composerEmpty) {
                        rememberedHeader = VoucherHeaderLambda(sheetScope, w, 1)
                        composer.updateRememberedValue(rememberedHeader)
                    }
                    val onRetry = rememberedHeader as () -> Unit
                    composer.endReplaceGroup()
                    // The button content is a tracked composable lambda with a fixed key, built
                    // from ComposeSheet over sheetScope and the flag state.
                    val content = composableLambda(composer, -689766997, true,
                        ComposeSheet(2, sheetScope, w))
                    ActionButtons.ActionButton(onRetry, content, modifier, null, VoucherDefaults.iconContent, null,
                        0L, 0L, null, composer, 25008, 488)
                }
            }
            else -> {
                // Resolves a VoucherViewModel through the current ViewModelStoreOwner. With no
                // owner in the composition, this throws IllegalStateException before anything is
                // drawn.
                composer.startReplaceableGroup(-550968255)
                val owner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeDialog.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(564614654)
                val viewModel: ViewModel = ViewModelLambda.viewModel(VoucherViewModel::class.java, owner, factory, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val vm = viewModel as VoucherViewModel
                // The collected state's value is cast to VoucherViewState below, so the view
                // model's state stream must hold that type.
                val state = VoucherScreens.collectState(vm.viewState(), composer)
                // Wraps a reference to the view model's processEvent method, which VoucherScreen
                // receives as its event handler.
                val processEvent = ViewModelRefAdapter(1, vm, VoucherViewModel::class.java,
                    "processEvent", "processEvent(Lmobile/feature/subscription/screens/voucher/VoucherEvent;)V", 0, 0)
                // itemContent must be a SubscriptionFlowAction; it is handed with the view model
                // to TrackCollectJob, which launchedEffect is given together with vm.events.
                val collectJob = TrackCollectJob(vm, itemContent as SubscriptionFlowAction, null)
                ComposeHelpers.launchedEffect(composer, vm.events, collectJob)
                val vs = state.value as VoucherViewState
                // callback and stateHolder must both be LegalPageLinkAction, scope a
                // ViewModelActionLambda and value a SubscriptionPlan. All are passed straight to
                // VoucherScreen.
                val w = callback as LegalPageLinkAction
                val w1 = stateHolder as LegalPageLinkAction
                VoucherScreens.VoucherScreen(vs, processEvent, value as SubscriptionPlan,
                    w, w1, scope as ViewModelActionLambda, composer, 8)
            }
        }
    }
}
