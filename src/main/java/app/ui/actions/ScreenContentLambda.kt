/*
 * A two-argument composable lambda that takes a composer and changed bits and picks its body by
 * variant. Variant 0 builds a voucher welcome screen with a gradient background from raw column
 * nodes. Variant 2 draws one lazy item. Variants 1 and 3–28, and the default branch, cast callback
 * and sourceItem to the types their target expects and forward them with flags derived from label.
 * The constructors fix variant, so the generic constructor must receive payloads whose runtime
 * types match that branch's casts. panelState is set only by the PanelState constructor and read
 * only by variant 15.
 */
package app.ui.actions

import activity.IntentEffectsKt
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.TransitionContent
import app.ui.text.ColoredTextKt
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import app1001.common.domain.model.mika.assets.MatchItem
import boxes.BoxesKt
import buttons.ButtonsKt
import components.CommonComposablesKt
import composeutil.NodeUtils
import deeplink.DeepLinkHandler
import dialogs.DialogsKt
import font.FontWeight
import foundationtext.SelectionHosts
import foundationtext.TextLayouts
import graphics.ColorKt
import graphics.Colors
import imageloading.ImageOptions
import images.ImagesKt
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdaImpl
import layout.Arrangements
import layout.ColumnKt
import lazylayout.LazyItemProvider
import matchactions.MatchActions
import matches.MatchItemsKt
import material.TextKt
import material3.AppBarKt
import material3.PanelState
import material3.TextStyleKt
import navigation.AppNavigationKt
import node.UiNodeSetters
import paging.PagingItems
import playback.Player
import player.PlayerKt
import request.ImageRequest
import resources.StringResources
import routing.Navigator
import runtime.ComposeHelpers
import app.dispatch2.ComposerImpl
import runtime.ProvidedValue
import scaffold.ScaffoldContentKt
import scaffold.ScaffoldContentState
import scaffold.ScaffoldKt
import scaffold.ScaffoldState
import screens.VoucherContentKt
import selection.SelectionManager
import showactions.ShowActions
import shows.EpisodeItemKt
import shows.ShowHeaderKt
import state.StateHolder
import style.TextAlign
import text.AnnotatedString
import text.TextStyle
import tv.app1001.android.R
import ui.Alignments
import ui.ComposedModifierKt
import viewinterop.ViewContentKt
import viewinterop.WebContentKt
import voucher.VoucherScreenKt

// Content and restart lambdas of several composables; variant selects which one runs.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Values 0–28 have their own branches, and any other value, negative
     * ones included, falls to the ViewContent branch.
     */
    val variant: Int
    /**
     * The first payload, cast per branch: the welcome-text argument in variant 0, the item
     * provider in variant 2, and the first argument of the target composable elsewhere, except
     * variant 22.
     */
    val callback: Any?
    val label: Int
    /**
     * The second payload: the start-exploring click in variant 0, the item in variant 2, the
     * MatchItem in variant 22, and otherwise the target's second argument.
     */
    val sourceItem: Any?

    private var panelState: PanelState? = null

    /**
     * Variant 2: label is passed as the first argument of the provider's Item, together with item,
     * on every non-skipped draw.
     */
    constructor(label: Int, itemProvider: LazyItemProvider, item: Any?) : super(2) {
        variant = 2
        callback = itemProvider
        this.label = label
        sourceItem = item
    }

    /**
     * Variant 0: text fills the welcome string, onClick becomes the button's action through a
     * remembered wrapper, and label is handed to Header.
     */
    constructor(label: Int, text: String, onClick: Function0<Unit>) : super(2) {
        variant = 0
        this.label = label
        callback = text
        sourceItem = onClick
    }

    /**
     * Variant 15 is the only path that sets panelState, so a variant-15 instance built any other
     * way passes null to Container.
     */
    constructor(panelState: PanelState, modifier: Modifier, content: Function3<Any?, Composer, Int, Unit>, label: Int) : super(2) {
        variant = 15
        this.panelState = panelState
        callback = modifier
        sourceItem = content
        this.label = label
    }

    /**
     * Variant 22 stores the item in sourceItem and the text in callback, the reverse of the
     * parameter order; the MatchCard call swaps them back.
     */
    constructor(item: MatchItem, text: String, label: Int) : super(2) {
        variant = 22
        sourceItem = item
        callback = text
        this.label = label
    }

    /**
     * Generic form: any variant can be requested. Mismatched payload types surface only when
     * invoke runs, as a ClassCastException from the branch's casts.
     */
    constructor(callback: Any?, sourceItem: Any?, label: Int, variant: Int) : super(2) {
        this.variant = variant
        this.callback = callback
        this.sourceItem = sourceItem
        this.label = label
    }

    /**
     * Variant 4 (ConfirmDialog). Variant 3 (ActionRow) takes the same two functions but has no
     * constructor of its own, so it must be built with the generic one.
     */
    constructor(first: Function0<Unit>, second: Function0<Unit>, label: Int) : super(2) {
        variant = 4
        callback = first
        sourceItem = second
        this.label = label
    }

    /**
     * p1 is always the Composer. Most branches read p2 only as a number and build their flags from
     * label, so label holds the caller's original changed bits.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the caller's bits masked with 0xb equal 2 and the composer
                // reports skipping. For example, p2 of 2 or 6 can skip, while p2 of 3 always emits
                // the full tree.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val centerHorizontally = Alignments.centerHorizontally
                    val spaceBetween = Arrangements.spaceBetween
                    val baseModifier = Modifier
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The two stored colors feed GradientBrush, whose result is applied as the
                    // background of the full-size modifier.
                    val startColor = ColorKt.Color(4278190361L)
                    val endColor = ColorKt.Color(4280361536L)
                    val backgroundModifier = androidx.compose.foundation.a_2.a(fillMaxSize, GradientBrush(startColor, endColor))
                    // Outer column node
                    val outerPolicy = ColumnKt.columnMeasurePolicy(spaceBetween, centerHorizontally, composer, 54)
                    // The outer column follows the fixed node sequence: read key hash, locals and
                    // materialized modifier, start a reusable node, create it when inserting or
                    // reuse it otherwise, then set policy, locals, key hash and modifier. The two
                    // inner columns repeat these steps in the same order.
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocals = composer.getCurrentCompositionLocalMap()
                    val outerModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier)
                    val nodeConstructor = UiNodeSetters.Constructor
                    // Each startReusableNode here is matched by a later composer.end(true).
                    // Dropping one would leave the node groups unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.SetMeasurePolicy
                    ComposeHelpers.set(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.SetResolvedCompositionLocals
                    ComposeHelpers.set(composer, outerLocals, setLocals)
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value no
                    // longer equals the current compound hash.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        NodeUtils.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.SetModifier
                    ComposeHelpers.set(composer, outerModifier, setModifier)
                    // Header column with icon and texts
                    val center = Arrangements.center
                    val headerBaseModifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.c(baseModifier,
                            1.0f))
                    // The 16f padding is shared by the header column and the button column, so
                    // both stay aligned.
                    val edgePadding = 16f
                    val headerModifier = androidx.compose.foundation.layout.a_2.j(headerBaseModifier, edgePadding)
                    val headerPolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.getCurrentCompositionLocalMap()
                    val materializedHeader = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, headerPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        NodeUtils.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, materializedHeader, setModifier)
                    // Header receives label unchanged. Text layout begins only after the header
                    // node's setters have run.
                    VoucherScreenKt.Header(label, 0, composer, null)
                    // callback must be a String in this variant; it is the single format argument
                    // of the welcome resource.
                    val welcomeText = StringResources.stringResourceWithArgs(R.string.welcomeToPackageCodePremium,
                            arrayOf<Any>(callback as String), composer)
                    val titleSize = ColoredTextKt.sp(20)
                    val bold = FontWeight(700)
                    val textColor = Colors.contentColor
                    // The title is 20 sp at weight 700 and the description is 16 sp at weight 400,
                    // both in the content color with the same TextAlign value.
                    TextKt.Text(welcomeText, androidx.compose.foundation.layout.a_2.j(baseModifier, 8f), textColor, titleSize, null,
                            bold, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 130512)
                    TextKt.Text(StringResources.stringResource(R.string.packageCodeEntitlementDescription, composer, 0), null,
                            textColor, ColoredTextKt.sp(16), null, FontWeight(400), null, 0L, null, TextAlign(3), 0L, 0, false,
                            0, 0, null, null, composer, 200064, 0, 130514)
                    // Closes the header column before the button column opens, so the two columns
                    // are siblings inside the outer one.
                    composer.end(true)
                    // Button column
                    val buttonColumnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.q(
                            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)), edgePadding, 24f)
                    // Unlike the other two columns, the button column uses top arrangement and
                    // start alignment.
                    val buttonPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val buttonKeyHash = composer.compoundKeyHash
                    val buttonLocals = composer.getCurrentCompositionLocalMap()
                    val materializedButtonColumn = ComposedModifierKt.materializeModifier(composer, buttonColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, buttonPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, buttonLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        NodeUtils.updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    ComposeHelpers.set(composer, materializedButtonColumn, setModifier)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val buttonText = StringResources.stringResource(R.string.startExploring, composer, 0)
                    composer.U(-1120771049)
                    val onStartExploring = sourceItem as Function0<Unit>
                    // A new CallbackLambda is created only when onStartExploring changes or
                    // nothing was remembered yet. Otherwise the cached wrapper is reused, so the
                    // button sees a stable click across recompositions.
                    val changed = composer.changed(onStartExploring)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = CallbackLambda(onStartExploring, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.end(false)
                    // The button fills the width, shows the party_horn drawable and receives a
                    // fixed string argument after 0L.
                    ButtonsKt.PrimaryButton(buttonText, onClick, buttonModifier, R.drawable.party_horn, false, false, false, null,
                            null, 0L, "payment_status_screen_start_watching", composer, 384, 6, 1008)
                    // Closes the button column and then the outer column, in reverse order of
                    // opening.
                    composer.end(true)
                    composer.end(true)
                }
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The restart pattern used by most branches: label or 1, then updateChangedFlags.
                // For example, a label of 6 becomes 7 before the update.
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                VoucherContentKt.VoucherContent(callback as VoucherUiState, sourceItem as Modifier, composer, changedFlags)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Flags is bit 0 of changed, and parameters count as changed unless the low two
                // bits equal 2. For example, changed 2 gives flags 0 and false, and changed 3
                // gives 1 and true.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                // The item is drawn when composer.L returns true; otherwise the whole group is
                // skipped.
                if (composer.L(flags, parametersChanged)) {
                    (callback as LazyItemProvider).Item(label, sourceItem, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Variant 3 forwards two functions to ActionRow in stored order; only the generic
                // constructor can create it.
                CommonComposablesKt.ActionRow(callback as Function0<Unit>, sourceItem as Function0<Unit>, composer, changedFlags)
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Both callbacks go to ConfirmDialog in the order they were passed to the
                // two-function constructor.
                DialogsKt.ConfirmDialog(callback as Function0<Unit>, sourceItem as Function0<Unit>, composer, changedFlags)
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The view and content lambda are forwarded unchanged to
                // ProvideAndroidCompositionLocals.
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(callback as AndroidComposeView,
                        sourceItem as ComposableLambdaImpl, composer, changedFlags)
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Forwards the annotated text and its inline-content list to InlineChildren.
                TextLayouts.InlineChildren(callback as AnnotatedString, sourceItem as List<*>, composer, changedFlags)
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Forwards the selection manager and the content lambda to SelectionHost.
                SelectionHosts.SelectionHost(callback as SelectionManager, sourceItem as ComposableLambdaImpl, composer, changedFlags)
            }
            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The scaffold state and content lambda are passed straight to Scaffold.
                ScaffoldKt.Scaffold(callback as ScaffoldState, sourceItem as ComposableLambdaImpl, composer, changedFlags)
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                val content = sourceItem as ComposableLambdaImpl
                // The content state and lambda go to ScaffoldContent in the same order as in
                // variant 8.
                ScaffoldContentKt.ScaffoldContent(callback as ScaffoldContentState, content, composer, changedFlags)
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The episode and its one-argument callback are forwarded to EpisodeItem.
                EpisodeItemKt.EpisodeItem(callback as Episode, sourceItem as Function1<Any?, Unit>, composer, changedFlags)
            }
            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                val actions = sourceItem as ShowActions
                // callback must hold the Show and sourceItem the ShowActions.
                ShowHeaderKt.ShowHeader(callback as Show, actions, composer, changedFlags)
            }
            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                val options = sourceItem as ImageOptions
                // Forwards the image request and its options to RemoteImage.
                ImagesKt.RemoteImage(callback as ImageRequest, options, composer, changedFlags)
            }
            13 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                val content = sourceItem as ComposableLambdaImpl
                // The modifier comes first and the content second, matching CenteredBox.
                BoxesKt.CenteredBox(callback as Modifier, content, composer, changedFlags)
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Both payloads must be ComposableLambdaImpl instances; they are passed to TopBar
                // in stored order.
                AppBarKt.TopBar(callback as ComposableLambdaImpl, sourceItem as ComposableLambdaImpl, composer, changedFlags)
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // panelState is the field set by the variant-15 constructor; on a generic-built
                // instance it is still null.
                CommonComposablesKt.Container(panelState, callback as Modifier, sourceItem as Function3<Any?, Composer, Int, Unit>, composer,
                        changedFlags)
            }
            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The text style and content lambda are forwarded to ProvideTextStyle.
                TextStyleKt.ProvideTextStyle(callback as TextStyle, sourceItem as Function2<Composer, Int, Unit>, composer, changedFlags)
            }
            17 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Only this branch passes label or 1 without updateChangedFlags. For example, a
                // label of 4 reaches ItemList as 5.
                val changedFlags = label or 1
                CommonComposablesKt.ItemList(callback as StateHolder, sourceItem as List<*>, composer, changedFlags)
            }
            18 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                PlayerKt.PlayerControls(callback as Function0<Unit>, sourceItem as Player, composer, changedFlags)
            }
            19 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val values = callback as Array<ProvidedValue<*>>
                // copyOf gives provideValues a fresh array, so the stored callback array is never
                // the one passed on.
                val copiedValues = values.copyOf()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                ComposeHelpers.provideValues(copiedValues, sourceItem as Function2<Composer, Int, Unit>, composer, changedFlags)
            }
            20 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Handles a single provided value, unlike variant 19, which handles an array.
                ComposeHelpers.provideValue(callback as ProvidedValue<*>, sourceItem as Function2<Composer, Int, Unit>, composer,
                        changedFlags)
            }
            21 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The no-argument function and the Navigator are forwarded to AppNavigation.
                AppNavigationKt.AppNavigation(callback as Function0<Unit>, sourceItem as Navigator, composer, changedFlags)
            }
            22 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The stored fields are swapped back here, so MatchCard gets the item first and
                // the text second.
                MatchItemsKt.MatchCard(sourceItem as MatchItem, callback as String, composer, changedFlags)
            }
            23 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                val actions = sourceItem as MatchActions
                // The paging items and match actions go to MatchList.
                MatchItemsKt.MatchList(callback as PagingItems, actions, composer, changedFlags)
            }
            24 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Here updateChangedFlags runs on label first and bit 1 is added afterwards, the
                // reverse of the other branches. The result and sourceItem are passed to the
                // stored lambda.
                val changedFlags = ComposeHelpers.updateChangedFlags(label) or 1
                (callback as ComposableLambdaImpl).invoke(sourceItem, composer, changedFlags)
            }
            25 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The modifier and the content lambda are forwarded to ImageBox.
                ImagesKt.ImageBox(callback as Modifier, sourceItem as Function2<Composer, Int, Unit>, composer, changedFlags)
            }
            26 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The string and the no-argument function are forwarded to WebContent.
                WebContentKt.WebContent(callback as String, sourceItem as Function0<Unit>, composer, changedFlags)
            }
            27 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                (callback as TransitionContent).Content(sourceItem, composer, changedFlags)
            }
            28 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // The intent and deep-link handler are passed to HandleIntent.
                IntentEffectsKt.HandleIntent(callback as Intent, sourceItem as DeepLinkHandler, composer, changedFlags)
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = ComposeHelpers.updateChangedFlags(label or 1)
                // Reached by every variant outside 0–28. callback must be a Modifier and
                // sourceItem a one-argument function.
                ViewContentKt.ViewContent(callback as Modifier, sourceItem as Function1<Any?, Unit>, composer, changedFlags)
            }
        }
        // Every branch ends here, so invoke always returns Unit whatever the forwarded composable
        // does.
        return Unit
    }
}
