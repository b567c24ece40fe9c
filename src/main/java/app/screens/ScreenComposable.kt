/*
 * Renders one of many app screens or widgets from a single three-argument composable object. The
 * integer tag picks the body, and the three untyped slots first, second and third feed it.
 * Navigation branches read their arguments from the NavBackStackEntry passed as p1. Other branches
 * take a RowScope or ignore p1, and several obtain view models through Hilt or an assisted factory
 * before handing state and callbacks to screen composables. Callbacks are stored in the composer's
 * remembered slots and rebuilt only when the values they capture change. Every group or node
 * opened in a branch is closed in reverse order, and the order of changed and rememberedValue
 * calls must stay fixed, because the composer matches slots by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import actions.ScreenActions
import analytics.CategoryTitle
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTypography
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TitleIconModifier
import androidx.compose.material.TitleInsetWithoutIcon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTypography as LocalMaterial3Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.subscription.isFree
import auth.ContinueAction
import auth.LoginContinueAction
import auth.PhoneContinueAction
import auth.SkipAction
import authnav.AuthCallback
import billing.SubscriptionLauncher
import bottomsheet.SheetDismissAction
import catalog.CategoryViewModel
import catalog.CategoryViewModelAssistedFactory
import catalog.CategoryViewModelFactory
import category.CategoryContent
import content.ScreenContent
import di.ViewModelFactoryProvider
import downloadactions.DownloadItemAction
import downloadactions.DownloadsAction
import downloadmodel.DownloadsState
import downloads.DownloadedShow
import downloads.DownloadsList
import downloadstate.DownloadsViewModel
import feature.DateRangePicker
import feature.EpgScreen
import feature.FeatureScreen
import featurestate.FeatureUiState
import featurestate.FeatureViewModel
import header.SurfaceSkinTest
import hilt.ActivityComponentImpl
import hilt.ContentLauncher
import home.HeaderUiState
import inject.EntryPointResolver
import java.time.LocalDate
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import managesubscription.ManageSubscriptionScreen
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionEffect
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionState
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionViewModel
import nav.BackCallback
import nav.NavigateCallback
import nav.ScreenCallback
import nav.SubscribeCallback
import nav.VerifyCallback
import navigation.AppNavigator
import player.NextEpisodeState
import profile.ActiveSubscriptionScreen
import profile.ProfileScreen
import schedule.ScheduleState
import schedulevm.ScheduleViewModel
import search.SearchScreen
import seasons.SeasonItem
import selection.SelectionAction
import sheet.SheetContent
import subscription.SubscriptionEffects
import surface.AppSurface
import toggles.StateToggleAction
import toolbar.ToolbarConfig
import tv.app1001.android.R
import ui.PhoneLoginScreen
import ui.appColors
import verify.VerifyPhoneScreen

/**
 * Holds the three slots and the tag, and passes arity 3 to Lambda. The meaning and type of each
 * slot depend entirely on tag, and nothing is checked at construction. A slot holding the wrong
 * type only fails with a ClassCastException once invoke runs the branch that casts it.
 */
class ScreenComposable(
    @JvmField val first: Any?,
    @JvmField val tag: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Unit>(3), Function3<Any?, Composer, Int, Unit> {

    /**
     * Builds the tag 8 next-episode button. The modifier goes into first, the click handler into
     * second and the countdown state into third.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, nextEpisodeState: NextEpisodeState) :
        this(modifier, 8, onClick, nextEpisodeState)

    /**
     * Builds the tag 11 profile body. The page goes into first, and the two actions go into second
     * and third in the order ProfileScreen receives them.
     */
    constructor(page: Page, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) :
        this(page, 11, onPrimaryAction, onSecondaryAction)

    /**
     * p1 is the content argument: a NavBackStackEntry for tags 0, 5 and 6, a RowScope for tag 4,
     * and unused by the other tags. p3 carries the change flags that the skip checks below test.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        val composer = p2
        // rememberedValue returns this sentinel for a slot that was never written. Each remember
        // block below compares by identity against it to detect the first composition.
        val empty = Composer.Empty
        when (tag) {
            0 -> {
                val entry = p1 as NavBackStackEntry
                val arguments = entry.arguments
                // A missing arguments bundle or a missing key falls back to an empty string. For
                // example, with no bundle the factory gets title "", categoryId "" and type "",
                // never null.
                val title = arguments?.getString("categoryTitle") ?: ""
                val categoryId = arguments?.getString("categoryId") ?: ""
                val type = arguments?.getString("categoryType") ?: ""
                val page = first as Page
                composer.startReplaceGroup(1044870122)
                // Requires LocalContext to be an Activity, because the entry point is resolved on
                // it; any other Context fails this cast.
                val activity = composer.consume(LocalContext) as Activity
                // Looks up the assisted factory through the activity's entry point. It is then
                // wrapped with the page and the three route strings, so the view model is built
                // with them.
                val assistedFactory = (EntryPointResolver.get(ViewModelFactoryProvider::class.java, activity) as ActivityComponentImpl)
                    .categoryViewModelFactoryProvider.get() as CategoryViewModelAssistedFactory
                val factory = CategoryViewModelFactory(assistedFactory, page, title, categoryId, type)
                composer.startReplaceableGroup(1729797275)
                // The back-stack entry serves as the store owner with a null key, so each category
                // destination keeps its own CategoryViewModel. The factory only runs when that
                // entry does not yet hold one.
                val viewModel = viewModel(
                    CategoryViewModel::class,
                    entry,
                    null,
                    factory,
                    entry.defaultViewModelCreationExtras,
                    composer
                )
                // Closes the inner replaceable group before the outer replace group, mirroring the
                // order they were opened; swapping the two calls would unbalance the groups.
                composer.endReplaceableGroup()
                composer.endReplaceGroup()
                // CategoryContent gets the view model plus the navigator from second and the
                // screen actions from third.
                CategoryContent(
                    viewModel,
                    second as AppNavigator,
                    third as ScreenActions,
                    composer,
                    8
                )
                // Runs after the content on every composition of this branch, with the raw route
                // title (possibly "") and the fixed string "category".
                CategoryTitle(title, "category", composer, 48)
            }
            1 -> {
                // Skips the body when the masked flags equal 16 and the composer allows skipping.
                // For example, p3 = 0x10 gives 0x10 and 0x51 = 16, which skips; p3 = 0x11 gives 17
                // and runs the body.
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Sheet body: the dismiss action passed to SheetContent is built from the scope,
                // the sheet state and the caller's onDismiss, together with its own tag 13.
                val onDismiss = third as () -> Unit
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                SheetContent(
                    SheetDismissAction(scope, sheetState, onDismiss, 13),
                    composer,
                    0
                )
            }
            2 -> {
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Passes the selected Season from first and the full season list of the Show in
                // second, so SeasonItem can render one entry against all of them.
                val seasons = (second as Show).seasons
                SeasonItem(
                    first as Season,
                    seasons,
                    third as (Season) -> Unit,
                    composer,
                    Season.`$stable` or 0x40
                )
            }
            3 -> {
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Downloads body: it shows either one selected show or the whole list, depending
                // on whether selectedShowId in the current state is empty.
                val state = third as MutableState<DownloadsState>
                val viewModel = first as DownloadsViewModel
                val launcher = second as ContentLauncher
                // A non-empty selectedShowId opens the single-show view. For example, an id of ""
                // falls through to the list branch below.
                if (state.value.selectedShowId.length > 0) {
                    // The two branches use different group keys, so switching between show and
                    // list discards the other branch's remembered callbacks instead of reusing
                    // their slots.
                    composer.startReplaceGroup(-672903508)
                    // first throws NoSuchElementException when no item has the selected id, and
                    // the cast throws when the match is not a DownloadItemShow. The id must
                    // therefore name a show present in items.
                    val show = state.value.items.first { it.id == state.value.selectedShowId } as DownloadItemShow
                    composer.startReplaceGroup(-1268630738)
                    // The back callback is rebuilt only when the view model instance changes or
                    // the slot is empty. Otherwise DownloadedShow receives the same lambda object
                    // on each recomposition.
                    val backChanged = composer.changed(viewModel)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = DownloadsAction(viewModel, 2)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1268621747)
                    val clickChanged = composer.changed(viewModel)
                    var onEpisodeClick = composer.rememberedValue()
                    if (clickChanged || onEpisodeClick === empty) {
                        // The integer given to DownloadItemAction selects which view model action
                        // the lambda performs. This branch uses 0 for episode click and 1 for
                        // delete, and the list branch uses 2, 3 and 4.
                        onEpisodeClick = DownloadItemAction(viewModel, 0)
                        composer.updateRememberedValue(onEpisodeClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1268616435)
                    val deleteChanged = composer.changed(viewModel)
                    var onEpisodeDelete = composer.rememberedValue()
                    if (deleteChanged || onEpisodeDelete === empty) {
                        onEpisodeDelete = DownloadItemAction(viewModel, 1)
                        composer.updateRememberedValue(onEpisodeDelete)
                    }
                    composer.endReplaceGroup()
                    // The single-show screen receives the show, the three remembered callbacks and
                    // the content launcher from second.
                    DownloadedShow(
                        show,
                        onBack as () -> Unit,
                        onEpisodeClick as (DownloadItem) -> Unit,
                        onEpisodeDelete as (DownloadItem) -> Unit,
                        launcher,
                        composer,
                        DownloadItemShow.`$stable`
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-672221570)
                    // Reads isLoading and items from the same state value, so the list and its
                    // loading flag come from one snapshot read.
                    val isLoading = state.value.isLoading
                    val items = state.value.items
                    composer.startReplaceGroup(-1268605354)
                    val clickChanged = composer.changed(viewModel)
                    var onItemClick = composer.rememberedValue()
                    if (clickChanged || onItemClick === empty) {
                        onItemClick = DownloadItemAction(viewModel, 2)
                        composer.updateRememberedValue(onItemClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1268598323)
                    val deleteChanged = composer.changed(viewModel)
                    var onItemDelete = composer.rememberedValue()
                    if (deleteChanged || onItemDelete === empty) {
                        onItemDelete = DownloadItemAction(viewModel, 3)
                        composer.updateRememberedValue(onItemDelete)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1268593011)
                    val longClickChanged = composer.changed(viewModel)
                    var onItemLongClick = composer.rememberedValue()
                    if (longClickChanged || onItemLongClick === empty) {
                        onItemLongClick = DownloadItemAction(viewModel, 4)
                        composer.updateRememberedValue(onItemLongClick)
                    }
                    composer.endReplaceGroup()
                    // DownloadsList gets the loading flag, all items, the click, delete and
                    // long-click callbacks, and the launcher.
                    DownloadsList(
                        isLoading,
                        items,
                        onItemClick as (DownloadItem) -> Unit,
                        onItemDelete as (DownloadItem) -> Unit,
                        onItemLongClick as (DownloadItem) -> Unit,
                        launcher,
                        composer,
                        64
                    )
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                // Toolbar row body: p1 is the RowScope of the enclosing row, and it is needed
                // later for weight on the title.
                val rowScope = p1 as RowScope
                var changed = p3
                // When the caller left the scope's change bits unset, they are filled in here: 4
                // if rowScope changed, otherwise 2.
                if ((p3 and 6) == 0) {
                    changed = p3 or (if (composer.changed(rowScope)) 4 else 2)
                }
                // Example: p3 = 0x10 with an unchanged scope yields changed = 0x12, and 0x12 and
                // 0x13 = 18, so the body is skipped if the composer allows it. A changed scope
                // gives 0x14, which does not match, so the body runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val centerVertically = Alignment.CenterVertically
                // A null navigation icon is replaced by a Spacer of TitleInsetWithoutIcon, so the
                // title starts at a fixed inset. Otherwise the icon gets its own row node with
                // TitleIconModifier.
                val navigationIcon = first as Function2<Composer, Int, Unit>?
                if (navigationIcon == null) {
                    composer.startReplaceGroup(1108907693)
                    Spacer(TitleInsetWithoutIcon, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1108973289)
                    val iconModifier = TitleIconModifier
                    val iconMeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val iconKeyHash = composer.compoundKeyHash
                    val iconLocalMap = composer.currentCompositionLocalMap
                    val iconMaterialized = composer.materializeModifier(iconModifier)
                    val iconFactory = ComposeUiNode.Constructor
                    // Row layout node emitted by hand
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(iconFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(iconMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(iconLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val iconSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is kept in a remembered slot. The node's key hash is
                    // applied only on insertion or when the stored value differs from the current
                    // one.
                    if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                        composer.updateRememberedValue(iconKeyHash)
                        composer.apply(iconKeyHash, iconSetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(iconMaterialized, ComposeUiNode.SetModifier)
                    val iconAlphaLocal = LocalContentAlpha
                    val iconContentColor = composer.consume(LocalContentColor)
                    // High content alpha, depending on theme and content color luminance
                    val iconAlpha = if (if (composer.consume(LocalColors).isLight) iconContentColor.luminance() > 0.5f else iconContentColor.luminance() < 0.5f) 1.0f else 0.87f
                    // Only the icon content sees this alpha, because the provider wraps the icon
                    // lambda inside the icon node.
                    CompositionLocalProvider(iconAlphaLocal provides iconAlpha, navigationIcon, composer, 8)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Uses the RowScope from p1 so the title fills the full height and takes all the
                // width left after the icon and the actions.
                val titleModifier = with(rowScope) { Modifier.fillMaxHeight(1.0f).weight(1.0f) }
                val titleMeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val titleKeyHash = composer.compoundKeyHash
                val titleLocalMap = composer.currentCompositionLocalMap
                val titleMaterialized = composer.materializeModifier(titleModifier)
                val titleFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(titleFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(titleMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(titleLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val titleSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                    composer.updateRememberedValue(titleKeyHash)
                    composer.apply(titleKeyHash, titleSetKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(titleMaterialized, ComposeUiNode.SetModifier)
                // The title content runs inside ProvideTextStyle with the Material h6 style, so
                // any Text in it defaults to that style.
                val titleStyle = composer.consume(LocalTypography).h6
                val title = second as Function2<Composer, Int, Unit>
                ProvideTextStyle(
                    titleStyle,
                    composableLambda(composer, -1654084516, true) { titleComposer: Composer, _: Int ->
                        title(titleComposer, 0)
                    },
                    composer,
                    48
                )
                composer.endNode()
                val actionsAlphaLocal = LocalContentAlpha
                val actionsContentColor = composer.consume(LocalContentColor)
                // Medium content alpha, depending on theme and content color luminance
                val actionsAlpha = actionsAlphaLocal provides (if (if (composer.consume(LocalColors).isLight) actionsContentColor.luminance() > 0.5f else actionsContentColor.luminance() < 0.5f) 0.74f else 0.6f)
                val actions = third as Function3<RowScope, Composer, Int, Unit>
                // The actions lambda from third runs in a nested full-height Row arranged to the
                // end, so the action items align at the trailing edge.
                CompositionLocalProvider(
                    actionsAlpha,
                    composableLambda(composer, 2129753671, true) { actionsComposer: Composer, _: Int ->
                        Row(
                            Modifier.fillMaxHeight(),
                            Arrangement.End,
                            Alignment.CenterVertically,
                            actions,
                            actionsComposer,
                            0,
                            0
                        )
                    },
                    composer,
                    56
                )
            }
            5 -> {
                // Phone verification body: all four route values come from the back-stack entry's
                // arguments.
                val entry = p1 as NavBackStackEntry
                val arguments = entry.arguments
                val phoneNumber = arguments?.getString("phone_number") ?: ""
                // Bundle.getBoolean returns false for a missing key, and a missing bundle also
                // yields false through the elvis, so both flags default to false.
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                composer.startReplaceGroup(1177099682)
                val authCallback = first as AuthCallback
                // Uses the non-short-circuit or, so every changed call runs on each composition.
                // Each call reads and updates its own slot, so the count and order of these calls
                // must stay the same.
                val continueChanged = composer.changed(authCallback) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var onContinue = composer.rememberedValue()
                if (continueChanged || onContinue === empty) {
                    // The continue callback captures the auth callback, the asset id and both
                    // flags. That is why exactly those four values are checked before it is
                    // rebuilt.
                    onContinue = ContinueAction(authCallback, assetId, proceedToSubscription, backToContentDetails, 1)
                    composer.updateRememberedValue(onContinue)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1177104565)
                val verifyCallback = second as VerifyCallback
                val verifyChanged = composer.changed(verifyCallback) or composer.changed(assetId) or
                    composer.changed(phoneNumber) or composer.changed(proceedToSubscription) or
                    composer.changed(backToContentDetails)
                var onVerified = composer.rememberedValue()
                if (verifyChanged || onVerified === empty) {
                    // The verified callback also captures the phone number, which is why
                    // phoneNumber joins its change check.
                    onVerified = PhoneContinueAction(verifyCallback, assetId, phoneNumber, proceedToSubscription, backToContentDetails)
                    composer.updateRememberedValue(onVerified)
                }
                composer.endReplaceGroup()
                // The navigator comes from third in this branch, and the fifth parameter is passed
                // as null.
                VerifyPhoneScreen(
                    phoneNumber,
                    onContinue as () -> Unit,
                    onVerified as () -> Unit,
                    third as AppNavigator,
                    null,
                    composer,
                    0
                )
            }
            6 -> {
                // Phone login body: it reads the same four route arguments with the same defaults
                // as the verification branch.
                val entry = p1 as NavBackStackEntry
                val arguments = entry.arguments
                val phoneNumber = arguments?.getString("phone_number") ?: ""
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                composer.startReplaceGroup(1177127497)
                val subscribeCallback = first as SubscribeCallback
                val continueChanged = composer.changed(subscribeCallback) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var onContinue = composer.rememberedValue()
                if (continueChanged || onContinue === empty) {
                    // The continue callback wraps the SubscribeCallback from first. It is rebuilt
                    // when that callback, the asset id or either flag changes.
                    onContinue = LoginContinueAction(subscribeCallback, assetId, proceedToSubscription, backToContentDetails, 1)
                    composer.updateRememberedValue(onContinue)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1177131772)
                val skipCallback = third as SubscribeCallback
                val skipChanged = composer.changed(skipCallback) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var onSkip = composer.rememberedValue()
                if (skipChanged || onSkip === empty) {
                    // The skip callback wraps a second SubscribeCallback taken from third, keyed
                    // on the same four values as the continue callback.
                    onSkip = SkipAction(skipCallback, assetId, proceedToSubscription, backToContentDetails, 0)
                    composer.updateRememberedValue(onSkip)
                }
                composer.endReplaceGroup()
                // The navigator comes from second here, unlike the verification branch, so callers
                // must fill the slots in this branch's order.
                PhoneLoginScreen(
                    phoneNumber,
                    onContinue as () -> Unit,
                    second as AppNavigator,
                    onSkip as () -> Unit,
                    null,
                    composer,
                    0
                )
            }
            7 -> {
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Header body: the login flag is recomputed from the AuthState in second on each
                // run that is not skipped.
                val loggedIn = (second as AuthState).isLoggedIn()
                SurfaceSkinTest(
                    Modifier,
                    first as ToolbarConfig,
                    null,
                    false,
                    loggedIn,
                    third as () -> Unit,
                    composer,
                    6,
                    12
                )
            }
            8 -> {
                // Next-episode button: an outer row clipped to 10dp rounded corners with a white
                // background, a click handler and a 1dp accent border.
                val centerVertically = Alignment.CenterVertically
                val cornerRadius = 10.dp
                val shape = RoundedCornerShape(cornerRadius)
                // Clipping comes before background and clickable, so the fill and the click
                // indication stay inside the rounded shape; the border is added on top afterward.
                val modifier = (first as Modifier)
                    .clip(shape)
                    .background(Color.White, RoundedCornerShape(cornerRadius))
                    .clickable(onClick = second as () -> Unit)
                val borderWidth = 1.dp
                val borderedModifier = modifier.border(borderWidth, appColors(composer).accent, RoundedCornerShape(cornerRadius))
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(borderedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                // The inner row reuses the 10dp corner radius as its vertical padding and spaces
                // its children 8dp apart.
                val contentModifier = Modifier.padding(vertical = cornerRadius)
                val contentMeasurePolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), centerVertically, composer, 54)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocalMap = composer.currentCompositionLocalMap
                val contentMaterialized = composer.materializeModifier(contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(contentMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(contentLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    composer.updateRememberedValue(contentKeyHash)
                    composer.apply(contentKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
                val fontWeight = FontWeight.Thin
                val textColor = appColors(composer).accent
                val typographyLocal = LocalMaterial3Typography
                val labelStyle = composer.consume(typographyLocal).bodyMedium
                val nextEpisodeState = third as NextEpisodeState
                val label: String
                // The label text depends on isCountdownActive. Each branch has its own group key,
                // so switching between them replaces the string lookup's slots.
                if (nextEpisodeState.isCountdownActive) {
                    composer.startReplaceGroup(1199965307)
                    label = stringResource(R.string.next_episode_in, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1199968375)
                    label = stringResource(R.string.nextEpisode, composer, 0)
                    composer.endReplaceGroup()
                }
                Text(
                    label,
                    Modifier,
                    textColor,
                    TextUnit.Unspecified,
                    null,
                    fontWeight,
                    null,
                    TextUnit.Unspecified,
                    null,
                    TextAlign.Center,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    196656,
                    0,
                    64984
                )
                // This group is opened even when no countdown is active, so the slot layout after
                // the label stays the same shape in both states.
                composer.startReplaceGroup(1199972857)
                if (nextEpisodeState.isCountdownActive) {
                    val center = Alignment.Center
                    val circle = CircleShape
                    // The badge is a 24dp circle with a 1dp accent border, and its content is
                    // centered by a box measure policy.
                    val badgeModifier = Modifier.clip(circle).size(24.dp).border(borderWidth, appColors(composer).accent, circle)
                    val badgeMeasurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val badgeKeyHash = composer.compoundKeyHash
                    val badgeLocalMap = composer.currentCompositionLocalMap
                    val badgeMaterialized = composer.materializeModifier(badgeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(badgeMeasurePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(badgeLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                        composer.updateRememberedValue(badgeKeyHash)
                        composer.apply(badgeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
                    // The countdown is shown as the plain integer text of countdownSeconds. For
                    // example, 5 becomes "5".
                    val countdown = nextEpisodeState.countdownSeconds.toString()
                    val countdownColor = appColors(composer).accent
                    // The style copies bodyMedium with centered line height alignment and no
                    // trimming, so the digit sits centered in its line box.
                    val countdownStyle = composer.consume(typographyLocal).bodyMedium.copy(
                        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
                    )
                    Text(
                        countdown,
                        Modifier,
                        countdownColor,
                        TextUnit.Unspecified,
                        null,
                        fontWeight,
                        null,
                        TextUnit.Unspecified,
                        null,
                        TextAlign.Center,
                        TextUnit.Unspecified,
                        TextOverflow.Clip,
                        false,
                        0,
                        0,
                        null,
                        countdownStyle,
                        composer,
                        196656,
                        0,
                        64984
                    )
                    // Closes the badge box; the two endNode calls after the group then close the
                    // inner row and the outer row, in that order.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
            }
            9 -> {
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Surface body: AppSurface gets nulls, zeros and 0.0f for its leading parameters.
                // Its content is a ScreenContent with tag 14 that carries both actions and the
                // feature state.
                val onFirstAction = first as () -> Unit
                val onSecondAction = second as () -> Unit
                val state = third as FeatureUiState
                AppSurface(
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    0.0f,
                    composableLambda(composer, -514693870, true, ScreenContent(onFirstAction, 14, onSecondAction, state)),
                    composer,
                    1572864,
                    63
                )
            }
            10 -> {
                // Resolves a Hilt view model scoped to the current LocalViewModelStoreOwner and
                // throws IllegalStateException when no owner is provided.
                composer.startReplaceableGroup(-550968255)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createHiltViewModelFactory(viewModelStoreOwner, composer)
                composer.startReplaceableGroup(564614654)
                val viewModel = viewModel(FeatureViewModel::class.java, viewModelStoreOwner, factory, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // State is collected with lifecycle awareness, so collection pauses while the
                // lifecycle is below its active state, and the last value is read here.
                val state = collectAsStateWithLifecycle(viewModel.uiState, composer).value
                val onFirstNavigate = second as NavigateCallback
                val onSecondNavigate = third as NavigateCallback
                // FeatureScreen receives the back callback from first and the two navigate
                // callbacks from second and third.
                FeatureScreen(state, first as BackCallback, onFirstNavigate, onSecondNavigate, composer, 8)
            }
            11 -> {
                ProfileScreen(
                    first as Page,
                    null,
                    second as () -> Unit,
                    third as () -> Unit,
                    composer,
                    Page.`$stable`
                )
                // Called after the profile screen with fixed values, independent of the page
                // contents.
                CategoryTitle("Profile", "profile", composer, 54)
            }
            12 -> {
                // Date picker body: the selectable range is taken from the start and end
                // date-times reduced to dates, so their time of day is dropped.
                val state = second as MutableState<ScheduleState>
                val selectedDate = state.value.selectedDate
                val startDate = state.value.startDateTime.toLocalDate()
                val endDate = state.value.endDateTime.toLocalDate()
                composer.startReplaceGroup(-1769206151)
                val viewModel = first as ScheduleViewModel
                val selectionChanged = composer.changed(viewModel)
                var onDateSelected = composer.rememberedValue()
                if (selectionChanged || onDateSelected === empty) {
                    // The date selection callback is rebuilt only when the ScheduleViewModel
                    // instance changes.
                    onDateSelected = SelectionAction(viewModel, 4)
                    composer.updateRememberedValue(onDateSelected)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1769200853)
                var onDismiss = composer.rememberedValue()
                // Stored on the first composition with no key compared, so the dismiss lambda
                // keeps the MutableState from third as it was on that first run.
                if (onDismiss === empty) {
                    val visibleState = third as MutableState<Boolean>
                    onDismiss = StateToggleAction(visibleState, 2)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                // The picker gets the current selection, the range bounds and the two remembered
                // callbacks.
                DateRangePicker(
                    selectedDate,
                    startDate,
                    endDate,
                    onDateSelected as (LocalDate) -> Unit,
                    onDismiss as () -> Unit,
                    composer,
                    25160
                )
            }
            13 -> {
                // EPG body: the page, actions and launcher come from first, second and third,
                // followed by a fixed title call.
                EpgScreen(
                    first as Page,
                    null,
                    second as ScreenActions,
                    third as ContentLauncher,
                    composer,
                    Page.`$stable`
                )
                CategoryTitle("EPG", "epg", composer, 54)
            }
            14 -> {
                // Same skip check as the other tagged bodies: masked flags equal to 16 while the
                // composer can skip return early.
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.wrapContentHeight()
                // The login flag comes from the HeaderUiState held in the MutableState in third.
                // Unlike tag 7, the modifier here wraps content height.
                val loggedIn = (third as MutableState<HeaderUiState>).value.isLoggedIn
                SurfaceSkinTest(
                    modifier,
                    first as ToolbarConfig,
                    null,
                    false,
                    loggedIn,
                    second as ScreenCallback,
                    composer,
                    6,
                    12
                )
            }
            15 -> {
                // Search body: the first parameter is null and the actions, navigator and callback
                // come from the three slots in order.
                SearchScreen(
                    null,
                    first as ScreenActions,
                    second as AppNavigator,
                    third as ScreenCallback,
                    composer,
                    0
                )
                CategoryTitle("Search", "search", composer, 54)
            }
            16 -> {
                // Manage-subscription body: a Hilt view model is resolved the same way as in tag
                // 10, including the same exception when no owner is present.
                composer.startReplaceableGroup(-550968255)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createHiltViewModelFactory(viewModelStoreOwner, composer)
                composer.startReplaceableGroup(564614654)
                val viewModel = viewModel(
                    ManageSubscriptionViewModel::class.java,
                    viewModelStoreOwner,
                    factory,
                    composer
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Uses collectAsState, so collection follows the composition only and not the
                // lifecycle, unlike tag 10.
                val state = collectAsState(viewModel.uiState, composer)
                val onEvent = viewModel::processEvent
                // Free content types show the manage-subscription flow with its effects, and every
                // other type shows ActiveSubscriptionScreen. The group keys differ so each branch
                // keeps separate slots.
                val free = isFree(state.value.premiumContentType)
                val onBack = second as BackCallback
                if (free) {
                    composer.startReplaceGroup(386485424)
                    val launcher = first as SubscriptionLauncher
                    val effect = ManageSubscriptionEffect(viewModel, launcher, null)
                    // Restarts the effect whenever the events flow or the effect object differs
                    // from the previous composition.
                    LaunchedEffect(viewModel.events, effect, composer)
                    composer.startReplaceGroup(-1788636315)
                    val launcherChanged = composer.changed(launcher)
                    var onSubscribe = composer.rememberedValue()
                    if (launcherChanged || onSubscribe === empty) {
                        // The subscribe callback wraps the launcher from first with selector 22
                        // and is rebuilt only when the launcher changes.
                        onSubscribe = SelectionAction(launcher, 22)
                        composer.updateRememberedValue(onSubscribe)
                    }
                    composer.endReplaceGroup()
                    SubscriptionEffects(viewModel, composer, 8)
                    ManageSubscriptionScreen(
                        state.value,
                        onEvent,
                        onBack,
                        onSubscribe as (String) -> Unit,
                        composer,
                        8
                    )
                    // Only the free branch makes this call, after its screen.
                    CategoryTitle("Subscription", "manage_subscribe", composer, 54)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(388395489)
                    // The non-free branch passes the SubscribeCallback from third instead of
                    // building a subscribe lambda from the launcher.
                    ActiveSubscriptionScreen(
                        state.value,
                        onEvent,
                        onBack,
                        third as SubscribeCallback,
                        composer,
                        8
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Handles every tag above 16 and any negative tag. For example, tag 17 renders a
                // surface whose content is a ScreenContent with tag 18 built from the subscription
                // state, back callback and action.
                if ((p3 and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val onBack = second as BackCallback
                val state = first as ManageSubscriptionState
                val onAction = third as (String) -> Unit
                AppSurface(
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    0.0f,
                    composableLambda(composer, 432789937, true, ScreenContent(state, 18, onBack, onAction)),
                    composer,
                    1572864,
                    63
                )
            }
        }
    }
}
