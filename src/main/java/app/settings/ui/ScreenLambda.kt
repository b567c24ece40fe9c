/*
 * Bundles eleven bodies that work with a Composer and one sign-in callback into a single
 * three-argument function object, and caseIndex picks which body runs. Each instance holds four
 * captured values, and their types and meaning depend on the case. invoke casts these captures and
 * the three call arguments, usually treating the second argument as the Composer and the third as
 * change flags. The composable bodies keep callbacks, effects and draw lambdas in the Composer's
 * remembered-value slots, so these are rebuilt only when their inputs change, and every group they
 * open is closed in the same body. Case 10 needs no Composer: it dispatches main-screen events and
 * pops or pushes navigation routes after a sign-in result.
 */
package app.settings.ui

import android.app.Activity
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import app.account.dialog.CombinedAction
import app.analytics.ScreenViewKt
import app.compose.NodeHelpers
import app.coroutine.CoroutineScopeHolder
import app.di.entry.FactoryEntryPoint
import app.di.factory.AssistedViewModelFactory
import app.di.feed.ActivityComponentImpl
import app.di.feed.FeedViewModelFactory
import app.di.hilt.ViewModelFactories
import app.di.lookup.EntryPointLookup
import app.feed.FeedMode
import app.feed.FeedViewModel
import app.feed.banner.ContentBannerKt
import app.feed.selection.ModeSelectionLambda
import app.feed.ui.FeedScreensKt
import app.gallery.GalleryState
import app.gallery.actions.ResetStateLambda
import app.gallery.ui.GalleryIndicatorKt
import app.lambda.MultiActionLambda
import app.main.actions.OnAutoPlay
import app.main.actions.OnDismiss
import app.main.actions.OnShowSubscriptionInfoModal
import app.main.events.MainEventHandler
import app.model.ContentItem
import app.model.NavRoute
import app.navigation.LegalPageLinkAction
import app.navigation.MainNavigationAction
import app.navigation.MainScreenKt
import app.navigation.host.AppNavigator
import app.navigation.subscription.SubscriptionRoutes
import app.pages.PageContentKt
import app.pages.tracking.PageTracking
import app.screen.ScreenController
import app.ui.actions.BackStackDisposeEffect
import app.ui.actions.EntryContentLambda
import app.ui.actions.VoucherViewModel
import app.ui.actions.VoucherViewState
import app.ui.bottomsheet.SheetContentKt
import app.ui.effects.EffectActionRunner
import app.ui.messages.MessageController
import app.ui.sheet.ActivationStore
import app.ui.surface.SurfaceKt
import app.ui.voucher.VoucherScreenKt
import app.ui.voucher.deps.VoucherDependencies
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.isFree
import com.google.accompanist.pager.PagerState
import compose.cursor.CursorAnimationState
import compose.graphics.Brush
import compose.graphics.SolidColor
import compose.input.OffsetMapping
import compose.input.TextFieldValue
import compose.layout.Arrangement
import compose.layout.BoxKt
import compose.layout.ColumnKt
import compose.lambdas.ComposableLambda
import compose.lambdas.ComposableLambdas
import compose.lifecycle.FlowStateKt
import compose.node.NodeSetters
import compose.platform.CompositionLocals
import compose.platform.WindowInfoImpl
import compose.runtime.ComposeRuntime
import app.dispatch2.ComposerImpl
import compose.runtime.MutableState
import compose.runtime.SnapshotStateImpl
import compose.runtime.State
import compose.saveable.SaveableStateHolder
import compose.text.CursorBlinkEffect
import compose.text.TextFieldState
import compose.textlayout.TextRange
import compose.ui.Alignments
import compose.ui.ComposedModifier
import compose.viewmodel.ViewModelCompose
import compose.viewmodel.local.ViewModelStoreOwners
import navigation.compose.DestinationNavigator
import navigation.owners.OwnersProvider
import navigation.runtime.NavBackStackEntry

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The four capture fields are untyped, and only the body chosen by caseIndex gives them meaning. A
 * capture of the wrong type fails with ClassCastException only when invoke runs. Cases 1, 2, 3 and
 * 8 to 11 can only be built through the primary constructor, with the captures in the order their
 * bodies read them.
 */
class ScreenLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the feed route body (case 6). feedRoute reads the page from capture1 and the three
     * callbacks from capture2 to capture4, in the order given here.
     */
    constructor(page: Page, onNavigate: (Any?) -> Unit, onBack: () -> Unit, onClose: () -> Unit) : this(
        page,
        onNavigate,
        onBack,
        onClose,
        6
    )

    /**
     * Builds the column-and-box layout (case 0). The arguments are stored out of order: boxContent
     * goes to capture2, boxOverlay to capture3 and boxModifier to capture4, which is the order
     * columnItem reads them.
     */
    constructor(top: ComposableLambda, boxModifier: Modifier, boxContent: ComposableLambda, boxOverlay: ComposableLambda) : this(
        top,
        boxContent,
        boxOverlay,
        boxModifier,
        0
    )

    /**
     * Builds the content banner body (case 7), keeping the argument order, so capture2, capture3
     * and capture4 are the click, play and dismiss callbacks.
     */
    constructor(item: ContentItem, onClick: () -> Unit, onPlay: () -> Unit, onDismiss: () -> Unit) : this(
        item,
        onClick,
        onPlay,
        onDismiss,
        7
    )

    /**
     * Builds the static page body (case 4). capture3 holds the source string that pageScreen
     * passes through to the page content.
     */
    constructor(onBack: () -> Unit, page: Page, source: String, tracking: PageTracking) : this(
        onBack,
        page,
        source,
        tracking,
        4
    )

    /**
     * Builds the feed content body (case 5). The two states are read again on every run, so a
     * recomposition shows their current mode and count.
     */
    constructor(
        onModeSelected: (Any?) -> Unit,
        onRetry: () -> Unit,
        modeState: MutableState<*>,
        countState: MutableState<*>
    ) : this(onModeSelected, onRetry, modeState, countState, 5)

    // Each caseIndex is a separate composable body sharing this class
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts decide each argument's meaning per case. Cases 2, 3, 6 and 10 read p1, and
        // most other cases ignore it. p3 is change flags except in case 10, where p2 and p3 are
        // Booleans. Any caseIndex above 10 falls through to the voucher route.
        return when (caseIndex) {
            0 -> columnItem(p2 as Composer, (p3 as Number).toInt())
            1 -> bottomSheet(p2 as Composer, (p3 as Number).toInt())
            2 -> cursorModifier(p1 as Modifier, p2 as Composer)
            3 -> backStackEntry(p1 as String, p2 as Composer, (p3 as Number).toInt())
            4 -> pageScreen(p2 as Composer)
            5 -> feedContent(p2 as Composer, (p3 as Number).toInt())
            6 -> feedRoute(p1 as NavBackStackEntry, p2 as Composer)
            7 -> contentBanner(p2 as Composer)
            8 -> surfaceContent(p2 as Composer, (p3 as Number).toInt())
            9 -> galleryIndicator(p2 as Composer)
            10 -> onSignInResult(p1 as String, p2 as Boolean, p3 as Boolean)
            else -> voucherRoute(p2 as Composer)
        }
    }

    private fun columnItem(composer: Composer, changed: Int): Any? {
        // The body is skipped only when the change flags masked with 0x51 equal 16 and the
        // composer reports it may skip. Otherwise the whole layout is emitted again.
        if (changed and 0x51 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        // Emits a column node by hand: policy, local map, key hash and modifier are set on a
        // reusable node, which is created on first insertion and reused afterwards.
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnModifier = ComposedModifier.materialize(composer, Modifier)
        val nodeFactory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        ComposeRuntime.setNodeValue(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        ComposeRuntime.setNodeValue(composer, columnLocals, setLocalMap)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        // The composite key hash is written only on insertion or when it differs from the
        // remembered one, which avoids needless node updates on recomposition.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        ComposeRuntime.setNodeValue(composer, columnModifier, setModifier)
        (capture1 as ComposableLambda).invoke(composer, 0)
        // The box aligns its children to the bottom end and does not propagate minimum
        // constraints. capture4 is its modifier.
        val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.bottomEnd, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ComposedModifier.materialize(composer, capture4 as Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.setNodeValue(composer, boxPolicy, setMeasurePolicy)
        ComposeRuntime.setNodeValue(composer, boxLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            NodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.setNodeValue(composer, boxModifier, setModifier)
        (capture2 as ComposableLambda).invoke(BoxScopeInstance, composer, 6)
        (capture3 as ComposableLambda).invoke(composer, 0)
        // These two ends close the box node first and then the column node. Removing either would
        // leave the composer's node stack unbalanced.
        composer.end(true)
        composer.end(true)
        return Unit
    }

    private fun bottomSheet(composer: Composer, changed: Int): Any? {
        if (changed and 0x51 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        composer.startReplaceGroup(874903939)
        val onDismiss = capture1 as () -> Unit
        // The combined dismiss action is rebuilt only when either callback instance changes.
        // Otherwise the remembered one is reused, so the sheet gets a stable lambda.
        val dismissChanged = composer.changed(onDismiss)
        val onClose = capture2 as () -> Unit
        val invalid = dismissChanged or composer.changed(onClose)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = CombinedAction(onDismiss, onClose, 0)
            composer.updateRememberedValue(remembered)
        }
        val onDismissRequest = remembered as () -> Unit
        composer.end(false)
        val scope = capture3 as CoroutineScopeHolder
        val sheetState = capture4 as ActivationStore
        // The effect runner gets the coroutine scope, the activation store and the close callback,
        // so the sheet content can run close work in that scope.
        SheetContentKt.sheetContent(onDismissRequest, EffectActionRunner(scope, sheetState, onClose, 2), composer, 0)
        return Unit
    }

    /**
     * Builds the cursor-drawing modifier for a text field. capture1 is the brush, capture2 the
     * field state, capture3 the current value and capture4 the offset mapping.
     */
    private fun cursorModifier(modifier: Modifier, composer: Composer): Modifier {
        var result: Modifier = Modifier
        var drawCursor = 1
        composer.startReplaceGroup(-84507373)
        // The blink animation state is keyed on the blink-enabled local, so toggling that local
        // creates a fresh animation state.
        val animate = composer.consume(CompositionLocals.cursorBlinkEnabled)
        val animateChanged = composer.changed(animate)
        var remembered = composer.rememberedValue()
        if (animateChanged || remembered === Composer.Empty) {
            remembered = CursorAnimationState(animate)
            composer.updateRememberedValue(remembered)
        }
        val cursorState = remembered as CursorAnimationState
        val brush = capture1 as Brush
        // 16L is the unspecified color: such a brush draws no cursor
        if (brush is SolidColor && brush.color == 16L) {
            drawCursor = 0
        }
        // The cursor is drawn only when the window is focused, the field has focus, the selection
        // is collapsed to a single caret and the brush is drawable. Failing any of these takes the
        // empty branch.
        if ((composer.consume(CompositionLocals.windowInfo).windowFocused as SnapshotStateImpl).value as Boolean
            && (capture2 as TextFieldState).hasFocus()
            && TextRange.isCollapsed((capture3 as TextFieldValue).selection)
            && drawCursor != 0
        ) {
            val textFieldState = capture2
            val textFieldValue = capture3
            composer.startReplaceGroup(808460990)
            val selection = textFieldValue.selection
            val selectionRange = TextRange(selection)
            val stateChanged = composer.changedInstance(cursorState)
            var effect = composer.rememberedValue()
            if (stateChanged || effect === Composer.Empty) {
                effect = CursorBlinkEffect(cursorState, null)
                composer.updateRememberedValue(effect)
            }
            // The launched effect is keyed on the text and the selection, so each edit or caret
            // move restarts the blink from its visible phase.
            ComposeRuntime.launchedEffect(textFieldValue.text, selectionRange, effect as Function2<Any?, Any?, Any?>, composer)
            val inputsChanged = composer.changedInstance(cursorState) or
                composer.changedInstance(capture4 as OffsetMapping) or
                composer.changed(textFieldValue) or
                composer.changedInstance(textFieldState)
            // The draw lambda is rebuilt when the brush, the animation state, the mapping, the
            // value or the field state changes, so it always draws with current inputs.
            val invalid = composer.changed(brush) or inputsChanged
            var draw = composer.rememberedValue()
            if (invalid || draw === Composer.Empty) {
                draw = CursorDrawLambda(
                    cursorState,
                    capture4,
                    capture3,
                    textFieldState,
                    capture1,
                    1
                )
                composer.updateRememberedValue(draw)
            }
            // The cursor draws over the field's content in the same draw pass.
            result = modifier.drawWithContent(draw as ContentDrawScope.() -> Unit)
            composer.end(false)
        } else {
            // The empty group keeps the group structure parallel to the drawing branch. In this
            // case result stays the plain Modifier, so nothing is drawn.
            composer.startReplaceGroup(810474750)
            composer.end(false)
        }
        // Closes the outer group opened at the start of this body. Both branches must reach it.
        composer.end(false)
        return result
    }

    private fun backStackEntry(route: String, composer: Composer, changed: Int): Any? {
        // When the low route bits of the flags are zero, the composer is asked whether route
        // changed, and 4 (changed) or 2 (same) is ORed in. For example, changed 0 with an
        // unchanged route gives dirty 2.
        val dirty = if (changed and 0xe == 0) changed or (if (composer.changed(route)) 4 else 2) else changed
        // With dirty masked by 0x5b equal to 18 and the composer skipping, the whole entry body is
        // skipped.
        if (dirty and 0x5b == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val backStackState = capture2 as MutableState<*>
        val entries = backStackState.value as List<*>
        val iterator = entries.listIterator(entries.size)
        var found: Any?
        // latest back stack entry whose id matches the route
        do {
            if (!iterator.hasPrevious()) {
                found = null
                break
            }
            found = iterator.previous()
        } while (route != (found as NavBackStackEntry).id)
        val entry = found
        composer.startReplaceableGroup(-3686095)
        val transitionsState = capture1 as MutableState<*>
        val statesChanged = composer.changed(transitionsState) or composer.changed(backStackState)
        val navigator = capture3 as DestinationNavigator
        val invalid = statesChanged or composer.changed(navigator)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            // The dispose callback captures the transition state, the back-stack state and the
            // navigator. It is rebuilt whenever any of the three instances changes.
            remembered = BackStackDisposeEffect(transitionsState, 18, backStackState, navigator)
            composer.updateRememberedValue(remembered)
        }
        composer.end(false)
        // The disposable effect is keyed on Unit, so it starts once when this body enters the
        // composition and is disposed when it leaves.
        ComposeRuntime.disposableEffect(Unit, remembered as Function1<Any?, Any?>, composer)
        // A route with no matching entry emits nothing beyond the effect.
        if (entry != null) {
            val content = ComposableLambdas.composableLambda(-631736544, composer, EntryContentLambda(entry, 11))
            // Provides the entry's owners and the saveable-state holder around the entry's
            // content, so the content saves its state under that entry.
            OwnersProvider.provide(entry, capture4 as SaveableStateHolder, content, composer, 456)
        }
        return Unit
    }

    private fun pageScreen(composer: Composer): Any? {
        val page = capture2 as Page
        val title = page.title
        val contentText = page.contentText
        // The page's title and content text come from the captured Page, and capture1 is the back
        // callback passed to the page content.
        PageContentKt.pageContent(capture1 as () -> Unit, title, contentText, capture3 as String, composer, 0)
        // Reports a screen view labelled "page" using the tracking data, once per run of this
        // body.
        ScreenViewKt.trackScreen((capture4 as PageTracking).screenData(), "page", composer, 48)
        return Unit
    }

    private fun feedContent(composer: Composer, changed: Int): Any? {
        if (changed and 0x51 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        // Both states are read before the group, so changes to the mode or the count trigger a
        // recomposition of this body.
        val mode = (capture3 as MutableState<*>).value as FeedMode
        val count = ((capture4 as MutableState<*>).value as Number).toInt()
        composer.startReplaceGroup(237857665)
        val onModeSelected = capture1
        val callbackChanged = composer.changed(onModeSelected)
        var remembered = composer.rememberedValue()
        // The selection wrapper is rebuilt only when the captured callback instance changes, which
        // keeps onSelect stable across recompositions.
        if (callbackChanged || remembered === Composer.Empty) {
            remembered = ModeSelectionLambda(onModeSelected as (Any?) -> Unit)
            composer.updateRememberedValue(remembered)
        }
        val onSelect = remembered as (Any?) -> Unit
        composer.end(false)
        val defaultMode = FeedMode.DEFAULT
        FeedScreensKt.feedContent(mode, onSelect, capture2 as () -> Unit, count, composer, 8)
        return Unit
    }

    private fun feedRoute(navBackStackEntry: NavBackStackEntry, composer: Composer): Any? {
        val page = capture1 as Page
        composer.startReplaceGroup(-1483922796)
        // The cast fails with ClassCastException if the local context is not an Activity.
        val activity = composer.consume(LocalContext) as Activity
        val assistedFactory = (EntryPointLookup.fromActivity(FactoryEntryPoint::class.java, activity) as ActivityComponentImpl)
            .feedViewModelFactoryProvider.get() as FeedViewModelFactory
        // The assisted factory is wrapped with the captured page, so the feed ViewModel is created
        // for that page.
        val factory = AssistedViewModelFactory(1, assistedFactory, page)
        composer.startReplaceableGroup(1729797275)
        val defaultViewModelCreationExtras = navBackStackEntry.defaultViewModelCreationExtras
        // The ViewModel is scoped to this back-stack entry and reuses the entry's default creation
        // extras. The same entry therefore returns the same instance, and a new entry gets a new
        // one.
        val created = ViewModelCompose.viewModel(
            FeedViewModel::class,
            navBackStackEntry,
            null,
            factory,
            defaultViewModelCreationExtras,
            composer
        )
        composer.end(false)
        val viewModel = created
        composer.end(false)
        FeedScreensKt.feedRoute(viewModel, capture2 as (Any?) -> Unit, capture3 as () -> Unit, capture4 as () -> Unit, composer, 8)
        return Unit
    }

    private fun contentBanner(composer: Composer): Any? {
        // The banner spans the full width and is pinned to the top centre of the enclosing box.
        val modifier = with(BoxScopeInstance) { Modifier.fillMaxWidth(1.0f).align(Alignments.topCenter) }
        val defaultFlags = ContentItem.defaultFlags
        val onPlay = capture3 as () -> Unit
        val onDismiss = capture4 as () -> Unit
        val onClick = capture2 as () -> Unit
        // The callbacks are passed in click, play, dismiss order, which matches how the case 7
        // constructor stores them.
        ContentBannerKt.contentBanner(capture1 as ContentItem, modifier, onClick, onPlay, onDismiss, composer, 8)
        return Unit
    }

    private fun surfaceContent(composer: Composer, changed: Int): Any? {
        if (changed and 0x51 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val firstState = capture3 as MutableState<*>
        val secondState = capture4 as MutableState<*>
        val controller = capture1 as ScreenController
        val onClose = capture2 as () -> Unit
        // The surface gets null and zero for its first six parameters and a remembered content
        // lambda built from the controller, the close callback and both states.
        SurfaceKt.surface(
            null, null, 0L, 0L, null, 0.0f,
            ComposableLambdas.rememberComposableLambda(
                -883137599,
                composer,
                ContentLambda(controller, onClose, firstState, secondState, 4)
            ),
            composer, 1572864, 63
        )
        return Unit
    }

    private fun galleryIndicator(composer: Composer): Any? {
        // Both the selected index and the items come from the same state value, so a change to the
        // gallery state recomposes the indicator.
        val galleryState: State<*> = capture1 as MutableState<*>
        val selectedIndex = (galleryState.value as GalleryState).selectedIndex
        val items = (galleryState.value as GalleryState).items
        composer.startReplaceGroup(-1769177510)
        var remembered = composer.rememberedValue()
        // The reset lambda has no keys: it is created only the first time and then reused, even if
        // a later instance carries a different capture2.
        if (remembered === Composer.Empty) {
            val visibleState = capture2 as MutableState<*>
            remembered = ResetStateLambda(visibleState, 3)
            composer.updateRememberedValue(remembered)
        }
        val onDismiss = remembered as () -> Unit
        composer.end(false)
        val scope = capture3 as CoroutineScopeHolder
        val state = capture4 as PagerState
        // The pager-side action bundles the coroutine scope and the pager state, and the indicator
        // receives it alongside the dismiss action.
        GalleryIndicatorKt.galleryIndicator(selectedIndex, items, onDismiss, MultiActionLambda(5, scope, state), composer, 448)
        return Unit
    }

    /**
     * Called with an asset id, whether sign-in succeeded, and whether only the sign-in screen
     * should close. It dispatches OnDismiss before anything else in every case.
     */
    private fun onSignInResult(assetId: String, signedIn: Boolean, closeOnly: Boolean): Any? {
        val handler = capture1 as MainEventHandler
        handler.invoke(OnDismiss)
        val navigator = capture2 as AppNavigator
        // On success, the sign-in, subscription and voucher routes are each popped inclusively.
        // The content type from capture3 then picks the follow-up: a subscription info modal for
        // free, or autoplay of the asset otherwise.
        if (signedIn) {
            if (isFree(MainScreenKt.premiumContentType(capture3 as MutableState<*>))) {
                navigator.popBackStack("sign-in_destination", true)
                val subscriptionArguments = SubscriptionRoutes.arguments
                navigator.popBackStack("subscription?assetId={assetId}", true)
                navigator.popBackStack("voucher_screen", true)
                handler.invoke(OnShowSubscriptionInfoModal(true))
            } else {
                navigator.popBackStack("sign-in_destination", true)
                val subscriptionArguments = SubscriptionRoutes.arguments
                navigator.popBackStack("subscription?assetId={assetId}", true)
                navigator.popBackStack("voucher_screen", true)
                handler.invoke(OnAutoPlay(assetId))
            }
        } else if (closeOnly) {
            navigator.popBackStack("sign-in_destination", true)
        } else {
            val startRoute = MainScreenKt.startRoute
            // Otherwise the app navigates to the route of the first item in capture4's list and
            // then autoplays the asset. An empty list makes first() throw NoSuchElementException.
            navigator.navigate(
                (((capture4 as State<*>).value as List<*>).first() as NavRoute).route,
                LegalPageLinkAction.navOptions
            )
            handler.invoke(OnAutoPlay(assetId))
        }
        return Unit
    }

    private fun voucherRoute(composer: Composer): Any? {
        composer.startReplaceableGroup(-550968255)
        // The voucher route needs a ViewModel store owner. Without one it stops with
        // IllegalStateException before any ViewModel is created.
        val owner = ViewModelStoreOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.createFactory(owner, composer)
        composer.startReplaceableGroup(564614654)
        // The ViewModel is obtained from the current owner through the owner's factory, so
        // repeated runs under the same owner share one instance.
        val created = ViewModelCompose.get(VoucherViewModel::class.java, owner, factory, composer)
        composer.end(false)
        composer.end(false)
        val viewModel = created
        // The view state flow is collected into state, so each new emission recomposes the voucher
        // screen with the latest value.
        val state = FlowStateKt.collectAsState(viewModel.viewState(), composer)
        val onEvent = viewModel::processEvent
        val value = state.value as VoucherViewState
        val onFirstAction = capture2 as MainNavigationAction
        val onSecondAction = capture3 as MainNavigationAction
        // The screen gets the current view state, the ViewModel's event handler, the message
        // controller, both navigation actions and the voucher dependencies.
        VoucherScreenKt.voucherScreen(
            value,
            onEvent,
            capture1 as MessageController,
            onFirstAction,
            onSecondAction,
            capture4 as VoucherDependencies,
            composer,
            8
        )
        return Unit
    }
}
