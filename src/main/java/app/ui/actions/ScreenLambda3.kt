/*
 * Bundles the composable bodies of several screens into one three-argument function object:
 * caseIndex chooses the body, and six untyped slots hold the captured values. Content bodies take
 * the Composer and change flags as p2 and p3, while destination bodies read a NavBackStackEntry
 * from p1. Cases 0 and 2 build a focusable text field and its decoration box, 4 drives the login
 * form from LoginViewModel state, 1 and 3 are the category and login destinations, and any other
 * index renders settings. Callbacks given to child composables are cached in the composer and
 * rebuilt only when a captured value reports a change.
 */
package app.ui.actions

import adapters.CallbackAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import auth.BackLambda
import auth.EventLambda
import auth.LoginResultLambda
import auth.SubscriptionEffect
import category.CategoryViewModel
import category.CategoryViewModelFactory
import components.ActivityComponent
import components.PageViewModelFactory
import composable.ComposableLambda
import composable.ComposableLambdas
import di.ViewModelFactoryEntryPoint
import dialogs.CommonComposables
import discovery.DiscoveryAction
import entry.EntryPointLookup
import events.InputChangeLambda
import factories.ViewModelFactories
import fields.FieldSlots
import fields.LabelLambda
import flow.ReadOnlyFlow
import focus.FocusRequester
import graphics.ColorConstants
import graphics.ShapeConstants
import handlers.ContinueWatchingAction
import handlers.LoginCallback
import handlers.LoginLinkAction
import safemode.FamilyModeAction as RouteSelectionHandler
import handlers.SettingsEffect
import handlers.SettingsItemLambda
import input.TextFieldValue
import input.VisualTransformations
import interaction.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import login.EventCallback
import login.LoginEffect
import login.LoginEventReference
import login.LoginScreenKt
import mappers.TopNavigationMenuMapper
import material.TextFieldColors
import material.TextFieldDefaults
import material.TextFieldKt
import menu.NavigationEntry
import menuactions.MenuActionHandler
import app.wrappers.MoreScreenKt
import nav.NavBackStackEntry
import owners.ViewModelOwners
import phonelogin.LoginUiState
import phonelogin.LoginViewModel
import references.EventReference
import routes.CategoryRoute
import routing.Navigator
import runtime.ComposerConstants
import app.dispatch2.ComposerImpl
import runtime.RuntimeFunctions
import screens.ScreenHelpers
import settings.SettingsUiState
import settings.SettingsViewModel
import shared.ModalSurface
import text.KeyboardActions
import text.KeyboardOptions
import theme.AppColorLocals
import theme.AppColors
import theme.Palette
import transforms.FieldTransformation
import tv.app1001.android.R
import typography.TextStyle
import viewmodels.ViewModels

/**
 * Arity 3 passed to Lambda matches Function3, and every branch returns Unit.
 */
class ScreenLambda3 : Lambda<Unit>, Function3<Any?, Any?, Any?, Unit> {
    /**
     * Values 0 to 4 pick their own branch; any other value selects the settings body.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val third: Any?
    val sixth: Any?

    constructor(
        state: InputFieldState,
        onStateChange: (Any?) -> Unit,
        focusRequester: FocusRequester,
        text: String,
        onValueChange: (Any?) -> Unit,
        interactionSource: MutableInteractionSource
    ) : super(3) {
        // Slots are not filled in parameter order: onValueChange goes to third and focusRequester
        // to fourth, which is where branch 0 reads them.
        caseIndex = 0
        first = state
        second = onStateChange
        fourth = focusRequester
        fifth = text
        third = onValueChange
        sixth = interactionSource
    }

    constructor(
        viewModel: LoginViewModel,
        onBack: () -> Unit,
        onPrimaryLink: () -> Unit,
        onSecondaryLink: () -> Unit,
        onSuccess: (Any?) -> Unit,
        onNavigate: (Any?) -> Unit
    ) : super(3) {
        // Case 4 reads the view model from first, the success and navigate callbacks from second
        // and third, and the three no-argument callbacks from fourth to sixth.
        caseIndex = 4
        first = viewModel
        fourth = onBack
        fifth = onPrimaryLink
        sixth = onSecondaryLink
        second = onSuccess
        third = onNavigate
    }

    constructor(
        value: TextFieldValue,
        interactionSource: MutableInteractionSource,
        placeholder: ComposableLambda,
        trailingIcon: ComposableLambda,
        colors: TextFieldColors,
        label: String
    ) : super(3) {
        // Case 2 keeps the field colours in fourth and the label text in fifth, matching the casts
        // in the decoration-box branch.
        caseIndex = 2
        first = value
        sixth = interactionSource
        second = placeholder
        third = trailingIcon
        fourth = colors
        fifth = label
    }

    /**
     * Used by every case index that has no dedicated constructor (1, 3 and the settings default).
     * Callers must match each slot to the cast that branch performs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, caseIndex: Int) : super(3) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // This is the sentinel the composer returns for a slot that has never been written. Each
        // remember block compares against it by identity, so the first composition always builds
        // the value.
        val empty = ComposerConstants.empty
        when (caseIndex) {
            0 -> {
                // Input field card content
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and the composer also
                // reports it may skip; otherwise everything below runs, even if the inputs are
                // unchanged.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val transformation = FieldTransformation(0)
                composer.startReplaceGroup(-1245724374)
                val state = first as InputFieldState
                val stateChanged = composer.changed(state)
                val onStateChange = second as (Any?) -> Unit
                // The submit action captures both state and onStateChange, so a change in either
                // one rebuilds it. Checking only one of them would leave a closure holding an old
                // value of the other.
                val submitInvalid = stateChanged or composer.changed(onStateChange)
                var submit = composer.rememberedValue()
                if (submitInvalid || submit === empty) {
                    submit = ActionLambda(3, state, onStateChange)
                    composer.updateRememberedValue(submit)
                }
                val onSubmit = submit as (Any?) -> Unit
                // Each startReplaceGroup here is closed with end(false) before the next group
                // opens, and these calls must stay balanced for the composer's group tracking.
                composer.end(false)
                // Only the first keyboard action handler is supplied; the other handler arguments
                // are left null or default.
                val keyboardActions = KeyboardActions(onSubmit, null, 62)
                val keyboardOptions = KeyboardOptions(3, 7, 115)
                composer.startReplaceGroup(-1647318738)
                // The app colour local is consumed three times, each inside its own replace group,
                // to take the text, accent and background colours from the same provider.
                val colorsLocal = AppColorLocals.localAppColors
                val textColors = composer.consume(colorsLocal)
                composer.end(false)
                val textColor = textColors.textColor()
                val textStyle = TextStyle(textColor, 0L, null, 0L, null, 0, 0, 0L, null, 16777214)
                val primary = Palette.primary
                composer.startReplaceGroup(-1647318738)
                val accentColors = composer.consume(colorsLocal)
                composer.end(false)
                val accent = accentColors.accentColor()
                val transparent = ColorConstants.transparent
                // Only primary and accent are distinct colours; every other colour argument passed
                // here is transparent.
                val fieldColors = TextFieldDefaults.colors(0L, 0L, primary, accent, transparent, transparent, transparent, composer, 2096915)
                val shape = ShapeConstants.rectangle
                val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0F)
                composer.startReplaceGroup(-1647318738)
                val backgroundColors = composer.consume(colorsLocal)
                composer.end(false)
                // The background and shape are applied first, then the focus requester is
                // attached. The focus-change listener is added on top of that chain below.
                val focusModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.a_2.b(modifier, backgroundColors.backgroundColor(), shape),
                    fourth as FocusRequester
                )
                composer.startReplaceGroup(-1245641006)
                val focusInvalid = composer.changed(onStateChange)
                var focus = composer.rememberedValue()
                if (focusInvalid || focus === empty) {
                    // Keyed only on onStateChange, so a new state object alone does not rebuild
                    // the focus callback.
                    focus = CallbackLambda(1, onStateChange)
                    composer.updateRememberedValue(focus)
                }
                val onFocus = focus as (Any?) -> Unit
                composer.end(false)
                val fieldModifier = androidx.compose.ui.focus.a_2.b(focusModifier, onFocus)
                composer.startReplaceGroup(-1245714885)
                val onValueChange = third as (Any?) -> Unit
                val valueInvalid = composer.changed(onValueChange)
                var valueCallback = composer.rememberedValue()
                if (valueInvalid || valueCallback === empty) {
                    // Remembered separately from the focus callback, so each wrapper is rebuilt
                    // only when its own captured function changes.
                    valueCallback = CallbackLambda(2, onValueChange)
                    composer.updateRememberedValue(valueCallback)
                }
                val onTextChange = valueCallback as (Any?) -> Unit
                composer.end(false)
                val placeholder = ScreenComposables.placeholder
                val leadingIcon = ScreenComposables.leadingIcon
                val text = fifth as String
                // The trailing icon captures the current text and the raw onValueChange, not the
                // remembered wrapper, and is held under a fixed key by rememberComposableLambda.
                val trailingIcon = ComposableLambdas.rememberComposableLambda(-1964529499, composer, TextLambda(text, onValueChange, 1))
                TextFieldKt.TextField(
                    text, onTextChange, fieldModifier, false, false, textStyle, null, placeholder, leadingIcon, trailingIcon,
                    false, transformation, keyboardOptions, keyboardActions, true, 0, 0, sixth as MutableInteractionSource,
                    shape, fieldColors, composer, 918552576, 100687872, 99416
                )
                return
            }
            1 -> {
                // Category destination
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val arguments = entry.arguments
                // A missing arguments bundle yields false for liveContent and an empty title,
                // query and template. Null lookups and null decodes both fall back to the empty
                // string, so the destination can still render without route arguments.
                val liveContent = arguments != null && arguments.getBoolean("liveContent")
                val selectedTab = ModalSurface.collectAsState(first as ReadOnlyFlow, composer)
                // Underscores in the title are turned into slashes; for example, "News_Sport"
                // becomes "News/Sport".
                val title = arguments?.getString("categoryTitle")?.replace("_", "/", false) ?: ""
                val query = Uri.decode(arguments?.getString("categoryQuery")) ?: ""
                val categoryType = CategoryRoute.categoryType(entry)
                val template = Uri.decode(arguments?.getString("containerTemplate")) ?: ""
                val page = second as Page
                composer.startReplaceGroup(465683775)
                // The destination must be hosted in an Activity, because the local context is cast
                // to Activity to look up the view model factory entry point.
                val activity = composer.consume(LocalContext) as Activity
                val assistedFactory = (EntryPointLookup.fromActivity(ViewModelFactoryEntryPoint::class.java, activity) as ActivityComponent)
                    .pageViewModelFactoryProvider.get() as PageViewModelFactory
                // The route values are handed to the factory, and the back stack entry is passed
                // as the owner when the view model is obtained, together with that entry's
                // creation extras.
                val factory = CategoryViewModelFactory(assistedFactory, page, title, query, categoryType, template)
                composer.startReplaceableGroup(1729797275)
                val extras = entry.defaultViewModelCreationExtras
                val viewModel = ViewModels.viewModel(CategoryViewModel::class, entry, null, factory, extras, composer)
                composer.end(false)
                val categoryViewModel = viewModel
                composer.end(false)
                // The click handler below is chosen in this order: live content or type
                // CONTINUE_WATCHING use the continue-watching action, CONTENT_DISCOVERY uses the
                // discovery action, and every other type uses the sixth slot. For example, a live
                // route of type CONTENT_DISCOVERY still gets the continue-watching handler,
                // because liveContent is tested first.
                val continueWatching = fourth as ContinueWatchingAction
                // Live content and continue-watching rows share one click handler
                val onItemClick: (Any?) -> Unit =
                    if (liveContent || CategoryRoute.categoryType(entry) == "CONTINUE_WATCHING") continueWatching
                    else if (CategoryRoute.categoryType(entry) == "CONTENT_DISCOVERY") fifth as DiscoveryAction
                    // Mended: the graph hands the navigator's navigateToDetail reference, no EventReference.
                    else sixth as (Any?) -> Unit
                // The selected-tab flow must emit numbers, and its current value is read at
                // composition as the tab index.
                val tabIndex = (selectedTab.value as Number).toInt()
                ScreenHelpers.categoryScreen(liveContent, categoryViewModel, third as Navigator, onItemClick, tabIndex, composer, 64)
                ScreenHelpers.trackScreenView("Category", "category", composer, 54)
                return
            }
            2 -> {
                // Decoration box of the text field
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the low flag bits unset, they are filled in from whether
                // innerTextField is a new instance: 4 if it changed, 2 otherwise. This result then
                // feeds the skip test.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Only the plain string of the annotated text reaches the decoration box.
                val text = (first as TextFieldValue).annotatedString.text
                val visualTransformation = VisualTransformations.none
                val labelText = fifth as String
                // The label is rebuilt around the label text from fifth under a fixed key, while
                // the leading icon is a shared constant.
                val label = ComposableLambdas.rememberComposableLambda(-1832316314, composer, LabelLambda(labelText, 0))
                val leadingIcon = FieldSlots.leadingIcon
                val colors = fourth as TextFieldColors
                val placeholder = second as ComposableLambda
                TextFieldDefaults.DecorationBox(
                    text, innerTextField, true, true, visualTransformation, sixth as MutableInteractionSource, false, label,
                    placeholder, leadingIcon, third as ComposableLambda, null, colors, null, composer,
                    ((changed shl 3) and 0x70) or 0x36c36d80, 24576, 10304
                )
                return
            }
            3 -> {
                // Login destination
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                val arguments = entry.arguments
                // Both flags default to false and assetId to empty when the route carries no
                // arguments.
                val proceedToSubscription = arguments != null && arguments.getBoolean("proceed_to_subscription")
                val backToContentDetails = arguments != null && arguments.getBoolean("back_to_content_details")
                val assetId = arguments?.getString("asset_id") ?: ""
                composer.startReplaceGroup(1176964957)
                // The subscription block is remembered per proceedToSubscription value, but the
                // effect is launched with Unit as its key. A changed block therefore does not
                // restart an effect that is already running.
                val effectInvalid = composer.changed(proceedToSubscription)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = SubscriptionEffect(proceedToSubscription, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                composer.end(false)
                RuntimeFunctions.launchedEffect(composer, Unit, effectBlock)
                composer.startReplaceGroup(1176974475)
                val loginCallback = second as LoginCallback
                // The login and sign-up callbacks capture the same four values and differ only in
                // the tag passed to LoginResultLambda: 0 for login and 1 for sign-up. Each is
                // rebuilt if any of the four reports a change.
                val loginInvalid = composer.changed(loginCallback) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var login = composer.rememberedValue()
                if (loginInvalid || login === empty) {
                    login = LoginResultLambda(loginCallback, assetId, proceedToSubscription, backToContentDetails, 0)
                    composer.updateRememberedValue(login)
                }
                val onLogin = login as (Any?) -> Unit
                composer.end(false)
                composer.startReplaceGroup(1176980715)
                val signUpCallback = third as LoginCallback
                val signUpInvalid = composer.changed(signUpCallback) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var signUp = composer.rememberedValue()
                if (signUpInvalid || signUp === empty) {
                    signUp = LoginResultLambda(signUpCallback, assetId, proceedToSubscription, backToContentDetails, 1)
                    composer.updateRememberedValue(signUp)
                }
                val onSignUp = signUp as (Any?) -> Unit
                composer.end(false)
                composer.startReplaceGroup(1176986598)
                val backChanged = composer.changed(proceedToSubscription)
                val navigator = fourth as Navigator
                // The back action is rebuilt when either the subscription flag or the navigator
                // changes.
                val backInvalid = backChanged or composer.changed(navigator)
                var back = composer.rememberedValue()
                if (backInvalid || back === empty) {
                    back = BackLambda(proceedToSubscription, navigator, 0)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.end(false)
                val stable = Page.`$stable`
                val onPrimaryLink = fifth as LoginLinkAction
                val onSecondaryLink = sixth as LoginLinkAction
                // The view model argument is null here, and Page's stability value is passed as
                // the change flags.
                LoginScreenKt.loginScreen(first as Page, null, onLogin, onSignUp, onBack, onPrimaryLink, onSecondaryLink, composer, stable)
                ScreenHelpers.trackScreenView("Login", "login", composer, 54)
                return
            }
            4 -> {
                // Login form content
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val viewModel = first as LoginViewModel
                // Both the UI state and the loading flow are collected, so an emission from either
                // one recomposes this block.
                val uiState = ModalSurface.collectAsState(viewModel.state(), composer)
                val loading = viewModel.loading
                val loadingState = ModalSurface.collectAsState(ReadOnlyFlow(loading), composer)
                val eventTarget = first
                // A new function reference to processEvent is created on every composition. The
                // remember blocks below key on composer.changed(processEvent), so whether they are
                // rebuilt depends on how this reference compares with the previous one.
                val processEvent = LoginEventReference(
                    1, eventTarget, LoginViewModel::class.java, "processEvent",
                    "processEvent(Lapp1001/common/feature/auth/phoneNumber/LoginViewEvent;)V", 0, 0
                )
                val context = composer.consume(LocalContext)
                composer.startReplaceGroup(-2101158328)
                val onClose = fourth as () -> Unit
                val closeInvalid = composer.changed(onClose)
                var back = composer.rememberedValue()
                if (closeInvalid || back === empty) {
                    // The wrapper around onClose is rebuilt only when onClose changes, giving the
                    // back handler the same callback between such changes.
                    back = CallbackAdapter(onClose, 17)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.end(false)
                CommonComposables.backHandler(false, onBack, composer, 0, 1)
                val onSuccess = second as (Any?) -> Unit
                val onNavigate = third as (Any?) -> Unit
                val loginEffect = LoginEffect(viewModel, onSuccess, onNavigate, context, null)
                // Keyed on the view model's event flow, so the effect restarts only when a
                // different flow instance is supplied.
                RuntimeFunctions.launchedEffect(composer, viewModel.eventFlow, loginEffect)
                val state = uiState.value as LoginUiState
                val isLoading = loadingState.value as Boolean
                composer.startReplaceGroup(-2101127199)
                val submitInvalid = composer.changed(processEvent)
                var submit = composer.rememberedValue()
                if (submitInvalid || submit === empty) {
                    // The submit and dismiss callbacks both wrap processEvent and differ only in
                    // the tag passed to EventCallback: 0 for submit, 1 for dismiss.
                    submit = EventCallback(processEvent, 0)
                    composer.updateRememberedValue(submit)
                }
                val onSubmit = submit as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(-2101124286)
                val inputInvalid = composer.changed(uiState) or composer.changed(processEvent)
                var input = composer.rememberedValue()
                if (inputInvalid || input === empty) {
                    // Captures the uiState holder together with processEvent, and is rebuilt when
                    // either one compares as changed.
                    input = InputChangeLambda(5, processEvent, uiState)
                    composer.updateRememberedValue(input)
                }
                val onInput = input as (Any?) -> Unit
                composer.end(false)
                composer.startReplaceGroup(-2101111633)
                val eventInvalid = composer.changed(processEvent)
                var event = composer.rememberedValue()
                if (eventInvalid || event === empty) {
                    event = EventLambda(processEvent, 23)
                    composer.updateRememberedValue(event)
                }
                val onEvent = event as (Any?) -> Unit
                composer.end(false)
                val onSecondaryLink = sixth as () -> Unit
                LoginScreenKt.loginForm(state, isLoading, onSubmit, onInput, onEvent, fifth as () -> Unit, onSecondaryLink, composer, 8)
                // The error dialog is composed only while the current state has showError set, so
                // it disappears on the next composition after that flag clears.
                if ((uiState.value as LoginUiState).showError) {
                    composer.startReplaceGroup(-2101095960)
                    val dismissInvalid = composer.changed(processEvent)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss === empty) {
                        dismiss = EventCallback(processEvent, 1)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    composer.end(false)
                    CommonComposables.errorDialog(R.string.loginErrorTitle, R.string.loginErrorDescription, 0, null, onDismiss, null, composer, 0, 44)
                }
                return
            }
            else -> {
                // Settings destination
                val composer = p2 as Composer
                composer.startReplaceableGroup(-550968255)
                // A ViewModelStoreOwner must be present in the composition; without one, this
                // branch throws before anything is rendered.
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(owner, composer)
                composer.startReplaceableGroup(564614654)
                val viewModel = ViewModels.viewModelOf(SettingsViewModel::class.java, owner, factory, composer)
                composer.end(false)
                composer.end(false)
                val settingsViewModel = viewModel
                val uiState = ModalSurface.collectAsState(settingsViewModel.state, composer)
                val processEvent = EventReference(
                    1, settingsViewModel, SettingsViewModel::class.java, "processEvent",
                    "processEvent(Lapp1001/common/feature/more_screen/SettingsEvent;)V", 0, 21
                )
                val actions = sixth as SettingsActions
                val settingsEffect = SettingsEffect(settingsViewModel, actions, null)
                RuntimeFunctions.launchedEffect(composer, settingsViewModel.events, settingsEffect)
                // The cast expects first to be a NavigationEntry whose navigation menus are
                // TopNavigationMenu items, and each menu is mapped with a fresh mapper.
                val navigationMenus = (first as NavigationEntry).navigation.navigationMenus as Iterable<TopNavigationMenu>
                val menuItems = navigationMenus.map { menu -> TopNavigationMenuMapper().map(menu) }
                // Only entries with a title are shown
                val visibleItems = menuItems.filterTo(ArrayList<NavigationEntry>()) { it.title.length > 0 }
                val state = uiState.value as SettingsUiState
                composer.startReplaceGroup(-1767984802)
                val menuHandler = second as MenuActionHandler
                val itemInvalid = composer.changed(menuHandler)
                var item = composer.rememberedValue()
                if (itemInvalid || item === empty) {
                    // Rebuilt only when the menu handler changes.
                    item = SettingsItemLambda(menuHandler, 0)
                    composer.updateRememberedValue(item)
                }
                val onMenuItem = item as (Any?) -> Unit
                composer.end(false)
                val routeHandler = fourth as RouteSelectionHandler
                val flow = fifth as ReadOnlyFlow
                // The filtered list is built here rather than captured in a slot. The flows come
                // from third and fifth, on either side of the route handler taken from fourth.
                MoreScreenKt.settingsScreen(processEvent, state, visibleItems, onMenuItem, third as ReadOnlyFlow, routeHandler, flow, composer, 2130432)
                ScreenHelpers.trackScreenView("Settings", "settings", composer, 54)
                return
            }
        }
    }
}
