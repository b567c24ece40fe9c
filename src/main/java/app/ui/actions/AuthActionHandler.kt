/*
 * Runs one of five UI actions chosen by dispatchCase: two search submissions, a content lookup, a
 * navigation host update and a menu item selection. Every field is stored untyped and cast to the
 * type that case needs. Field roles change per case; for example, the query field holds a String
 * in case 0 but the listener in case 1. Every case returns Unit except case 2, which returns the
 * lookup result.
 */
package app.ui.actions

import app.asset.ui.ContentKey
import app.functions.Action2
import app.functions.ActionListener
import app.json.AnalyticsRegistry
import app.navigation.MenuAnalyticsTracker
import app.ui.main.ComposableLambda as NavigationEvents
import app.ui.main.NavigationMode
import app.ui.screens.AccountProvider
import app.ui.screens.ContentDetails
import app.ui.screens.FocusController
import app.ui.screens.HostOptions
import app.ui.screens.ItemList
import app.ui.screens.LayoutOrientation
import app.dispatch2.MutableStateHolder
import app.ui.screens.NavigationHost
import app.ui.screens.OptionalJob
import app.ui.screens.RequestAttributes
import app.ui.screens.ResultHolder
import app.ui.screens.ResultScope
import app.ui.screens.SettingsProvider
import app.ui.screens.SignInRoutes
import app.functions.ActionListener as ViewModelActionLambda
import app.util.EventTracker
import app.util.Iterables
import formatting.QueryNormalizer
import app1001.common.domain.model.AuthState

class AuthActionHandler(
    private val state: Any?,
    private val resultHolder: Any?,
    private val navigator: Any?,
    private val query: Any?,
    private val onComplete: Any?,
    private val dispatchCase: Int,
    reordered: Boolean
) : Action2 {

    // Takes the query before the result holder and the navigator.
    constructor(
        state: Any?,
        query: Any?,
        resultHolder: Any?,
        navigator: Any?,
        onComplete: Any?,
        dispatchCase: Int
    ) : this(state, resultHolder, navigator, query, onComplete, dispatchCase, false)

    override fun invoke(): Any? {
        when (dispatchCase) {
            0 -> {
                // A search starts only when not loading and the text is non-empty, and a single
                // space still passes since only length is checked. Focus is cleared and any
                // pending job cancelled before the new request is sent.
                if (!(state as ViewState).isLoading) {
                    val text = query as String
                    if (text.length > 0) {
                        FocusController.clear(resultHolder as FocusController)
                        (navigator as OptionalJob?)?.cancel()
                        val normalized = QueryNormalizer.normalize(text)
                        (onComplete as ViewModelActionLambda).invoke(SearchRequest(normalized))
                    }
                }
            }
            1 -> {
                // Same flow as case 0, but the text is read from the state holder in onComplete
                // and the request goes to the listener held in query.
                if (!(state as ViewState).isLoading && ((onComplete as MutableStateHolder).getValue() as String).length > 0) {
                    FocusController.clear(resultHolder as FocusController)
                    (navigator as OptionalJob?)?.cancel()
                    val normalized = QueryNormalizer.normalize(onComplete.getValue() as String)
                    (query as ActionListener).invoke(SearchRequest(normalized))
                }
            }
            2 -> {
                val resultScope = (state as ResultHolder).scope as ResultScope
                val session = (navigator as AccountProvider).currentSession()
                // With no session the account is null and the lookup proceeds without one.
                val account = if (session == null) null else session.account()
                // The request attributes are copied twice: first with the account, then with the
                // settings flag read from onComplete.
                return resultScope.resolve(
                    query as ContentKey,
                    RequestAttributes.copy(
                        RequestAttributes.copy(resultHolder as RequestAttributes, null, false, null, account, 31),
                        null,
                        (onComplete as SettingsProvider).isEnabled(),
                        null,
                        null,
                        59
                    )
                )
            }
            3 -> {
                (state as NavigationHost).update(
                    resultHolder as Action2,
                    navigator as HostOptions,
                    query as String,
                    onComplete as LayoutOrientation
                )
            }
            else -> {
                val loggedIn = (state as AuthState).isLoggedIn
                val events = resultHolder as NavigationEvents
                val details = query as ContentDetails
                // Only a logged-out user choosing the app_settings route is sent to sign-in; every
                // other choice, including app_settings when logged in, switches tab.
                if (!loggedIn && details.route == "app_settings") {
                    // Loads the sign-in routes before navigating to sign-in.
                    SignInRoutes
                    events.navigate("sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}", false)
                } else {
                    events.navigateTo(details.route, NavigationMode.TAB_SWITCH)
                    // For example, if the anchor item's route equals the chosen route, events 0
                    // and 2 are tracked; otherwise 1 and 2. The callback runs last, after
                    // navigation and tracking.
                    if ((Iterables.anchorItem(navigator as ItemList) as ContentDetails).route == details.route) {
                        AnalyticsRegistry.bus.track(MenuAnalyticsTracker(details, 0))
                    } else {
                        AnalyticsRegistry.bus.track(MenuAnalyticsTracker(details, 1))
                    }
                    AnalyticsRegistry.bus.track(MenuAnalyticsTracker(details, 2))
                    (onComplete as ActionListener).invoke(details)
                }
            }
        }
        return Unit
    }
}
