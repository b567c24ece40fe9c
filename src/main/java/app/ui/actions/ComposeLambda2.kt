/*
 * Holds up to three captured arguments plus a flags integer, and when called with a Composer it
 * switches on key to run one of many composables again, casting the slots back to the types that
 * composable expects. Each constructor fixes which argument lands in which slot, and several fix
 * key as well. The slot order chosen at construction must therefore match the casts in the
 * matching invoke branch, or the cast throws. Key 24 is the exception: it lays out a language row
 * inline and reads the rawChanged value from the call instead of the stored changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import app.model.DetailsItem
import app.playback.PlaybackController
import app.playback.PlaybackSession
import app.player.PlaybackProgress
import app.player.PlayerUiState
import app.ui.buttons.DirectionalIconButton
import app.ui.buttons.TextActionButton
import app.ui.containers.ContainerRow
import app.ui.dates.DateNavigator
import app.ui.details.DetailsContent
import app.ui.dialogs.MessageDialog
import app.ui.events.DetailsActions
import app.ui.host.KeyedEffectHost
import app.ui.host.LayoutStateHost
import app.ui.images.ImageContent
import app.ui.images.ImageState
import app.ui.images.ImageStyle
import app.ui.items.ItemCard
import app.ui.layout.LayoutState
import app.ui.layout.PanelState
import app.ui.lists.ItemList
import app.ui.panels.Panel
import app.ui.player.PlayerControls
import app.ui.player.PlayerOverlay
import app.ui.scopes.ContentScope
import app.ui.scopes.ScopedContent
import app.ui.seasons.SeasonSelector
import app.ui.sections.ActionButtons
import app.ui.sections.TitledSection
import app.ui.state.DetailsUiState
import app.ui.subscription.SubscribeButton
import app.ui.subscription.SubscriptionValidityInfo
import app.ui.surfaces.StyledSurface
import app.ui.surfaces.SurfaceStyle
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.isp.SubscriptionValidityState
import j0.f_2
import java.time.LocalDate
import java.util.Arrays
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import tv.app1001.android.R

/**
 * Restart lambda shared by several composables: [key] selects which composable is invoked again
 * with the captured arguments and the [changed] flags of the original call.
 */
class ComposeLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the invoke branch: 0 to 27 each have their own branch, and any other value falls to
     * the subscription validity branch.
     */
    val key: Int
    /**
     * The three slots are untyped, and their real types depend on key. For example, with key 10,
     * first is the selected Season, second the list of seasons and third the selection callback.
     * The changed field keeps the flags of the original call.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val changed: Int

    /**
     * General form: the caller passes key and the slots already in the order the target branch
     * reads them.
     */
    constructor(changed: Int, key: Int, first: Any?, second: Any?, third: Any?) : super(2) {
        this.key = key
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
    }

    /**
     * Stores the modifier in third, the slot that the modifier-taking branches read. For example,
     * key 5 takes its layout state from first, its measure policy from second and the modifier
     * from third.
     */
    constructor(modifier: Modifier, first: Any?, second: Any?, changed: Int, key: Int) : super(2) {
        this.key = key
        this.third = modifier
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * Fixes key 18: the composable lambda goes in second, and its two arguments go in first and
     * third, which that branch passes back in that order.
     */
    constructor(lambda: ComposableLambda, first: Any?, third: Any?, changed: Int) : super(2) {
        this.key = 18
        this.second = lambda
        this.first = first
        this.third = third
        this.changed = changed
    }

    /**
     * Fixes key 22, whose branch reads session, close callback and progress in this slot order.
     */
    constructor(session: PlaybackSession, onClose: () -> Unit, progress: PlaybackProgress, changed: Int) : super(2) {
        this.key = 22
        this.first = session
        this.second = onClose
        this.third = progress
        this.changed = changed
    }

    /**
     * Puts the content function in second and the modifier in third, although the parameter list
     * names the modifier first. Keys 8, 17 and 27 read content from second and the modifier from
     * third.
     */
    constructor(first: Any?, modifier: Modifier, content: Function2<*, *, *>, changed: Int, key: Int) : super(2) {
        this.key = key
        this.first = first
        this.third = modifier
        this.second = content
        this.changed = changed
    }

    /**
     * Fixes key 11. The item stays uncast, because that branch passes first to ItemCard as it is.
     */
    constructor(item: Any?, onClick: () -> Unit, modifier: Modifier, changed: Int) : super(2) {
        this.key = 11
        this.first = item
        this.second = onClick
        this.third = modifier
        this.changed = changed
    }

    /**
     * Fixes key 1, with the click callback in third, which is where the TitledSection branch reads
     * it.
     */
    constructor(title: String, content: Function2<*, *, *>, onClick: () -> Unit, changed: Int) : super(2) {
        this.key = 1
        this.first = title
        this.second = content
        this.third = onClick
        this.changed = changed
    }

    /**
     * Fixes key 23: label, click callback and modifier, in the order the SubscribeButton branch
     * reads them.
     */
    constructor(label: String, onClick: () -> Unit, modifier: Modifier, changed: Int) : super(2) {
        this.key = 23
        this.first = label
        this.second = onClick
        this.third = modifier
        this.changed = changed
    }

    /**
     * Fixes key 6: the items, the primary action and the dismiss callback for ItemList.
     */
    constructor(items: List<*>, onPrimaryAction: () -> Unit, onDismiss: () -> Unit, changed: Int) : super(2) {
        this.key = 6
        this.first = items
        this.second = onPrimaryAction
        this.third = onDismiss
        this.changed = changed
    }

    /**
     * rawComposer is cast to Composer without a check, so any other argument throws
     * ClassCastException. Only key 24 reads rawChanged; every other branch derives its flags from
     * the stored changed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        when (key) {
            0 -> {
                // The restart branches set bit 0 on the stored flags, pass the result through
                // updateChangedFlags, and then call their composable with the same composer.
                val flags = updateChangedFlags(changed or 1)
                DirectionalIconButton(first as () -> Unit, second as LayoutDirection, third as Modifier, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                val onClick = third as () -> Unit
                // The content slot is cast to a composable function taking a Composer and an Int.
                TitledSection(first as String, second as Function2<Composer, Int, Unit>, onClick, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                val uiState = second as DetailsUiState
                val actions = third as DetailsActions
                DetailsContent(first as DetailsItem, uiState, actions, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(changed or 1)
                val onDismiss = third as () -> Unit
                MessageDialog(first as String, second as String, onDismiss, composer, flags)
            }
            4 -> {
                val flags = updateChangedFlags(changed or 1)
                val content = first as ComposableLambda
                val measurePolicy = second as MeasurePolicy
                // MultiMeasureLayout takes the modifier first, so third is passed ahead of the
                // content from first.
                MultiMeasureLayout(third as Modifier, content, measurePolicy, composer, flags)
            }
            5 -> {
                val flags = updateChangedFlags(changed or 1)
                val measurePolicy = second as SubcomposeMeasureScope.(Constraints) -> MeasureResult
                // second is cast to the measure lambda with SubcomposeMeasureScope as receiver,
                // and SubcomposeLayout runs it with the incoming Constraints.
                SubcomposeLayout(first as SubcomposeLayoutState, third as Modifier, measurePolicy, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(changed or 1)
                val onDismiss = third as () -> Unit
                ItemList(first as List<*>, second as () -> Unit, onDismiss, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(changed or 1)
                // All three slots are passed straight through; no modifier is involved in this
                // branch.
                ProvideCommonCompositionLocals(first as Owner, second as UriHandler, third as ComposableLambda, composer, flags)
            }
            8 -> {
                val flags = updateChangedFlags(changed or 1)
                val state = first as LayoutState
                val content = second as ComposableLambda
                LayoutStateHost(third as Modifier, state, content, composer, flags)
            }
            9 -> {
                val values = second as Array<Any?>
                // Copies the captured array, so Content receives a new array with the same
                // elements rather than the instance held in second.
                val keys = Arrays.copyOf(values, values.size)
                val flags = updateChangedFlags(changed or 1)
                (first as KeyedEffectHost).Content(keys, third as (Any?) -> Unit, composer, flags)
            }
            10 -> {
                val flags = updateChangedFlags(changed or 1)
                val seasons = second as List<Season>
                val onSeasonSelected = third as (Season) -> Unit
                // first is the currently selected season; second holds every season offered.
                SeasonSelector(first as Season, seasons, onSeasonSelected, composer, flags)
            }
            11 -> {
                val flags = updateChangedFlags(changed or 1)
                val onClick = second as () -> Unit
                val modifier = third as Modifier
                // first is passed without a cast, so ItemCard receives whatever item type was
                // captured.
                ItemCard(first, onClick, modifier, composer, flags)
            }
            12 -> {
                val flags = updateChangedFlags(changed or 1)
                val onItemClick = second as (Container) -> Unit
                val title = third as String
                ContainerRow(first as Container, onItemClick, title, composer, flags)
            }
            13 -> {
                val flags = updateChangedFlags(changed or 1)
                // The value in second is cast to f_2 as it stands and handed to Panel.
                val alignment = second as f_2
                val content = third as ComposableLambda
                Panel(first as PanelState, alignment, content, composer, flags)
            }
            14 -> {
                // Restarts ImageContent with its captured arguments.
                val flags = updateChangedFlags(changed or 1)
                val content = third as ComposableLambda
                ImageContent(first as ImageState, second as ImageStyle, content, composer, flags)
            }
            15 -> {
                val flags = updateChangedFlags(changed or 1)
                val properties = second as DialogProperties
                val content = third as ComposableLambda
                // first is the callback that Dialog calls on a dismiss request.
                Dialog(first as () -> Unit, properties, content, composer, flags)
            }
            16 -> {
                val flags = updateChangedFlags(changed or 1)
                val onSecondaryClick = second as () -> Unit
                // ActionButtons takes the modifier first. first holds the other click callback,
                // and second holds the secondary one.
                ActionButtons(third as Modifier, first as () -> Unit, onSecondaryClick, composer, flags)
            }
            17 -> {
                val flags = updateChangedFlags(changed or 1)
                val content = second as ComposableLambda
                StyledSurface(third as Modifier, first as SurfaceStyle, content, composer, flags)
            }
            18 -> {
                // Re-invokes the composable lambda itself with its two captured arguments.
                val flags = updateChangedFlags(changed) or 1
                val argument1 = first
                val argument2 = third
                (second as ComposableLambda).invoke(argument1, argument2, composer, flags)
            }
            19 -> {
                val flags = updateChangedFlags(changed or 1)
                val onEvent = third as () -> Unit
                // Passes the event from first, the owner from second and the handler from third.
                LifecycleEventEffect(first as Lifecycle.Event, second as LifecycleOwner, onEvent, composer, flags)
            }
            20 -> {
                val flags = updateChangedFlags(changed or 1)
                // The activity in first is the receiver of PlayerTitle; second is the title text.
                val modifier = third as Modifier
                (first as BitmovinPlayerActivity).PlayerTitle(second as String, modifier, composer, flags)
            }
            21 -> {
                val flags = updateChangedFlags(changed or 1)
                val modifier = third as Modifier
                // PlayerOverlay gets the UI state from first, the controller from second and the
                // modifier from third.
                PlayerOverlay(first as PlayerUiState, second as PlaybackController, modifier, composer, flags)
            }
            22 -> {
                val flags = updateChangedFlags(changed or 1)
                val onClose = second as () -> Unit
                val progress = third as PlaybackProgress
                PlayerControls(first as PlaybackSession, onClose, progress, composer, flags)
            }
            23 -> {
                val flags = updateChangedFlags(changed or 1)
                val onClick = second as () -> Unit
                val modifier = third as Modifier
                SubscribeButton(first as String, onClick, modifier, composer, flags)
            }
            24 -> {
                // Language row: label and current value in a column, followed by a direction-aware arrow.
                if ((((rawChanged as Number).toInt() and 0xb) xor 2) == 0 && composer.skipping) {
                    // Taken when the masked rawChanged bits equal the tested value and the
                    // composer is skipping, so none of the row is emitted again.
                    composer.skipToGroupEnd()
                } else {
                    // first is the ConstraintLayout scope. Resetting it clears the references made
                    // on earlier passes before createRefs makes two new ones.
                    val scope = first as ConstraintLayoutScope
                    scope.reset()
                    // Opens a replaceable group that stays open until after the arrow Image, so
                    // every slot written in between belongs to it.
                    composer.startReplaceableGroup(213326493)
                    val (textRef, arrowRef) = scope.createRefs()
                    composer.startReplaceableGroup(-1794227948)
                    // The text constraint block is rebuilt only when arrowRef differs from the
                    // last pass or nothing is remembered yet. Otherwise the stored block is
                    // reused.
                    val arrowChanged = composer.changed(arrowRef)
                    var remembered = composer.rememberedValue()
                    if (arrowChanged || remembered === Composer.Empty) {
                        // Spans the text from the parent's start edge to the arrow's start edge,
                        // so the column never runs under the arrow.
                        val block: ConstrainScope.() -> Unit = {
                            start.linkTo(parent.start)
                            end.linkTo(arrowRef.start)
                        }
                        remembered = block
                        composer.updateRememberedValue(block)
                    }
                    val textConstraints = remembered as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    // constrainAs is a member of the scope, hence the with block.
                    val textModifier = with(scope) { Modifier.constrainAs(textRef, textConstraints) }
                    // A column with top arrangement and start alignment holds the label and the
                    // value.
                    val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Resolves the constrained modifier with this composer before it is set on the
                    // node.
                    val columnModifier = composer.materialize(textModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the column node: a new ComposeUiNode is created when inserting, and
                    // the current node is reused otherwise. The setters below must run before
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is remembered and applied only when inserting or when
                    // it differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The label comes from the language string resource, and both texts use the h
                    // style of the current typography.
                    val label = stringResource(R.string.language, composer, 0)
                    val typographyLocal = LocalTypography
                    Text(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(typographyLocal).h, composer, 0, 0, 65534
                    )
                    val valueStyle = composer.consume(typographyLocal).h
                    // The value text gets the bits of changed kept by this mask as its flags,
                    // while the label text gets 0.
                    val valueFlags = changed and 0xe
                    Text(
                        third as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        valueStyle, composer, valueFlags, 0, 65534
                    )
                    // Closes the column, so the arrow Image is emitted as its sibling and not as a
                    // child.
                    composer.endNode()
                    // Pins the arrow's end edge to the parent's end. Unlike the text block, this
                    // block is not remembered and is created on every pass.
                    val arrowConstraints: ConstrainScope.() -> Unit = {
                        end.linkTo(parent.end)
                    }
                    val arrowModifier = with(scope) { Modifier.constrainAs(arrowRef, arrowConstraints) }
                    // Picks the drawable by layout direction: Ltr gives arrow_right, and any other
                    // direction, such as Rtl, gives arrow_left.
                    Image(
                        painterResource(
                            if (composer.consume(LocalLayoutDirection) == LayoutDirection.Ltr) R.drawable.arrow_right else R.drawable.arrow_left,
                            composer, 0
                        ),
                        null, arrowModifier, null, null, 0.0f, null, composer, 56, 120
                    )
                    // Closes the group opened before the references were created.
                    composer.endReplaceableGroup()
                }
            }
            25 -> {
                val flags = updateChangedFlags(changed or 1)
                val onPrevious = second as () -> Unit
                val onNext = third as () -> Unit
                // The date in first is shown, and the callbacks in second and third step to the
                // previous and next date.
                DateNavigator(first as LocalDate, onPrevious, onNext, composer, flags)
            }
            26 -> {
                val flags = updateChangedFlags(changed or 1)
                val modifier = third as Modifier
                // Same slot layout as key 23, but this branch calls TextActionButton.
                TextActionButton(first as String, second as () -> Unit, modifier, composer, flags)
            }
            27 -> {
                val flags = updateChangedFlags(changed or 1)
                val content = second as ComposableLambda
                // The content scope in first is passed with the modifier from third and the
                // content from second.
                ScopedContent(first as ContentScope, third as Modifier, content, composer, flags)
            }
            else -> {
                // Any key without its own branch, such as 28 or -1, lands here and shows
                // subscription validity info, with the title in second and the message in third.
                val flags = updateChangedFlags(changed or 1)
                val title = second as String
                val message = third as String
                SubscriptionValidityInfo(first as SubscriptionValidityState, title, message, composer, flags)
            }
        }
        // Every branch, including the skipped row, ends here and returns Unit.
        return Unit
    }
}
