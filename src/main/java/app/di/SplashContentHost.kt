/*
 * Renders the splash flow: a navigation host that starts at "splash", two animated overlays, then
 * a fixed sequence of bottom sheets and dialogs, each driven by fields read from the shared
 * MutableState holders. One class plays two roles chosen by stateIndex. Index 1 reads the theme
 * config and wraps a freshly built index-0 instance in the app theme, and index 0 draws the
 * content itself. Every callback handed to a sheet or dialog is remembered in the composer and
 * rebuilt only when its keys change. The composer's group start and end calls must stay paired and
 * in the same order on every pass.
 */
package app.di

import activation.ActivationComposables
import activitycontent.ActivityContentLambda
import alignment.Alignments
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.telecoms.TelecomsActivationState
import apptheme.ThemeComposables
import app.settings.ui.ScreenBuilder
import callbacks.Action
import callbacks.Callback
import consent.ConsentDialogs
import app.ui.screens.ScreenContentLambda
import graceperiod.GracePeriodDialogs
import groups.ComposerGroups
import isp.IspDialogs
import lambdas.ComposableLambdas
import app.main.actions.MainActivityState
import mobile.app.Mobile1001Activity
import navigation.NavHostController
import notices.NoticeDialogs
import app.player.PlayerEventHandler2
import prompts.PromptDialogs
import app.account.dialog.RatingDialogs
import ratingstate.RatingDialogState
import restrictions.RestrictionDialogs
import app.dispatch2.ComposerImpl
import runtime.Composers
import runtime.MutableState
import runtime.StateActionLambda
import app.player.ui.ScreenComposables
import sheets.ContentSheets
import app.dispatch2.ThemeSettingsHolder
import todrestrictions.TodRestrictionDialogs
import todsheets.TodSheets
import transitions.Transitions
import tv.app1001.android.R
import updates.UpdateDialogs
import warnings.WarningDialogs

/**
 * Splash content host: lays out the splash screen content and its dialogs.
 */
class SplashContentHost private constructor(
    // 0 renders the splash content, 1 wraps it in the app theme
    private val stateIndex: Int,
    private val navigator: NavHostController,
    private val navHostController: PlayerEventHandler2,
    private val activationState: MutableState,
    private val activity: Mobile1001Activity,
    private val subscriptionState: MutableState,
    private val appEnvState: MutableState,
    private val loadingState: MutableState,
    private val showSplashState: MutableState,
    private val themeState: MutableState,
    private val ispState: MutableState,
    private val telecomsState: MutableState,
    private val premiumTypeState: MutableState,
    private val safeModeFlagState: MutableState,
    private val localeState: MutableState,
    private val subscriptionEnabledState: MutableState,
    private val safeModeState: MutableState
) : (Composer, Int) -> Unit {

    /**
     * Builds the content-drawing host (stateIndex 0). This overload and the next one take the same
     * values in a different order: here the navigator comes first and activity precedes
     * subscriptionState. Kotlin therefore picks the overload, and so the branch, from the argument
     * types at the call site. Swapping arguments between call sites silently changes which state
     * lands in which slot.
     */
    constructor(
        navigator: NavHostController,
        viewModel: PlayerEventHandler2,
        activationState: MutableState,
        activity: Mobile1001Activity,
        subscriptionState: MutableState,
        appEnvState: MutableState,
        loadingState: MutableState,
        showSplashState: MutableState,
        themeState: MutableState,
        ispState: MutableState,
        telecomsState: MutableState,
        premiumTypeState: MutableState,
        safeModeFlagState: MutableState,
        localeState: MutableState,
        subscriptionEnabledState: MutableState,
        safeModeState: MutableState
    ) : this(
        0, navigator, viewModel, activationState, activity, subscriptionState, appEnvState, loadingState,
        showSplashState, themeState, ispState, telecomsState, premiumTypeState, safeModeFlagState, localeState,
        subscriptionEnabledState, safeModeState
    )

    /**
     * Builds the theme-wrapping host (stateIndex 1). It is chosen when the first argument is a
     * MutableState and subscriptionState comes before activity. Its activationState slot must hold
     * a ThemeSettingsHolder, because the theme branch casts it to one.
     */
    constructor(
        activationState: MutableState,
        navigator: NavHostController,
        viewModel: PlayerEventHandler2,
        subscriptionState: MutableState,
        activity: Mobile1001Activity,
        appEnvState: MutableState,
        loadingState: MutableState,
        showSplashState: MutableState,
        themeState: MutableState,
        ispState: MutableState,
        telecomsState: MutableState,
        premiumTypeState: MutableState,
        safeModeFlagState: MutableState,
        localeState: MutableState,
        subscriptionEnabledState: MutableState,
        safeModeState: MutableState
    ) : this(
        1, navigator, viewModel, activationState, activity, subscriptionState, appEnvState, loadingState,
        showSplashState, themeState, ispState, telecomsState, premiumTypeState, safeModeFlagState, localeState,
        subscriptionEnabledState, safeModeState
    )

    /**
     * Composable entry point that follows the usual Compose lambda contract of a composer plus a
     * changed bitmask. Index 0 renders everything inline; any other index takes the theme path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (stateIndex) {
            0 -> {
                // Compose skip rule: when the changed bits report nothing new and the composer
                // allows skipping, the previous output is reused and none of the state below is
                // read.
                if ((changed and 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = navHostController
                    val mainState = activationState
                    // The screen builder receives the activity, subscription and environment
                    // states, the view model and the main state. The nav host renders it with
                    // "splash" as the start destination.
                    val screenBuilder = ScreenBuilder(activity, subscriptionState, appEnvState, viewModel, mainState, 7)
                    ScreenComposables.navHost(navigator, "splash", null, null, screenBuilder, composer, 56, 12)
                    // The cast requires a non-null Boolean here, unlike the Boolean? casts used
                    // further down.
                    val loadingVisible = loadingState.value as Boolean
                    val fadeIn = Transitions.fadeIn(3, null)
                    val expandEdge = Alignments.expandEdge
                    // The enter transition combines a fade, a vertical expand and a scale with
                    // plus. The exit at the next step mirrors it with a fade, a vertical shrink
                    // and a scale-out.
                    val loadingEnter = fadeIn.plus(Transitions.expandVertically(expandEdge, 13))
                        .plus(Transitions.scaleIn(0.3f, 1))
                    val loadingExit = Transitions.fadeOut(3, null).plus(Transitions.shrinkVertically())
                        .plus(Transitions.scaleOut())
                    // The loading overlay shows while loadingState is true. Its body is a
                    // remembered composable lambda that renders activity content bound to
                    // showSplashState.
                    AnimatedVisibility(
                        loadingVisible, null, loadingEnter, loadingExit, null,
                        ComposableLambdas.rememberComposableLambda(
                            -365931695, composer, ActivityContentLambda(13, activity, showSplashState)
                        ),
                        composer, 200064, 18
                    )
                    // The ISP error overlay uses the same enter and exit combination, built anew
                    // here. It is visible while the ISP state reports an activation error.
                    AnimatedVisibility(
                        (ispState.value as ISPActivationState).isActivationError, null,
                        Transitions.fadeIn(3, null).plus(Transitions.expandVertically(expandEdge, 13))
                            .plus(Transitions.scaleIn(0.3f, 1)),
                        Transitions.fadeOut(3, null).plus(Transitions.shrinkVertically())
                            .plus(Transitions.scaleOut()), null,
                        ComposableLambdas.rememberComposableLambda(
                            -1989223992, composer, ScreenContentLambda(viewModel, 18)
                        ),
                        composer, 200064, 18
                    )

                    // Each callback is remembered and rebuilt only when the view model changes
                    val showOsnContentBottomSheet = (ispState.value as ISPActivationState).showOsnContentBottomSheet
                    // The OSN sheet and the TOD sheet below both read the same
                    // isActivationButtonLoading flag, so both show the loading button together.
                    val activationButtonLoading = (ispState.value as ISPActivationState).isActivationButtonLoading
                    // This replace group brackets only the remembered OSN callbacks. It closes
                    // before the sheet is called, so the sheet's own groups sit outside it.
                    composer.startReplaceGroup(1557296913)
                    val osnDismissChanged = composer.changed(viewModel)
                    var osnDismiss = composer.rememberedValue()
                    val empty = Composers.empty
                    // Two cases create the action: a changed view model, or the empty sentinel,
                    // which means nothing was stored yet (first composition). Otherwise the stored
                    // instance is reused, so the sheet sees the same object across recompositions.
                    if (osnDismissChanged || osnDismiss === empty) {
                        osnDismiss = ViewModelAction(viewModel, 23)
                        composer.updateRememberedValue(osnDismiss)
                    }
                    val onOsnDismiss = osnDismiss as Action
                    // Each later callback in a group first passes through restartGroupChanged with
                    // its own key and the view model. That Boolean decides whether the callback is
                    // rebuilt, the same way composer.changed does for the first callback.
                    val osnActivateChanged = ComposerGroups.restartGroupChanged(composer, false, 1557287190, viewModel)
                    var osnActivate = composer.rememberedValue()
                    if (osnActivateChanged || osnActivate === empty) {
                        osnActivate = ViewModelAction(viewModel, 24)
                        composer.updateRememberedValue(osnActivate)
                    }
                    val onOsnActivate = osnActivate as Action
                    val osnSelectChanged = ComposerGroups.restartGroupChanged(composer, false, 1557290439, viewModel)
                    var osnSelect = composer.rememberedValue()
                    if (osnSelectChanged || osnSelect === empty) {
                        // The selection handler is a ViewModelCallback stored as Callback, while
                        // dismiss and activate are Actions. The sheet expects these types in this
                        // exact parameter order.
                        osnSelect = ViewModelCallback(viewModel, 6)
                        composer.updateRememberedValue(osnSelect)
                    }
                    val onOsnSelect = osnSelect as Callback
                    composer.end(false)
                    ContentSheets.osnContentBottomSheet(
                        showOsnContentBottomSheet, onOsnDismiss, onOsnActivate, onOsnSelect,
                        activationButtonLoading, composer, 0
                    )

                    // The TOD sheet repeats the OSN pattern with its own visibility flag and its
                    // own callback indices.
                    val showTodContentBottomSheet = (ispState.value as ISPActivationState).showTodContentBottomSheet
                    val todButtonLoading = (ispState.value as ISPActivationState).isActivationButtonLoading
                    composer.startReplaceGroup(1557305559)
                    val todDismissChanged = composer.changed(viewModel)
                    var todDismiss = composer.rememberedValue()
                    if (todDismissChanged || todDismiss === empty) {
                        todDismiss = ViewModelAction(viewModel, 25)
                        composer.updateRememberedValue(todDismiss)
                    }
                    val onTodDismiss = todDismiss as Action
                    val todActivateChanged = ComposerGroups.restartGroupChanged(composer, false, 1557319478, viewModel)
                    var todActivate = composer.rememberedValue()
                    if (todActivateChanged || todActivate === empty) {
                        todActivate = ViewModelAction(viewModel, 26)
                        composer.updateRememberedValue(todActivate)
                    }
                    val onTodActivate = todActivate as Action
                    val todSelectChanged = ComposerGroups.restartGroupChanged(composer, false, 1557315783, viewModel)
                    var todSelect = composer.rememberedValue()
                    if (todSelectChanged || todSelect === empty) {
                        todSelect = ViewModelCallback(viewModel, 7)
                        composer.updateRememberedValue(todSelect)
                    }
                    val onTodSelect = todSelect as Callback
                    composer.end(false)
                    TodSheets.todContentBottomSheet(
                        showTodContentBottomSheet, onTodDismiss, onTodActivate, onTodSelect,
                        todButtonLoading, composer, 0
                    )

                    // The telecoms activation flow receives its whole state object plus six
                    // callbacks, all keyed only on the view model. The input handler is the only
                    // Callback; the rest are Actions.
                    val telecomsActivationState = telecomsState.value as TelecomsActivationState
                    composer.startReplaceGroup(1557330749)
                    val telecomsDismissChanged = composer.changed(viewModel)
                    var telecomsDismiss = composer.rememberedValue()
                    if (telecomsDismissChanged || telecomsDismiss === empty) {
                        telecomsDismiss = ViewModelAction(viewModel, 0)
                        composer.updateRememberedValue(telecomsDismiss)
                    }
                    val onTelecomsDismiss = telecomsDismiss as Action
                    val telecomsInputChanged = ComposerGroups.restartGroupChanged(composer, false, 1557334445, viewModel)
                    var telecomsInput = composer.rememberedValue()
                    if (telecomsInputChanged || telecomsInput === empty) {
                        telecomsInput = ViewModelCallback(viewModel, 2)
                        composer.updateRememberedValue(telecomsInput)
                    }
                    val onTelecomsInput = telecomsInput as Callback
                    val telecomsSubmitChanged = ComposerGroups.restartGroupChanged(composer, false, 1557338646, viewModel)
                    var telecomsSubmit = composer.rememberedValue()
                    if (telecomsSubmitChanged || telecomsSubmit === empty) {
                        telecomsSubmit = ViewModelAction(viewModel, 1)
                        composer.updateRememberedValue(telecomsSubmit)
                    }
                    val onTelecomsSubmit = telecomsSubmit as Action
                    val telecomsResendChanged = ComposerGroups.restartGroupChanged(composer, false, 1557341940, viewModel)
                    var telecomsResend = composer.rememberedValue()
                    if (telecomsResendChanged || telecomsResend === empty) {
                        telecomsResend = ViewModelAction(viewModel, 2)
                        composer.updateRememberedValue(telecomsResend)
                    }
                    val onTelecomsResend = telecomsResend as Action
                    val telecomsVerifyChanged = ComposerGroups.restartGroupChanged(composer, false, 1557345337, viewModel)
                    var telecomsVerify = composer.rememberedValue()
                    if (telecomsVerifyChanged || telecomsVerify === empty) {
                        telecomsVerify = ViewModelAction(viewModel, 3)
                        composer.updateRememberedValue(telecomsVerify)
                    }
                    val onTelecomsVerify = telecomsVerify as Action
                    val telecomsBackChanged = ComposerGroups.restartGroupChanged(composer, false, 1557348669, viewModel)
                    var telecomsBack = composer.rememberedValue()
                    if (telecomsBackChanged || telecomsBack === empty) {
                        telecomsBack = ViewModelAction(viewModel, 4)
                        composer.updateRememberedValue(telecomsBack)
                    }
                    val onTelecomsBack = telecomsBack as Action
                    composer.end(false)
                    ActivationComposables.telecomsActivation(
                        telecomsActivationState, onTelecomsDismiss, onTelecomsInput, onTelecomsSubmit,
                        onTelecomsResend, onTelecomsVerify, onTelecomsBack, composer, 0
                    )

                    // The confirm dialog's visibility comes from the main activity state, which is
                    // cast on every read.
                    val showConfirmDialog = (mainState.value as MainActivityState).showConfirmDialog
                    composer.startReplaceGroup(1557357246)
                    val confirmDismissChanged = composer.changed(viewModel)
                    var confirmDismiss = composer.rememberedValue()
                    if (confirmDismissChanged || confirmDismiss === empty) {
                        confirmDismiss = ViewModelAction(viewModel, 5)
                        composer.updateRememberedValue(confirmDismiss)
                    }
                    val onConfirmDismiss = confirmDismiss as Action
                    // A non-short-circuit `or` makes composer.changed(mainState) run on every pass
                    // even when the first check is already true. That keeps the composer's
                    // recorded comparison slots consistent from pass to pass. The extra key is
                    // needed because the accept lambda captures mainState as well as the view
                    // model.
                    val confirmAcceptChanged = ComposerGroups.restartGroupChanged(
                        composer, false, 1557362058, viewModel
                    ) or composer.changed(mainState)
                    var confirmAccept = composer.rememberedValue()
                    if (confirmAcceptChanged || confirmAccept === empty) {
                        // Unlike the other callbacks, this one closes over both the view model and
                        // the main state holder.
                        confirmAccept = StateActionLambda(26, viewModel, mainState)
                        composer.updateRememberedValue(confirmAccept)
                    }
                    val onConfirmAccept = confirmAccept as Action
                    composer.end(false)
                    PromptDialogs.confirmDialog(showConfirmDialog, onConfirmDismiss, onConfirmAccept, composer, 0)

                    // Notice dialog: one dismiss action and one confirm action, both keyed on the
                    // view model.
                    val showNoticeDialog = (mainState.value as MainActivityState).showNoticeDialog
                    composer.startReplaceGroup(1557380992)
                    val noticeDismissChanged = composer.changed(viewModel)
                    var noticeDismiss = composer.rememberedValue()
                    if (noticeDismissChanged || noticeDismiss === empty) {
                        noticeDismiss = ViewModelAction(viewModel, 6)
                        composer.updateRememberedValue(noticeDismiss)
                    }
                    val onNoticeDismiss = noticeDismiss as Action
                    val noticeConfirmChanged = ComposerGroups.restartGroupChanged(composer, false, 1557384727, viewModel)
                    var noticeConfirm = composer.rememberedValue()
                    if (noticeConfirmChanged || noticeConfirm === empty) {
                        noticeConfirm = ViewModelAction(viewModel, 7)
                        composer.updateRememberedValue(noticeConfirm)
                    }
                    val onNoticeConfirm = noticeConfirm as Action
                    composer.end(false)
                    NoticeDialogs.noticeDialog(showNoticeDialog, onNoticeDismiss, onNoticeConfirm, composer, 0)

                    // premiumTypeState must hold a Number, which is narrowed to Int for the
                    // restriction dialog.
                    val premiumType = (premiumTypeState.value as Number).toInt()
                    // The package type is reached through restrictionType.premiumContentType
                    // regardless of which restriction subtype is active.
                    val packageType = (mainState.value as MainActivityState).restrictionType
                        .premiumContentType.packageType
                    // The premium dialog gets its own flag, which is true only for a
                    // GeneralRestriction. The TOD dialog below tests the same restrictionType for
                    // TODRestriction.
                    val isGeneralRestriction = (mainState.value as MainActivityState).restrictionType is
                        RestrictionType.GeneralRestriction
                    composer.startReplaceGroup(1557399192)
                    val restrictionDismissChanged = composer.changed(viewModel)
                    var restrictionDismiss = composer.rememberedValue()
                    if (restrictionDismissChanged || restrictionDismiss === empty) {
                        restrictionDismiss = ViewModelAction(viewModel, 8)
                        composer.updateRememberedValue(restrictionDismiss)
                    }
                    val onRestrictionDismiss = restrictionDismiss as Action
                    val restrictionUpgradeChanged = ComposerGroups.restartGroupChanged(composer, false, 1557402488, viewModel)
                    var restrictionUpgrade = composer.rememberedValue()
                    if (restrictionUpgradeChanged || restrictionUpgrade === empty) {
                        restrictionUpgrade = ViewModelAction(viewModel, 9)
                        composer.updateRememberedValue(restrictionUpgrade)
                    }
                    val onRestrictionUpgrade = restrictionUpgrade as Action
                    composer.end(false)
                    RestrictionDialogs.premiumRestrictionDialog(
                        premiumType, packageType, isGeneralRestriction, onRestrictionDismiss,
                        onRestrictionUpgrade, composer, 0
                    )

                    // The TOD restriction dialog needs only a visibility flag and one dismiss
                    // action.
                    val isTodRestriction = (mainState.value as MainActivityState).restrictionType is
                        RestrictionType.TODRestriction
                    composer.startReplaceGroup(1557411512)
                    val todRestrictionDismissChanged = composer.changed(viewModel)
                    var todRestrictionDismiss = composer.rememberedValue()
                    if (todRestrictionDismissChanged || todRestrictionDismiss === empty) {
                        todRestrictionDismiss = ViewModelAction(viewModel, 10)
                        composer.updateRememberedValue(todRestrictionDismiss)
                    }
                    val onTodRestrictionDismiss = todRestrictionDismiss as Action
                    composer.end(false)
                    TodRestrictionDialogs.todRestrictionDialog(isTodRestriction, onTodRestrictionDismiss, composer, 0)
                    // The loading indicator takes safeModeFlagState as Boolean?, so a null value
                    // passes through to it unchanged.
                    ContentSheets.loadingIndicator(safeModeFlagState.value as Boolean?, composer, 0, 0)

                    // localeState holds the rating dialog state. Its content is itself a state
                    // whose value is read as a nullable String.
                    val ratingVisible = (localeState.value as RatingDialogState).visible
                    val ratingText = (localeState.value as RatingDialogState).content.value as String?
                    composer.startReplaceGroup(1557423732)
                    // The dismiss callback is an Action and the submit callback a Callback, both
                    // rebuilt only when the view model changes.
                    val ratingDismissChanged = composer.changed(viewModel)
                    var ratingDismiss = composer.rememberedValue()
                    if (ratingDismissChanged || ratingDismiss === empty) {
                        ratingDismiss = ViewModelAction(viewModel, 11)
                        composer.updateRememberedValue(ratingDismiss)
                    }
                    val onRatingDismiss = ratingDismiss as Action
                    val ratingSubmitChanged = ComposerGroups.restartGroupChanged(composer, false, 1557427007, viewModel)
                    var ratingSubmit = composer.rememberedValue()
                    if (ratingSubmitChanged || ratingSubmit === empty) {
                        ratingSubmit = ViewModelCallback(viewModel, 3)
                        composer.updateRememberedValue(ratingSubmit)
                    }
                    val onRatingSubmit = ratingSubmit as Callback
                    composer.end(false)
                    RatingDialogs.ratingDialog(ratingVisible, ratingText, onRatingDismiss, onRatingSubmit, null, composer, 0)
                    // The update dialog's action is constructed fresh on every pass rather than
                    // remembered, so a new instance reaches the dialog on each recomposition.
                    UpdateDialogs.appUpdateDialog(
                        subscriptionEnabledState.value as Boolean?,
                        (mainState.value as MainActivityState).updateState,
                        ActivityAction(activity, 2), composer, 0
                    )

                    // The outer group wraps the conditional block, so the composer's slot layout
                    // stays aligned whether the warning is shown or not.
                    composer.startReplaceGroup(1557442312)
                    // Both callbacks are created and remembered only while the warning is visible.
                    // While it is hidden, nothing is stored for them.
                    if ((safeModeState.value as SafeModeActivationState).showSafeModeWarningDialog) {
                        composer.startReplaceGroup(1557453539)
                        val safeModeConfirmChanged = composer.changed(viewModel)
                        var safeModeConfirm = composer.rememberedValue()
                        if (safeModeConfirmChanged || safeModeConfirm === empty) {
                            safeModeConfirm = ViewModelAction(viewModel, 12)
                            composer.updateRememberedValue(safeModeConfirm)
                        }
                        val onSafeModeConfirm = safeModeConfirm as Action
                        val safeModeDismissChanged = ComposerGroups.restartGroupChanged(composer, false, 1557449763, viewModel)
                        var safeModeDismiss = composer.rememberedValue()
                        if (safeModeDismissChanged || safeModeDismiss === empty) {
                            safeModeDismiss = ViewModelAction(viewModel, 13)
                            composer.updateRememberedValue(safeModeDismiss)
                        }
                        val onSafeModeDismiss = safeModeDismiss as Action
                        composer.end(false)
                        // The warning dialog takes its title from a string resource and receives
                        // only confirm and dismiss handlers. The other arguments are fixed.
                        WarningDialogs.warningDialog(
                            R.string.safeModeWarningTitle, null, 0, false, onSafeModeConfirm,
                            onSafeModeDismiss, composer, 6, 14
                        )
                    }
                    // This closes the outer group on both paths, matching the start call made
                    // before the if.
                    composer.end(false)

                    // The grace dialog shows only when the state is ready and a status exists. For
                    // example, isReady true with a null status gives false. The status is still
                    // passed on as null.
                    val showGracePeriod = (mainState.value as MainActivityState).isReady &&
                        (mainState.value as MainActivityState).gracePeriodStatus != null
                    val gracePeriodStatus = (mainState.value as MainActivityState).gracePeriodStatus
                    val gracePeriodMessage = (mainState.value as MainActivityState).gracePeriodMessage
                    val gracePeriodText = (mainState.value as MainActivityState).gracePeriodText
                    // Four grace-period callbacks (dismiss, renew, contact, later) are grouped and
                    // keyed on the view model alone.
                    composer.startReplaceGroup(1557471382)
                    val graceDismissChanged = composer.changed(viewModel)
                    var graceDismiss = composer.rememberedValue()
                    if (graceDismissChanged || graceDismiss === empty) {
                        graceDismiss = ViewModelAction(viewModel, 14)
                        composer.updateRememberedValue(graceDismiss)
                    }
                    val onGraceDismiss = graceDismiss as Action
                    val graceRenewChanged = ComposerGroups.restartGroupChanged(composer, false, 1557475100, viewModel)
                    var graceRenew = composer.rememberedValue()
                    if (graceRenewChanged || graceRenew === empty) {
                        graceRenew = ViewModelAction(viewModel, 15)
                        composer.updateRememberedValue(graceRenew)
                    }
                    val onGraceRenew = graceRenew as Action
                    val graceContactChanged = ComposerGroups.restartGroupChanged(composer, false, 1557483840, viewModel)
                    var graceContact = composer.rememberedValue()
                    if (graceContactChanged || graceContact === empty) {
                        graceContact = ViewModelAction(viewModel, 17)
                        composer.updateRememberedValue(graceContact)
                    }
                    val onGraceContact = graceContact as Action
                    val graceLaterChanged = ComposerGroups.restartGroupChanged(composer, false, 1557492350, viewModel)
                    var graceLater = composer.rememberedValue()
                    if (graceLaterChanged || graceLater === empty) {
                        graceLater = ViewModelAction(viewModel, 18)
                        composer.updateRememberedValue(graceLater)
                    }
                    val onGraceLater = graceLater as Action
                    composer.end(false)
                    GracePeriodDialogs.gracePeriodDialog(
                        showGracePeriod, gracePeriodStatus, gracePeriodMessage, gracePeriodText, onGraceDismiss,
                        onGraceRenew, onGraceContact, onGraceLater, composer, GracePeriodStatus.`$stable` shl 3
                    )

                    // The consent dialog receives the user's prior response, the message and the
                    // visibility flag. Its parameter order differs from the read order here.
                    val showConsentDialog = (mainState.value as MainActivityState).showConsentDialog
                    val consentMessage = (mainState.value as MainActivityState).consentMessage
                    val consentUserResponse = (mainState.value as MainActivityState).consentUserResponse
                    composer.startReplaceGroup(1557505596)
                    // Both consent handlers are Callbacks, not Actions, and they are rebuilt only
                    // when the view model changes.
                    val consentAcceptChanged = composer.changed(viewModel)
                    var consentAccept = composer.rememberedValue()
                    if (consentAcceptChanged || consentAccept === empty) {
                        consentAccept = ViewModelCallback(viewModel, 4)
                        composer.updateRememberedValue(consentAccept)
                    }
                    val onConsentAccept = consentAccept as Callback
                    val consentDeclineChanged = ComposerGroups.restartGroupChanged(composer, false, 1557510046, viewModel)
                    var consentDecline = composer.rememberedValue()
                    if (consentDeclineChanged || consentDecline === empty) {
                        consentDecline = ViewModelCallback(viewModel, 5)
                        composer.updateRememberedValue(consentDecline)
                    }
                    val onConsentDecline = consentDecline as Callback
                    composer.end(false)
                    ConsentDialogs.consentDialog(
                        consentUserResponse, consentMessage, showConsentDialog, onConsentAccept, onConsentDecline,
                        composer, ConsentUserResponse.`$stable`
                    )

                    // All three conditions must hold. For example, promptEnabled true, isReady
                    // true and promptDismissed true gives false, so a dismissed prompt stays
                    // hidden.
                    val showActionDialog = (mainState.value as MainActivityState).promptEnabled &&
                        (mainState.value as MainActivityState).isReady &&
                        !(mainState.value as MainActivityState).promptDismissed
                    composer.startReplaceGroup(1557522462)
                    val actionConfirmChanged = composer.changed(viewModel)
                    var actionConfirm = composer.rememberedValue()
                    if (actionConfirmChanged || actionConfirm === empty) {
                        actionConfirm = ViewModelAction(viewModel, 19)
                        composer.updateRememberedValue(actionConfirm)
                    }
                    val onActionConfirm = actionConfirm as Action
                    val actionDismissChanged = ComposerGroups.restartGroupChanged(composer, false, 1557525949, viewModel)
                    var actionDismiss = composer.rememberedValue()
                    if (actionDismissChanged || actionDismiss === empty) {
                        actionDismiss = ViewModelAction(viewModel, 20)
                        composer.updateRememberedValue(actionDismiss)
                    }
                    val onActionDismiss = actionDismiss as Action
                    composer.end(false)
                    ScreenComposables.actionDialog(showActionDialog, onActionConfirm, onActionDismiss, composer, 0)

                    // The ISP picker lists ispNamesList from the account's subscription and is
                    // shown while showIspList is set.
                    val showIspList = (mainState.value as MainActivityState).showIspList
                    val ispNamesList: List<String> = (mainState.value as MainActivityState).account
                        .subscription.ispNamesList
                    composer.startReplaceGroup(1557534444)
                    val ispDismissChanged = composer.changed(viewModel)
                    var ispDismiss = composer.rememberedValue()
                    if (ispDismissChanged || ispDismiss === empty) {
                        ispDismiss = ViewModelAction(viewModel, 21)
                        composer.updateRememberedValue(ispDismiss)
                    }
                    val onIspDismiss = ispDismiss as Action
                    val ispConfirmChanged = ComposerGroups.restartGroupChanged(composer, false, 1557538378, viewModel)
                    var ispConfirm = composer.rememberedValue()
                    if (ispConfirmChanged || ispConfirm === empty) {
                        ispConfirm = ViewModelAction(viewModel, 22)
                        composer.updateRememberedValue(ispConfirm)
                    }
                    val onIspConfirm = ispConfirm as Action
                    composer.end(false)
                    // Unlike the other dialogs, the list comes first here and the visibility flag
                    // second.
                    IspDialogs.ispListDialog(ispNamesList, showIspList, onIspDismiss, onIspConfirm, composer, 8)
                }
            }
            else -> {
                // The theme branch follows the same skip rule as the content branch.
                if ((changed and 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch the activationState slot is read as a ThemeSettingsHolder,
                    // and its config drives the theme.
                    val themeConfig = (activationState.value as ThemeSettingsHolder).config
                    // The inner host is built through the navigator-first overload, so it gets
                    // index 0. The argument order moves values between slots. This instance's
                    // subscriptionState fills the inner activationState slot, which the content
                    // branch reads as MainActivityState. This themeState fills the inner
                    // subscriptionState slot, and this activationState fills the inner themeState
                    // slot.
                    ThemeComposables.appTheme(
                        themeConfig,
                        ComposableLambdas.rememberComposableLambda(
                            -320663431, composer,
                            SplashContentHost(
                                navigator, navHostController, subscriptionState, activity, themeState, appEnvState,
                                loadingState, showSplashState, activationState, ispState, telecomsState,
                                premiumTypeState, safeModeFlagState, localeState, subscriptionEnabledState,
                                safeModeState
                            )
                        ),
                        composer, 48
                    )
                }
            }
        }
    }
}
