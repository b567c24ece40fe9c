/*
 * Registers every screen of the app on a NavGraphBuilder when an AppNavGraph instance is invoked,
 * so the instance can be handed anywhere a (NavGraphBuilder) -> Unit graph lambda is expected. Tab
 * pages go into a nested graph. Top-level routes are then added for navigation-menu pages, CMS
 * page routes, and the channel, search, subscription, voucher, deep-link, sign-in and account
 * screens. Each screen's content is built from references to the one shared navigator, the session
 * state, and the main and detail flag and counter holders from the constructor, so every screen
 * works on the same navigation and session state. Only the tab, menu and page-route screens depend
 * on the tabs and pages lists; the remaining routes are added on every invocation.
 */
package app.navigation

import actions.GraphAction
import actions.RouteContent
import actions.SessionFlagAction
import activityactions.ActivityAction
import android.app.Activity
import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import auth.AuthContent
import auth.EnvSwitchRoutes
import auth.MagicSignInRoutes
import auth.SignInContent
import auth.SignInRoutes
import billing.BillingContent
import builders.TripleContent
import callbacks.ComposedAction
import composables.ValueContent
import composition.ComposableContent
import downloads.DownloadsRoutes
import epg.EpgRoutes
import flags.FlagAction
import flows.ValueFlow
import graphnav.GraphNavigatorAction
import handlers.SignInAction
import handlers.VoucherContent
import home.HomeArguments
import home.HomePageContent
import language.languageSelectionScreen
import layouts.PairContent
import legal.legalPageScreen
import legalpages.HelpPage
import legalpages.PrivacyPage
import legalpages.TermsPage
import lists.ItemList
import mainscreen.CastStateHolder
import mainscreen.ScreenPairContent
import movie.MovieArguments
import movie.MovieRoutes
import movie.PlayableContent
import mycontent.myContentScreen
import navgraph.destination
import navgraph.screen
import navigator.AppNavigator
import packages.IndexedNavigatorAction
import pages.CategoryRoutes
import pages.PageContent
import pages.PageRoutes
import playback.PlaybackController
import profile.profileScreen
import program.ProgramArguments
import program.ProgramRoutes
import search.SearchRoutes
import session.SessionState
import show.ShowContent
import show.ShowRoutes
import state.FlagState
import state.IndexState
import subscription.PackageDetailsRoutes
import subscription.SubscriptionDeepLinkRoutes
import subscription.SubscriptionRoutes
import tabs.TabRoute

/**
 * Builds the app's navigation graph inside the NavHost.
 */
class AppNavGraph(
    val startDestination: TabRoute,
    val tabs: ItemList<TabRoute>,
    val pages: ItemList<PageRoute>,
    val navigator: AppNavigator,
    val castStateHolder: CastStateHolder,
    val playbackController: PlaybackController,
    val enableAutoPlayOnLargeScreen: Boolean,
    val userSubscriptionTypeFlow: ValueFlow,
    val superCellSubscriptionFlow: ValueFlow,
    val homeFlag: Boolean,
    val profileState: SessionState,
    val homeAction: () -> Unit,
    val authStateFlow: ValueFlow,
    val languageCode: String,
    val specialPagesEntries: SpecialPagesEntries,
    val settingsFlow: ValueFlow,
    val headerLogoUrl: String,
    val sessionState: SessionState,
    val mainFlags: FlagState,
    val mainCounter: IndexState,
    val context: Context,
    val detailFlags: FlagState,
    val detailCounter: IndexState,
    val activity: Activity
) : (NavGraphBuilder) -> Unit {

    /**
     * Registration order is nested tab graph first, then on-boarding, menu pages, page routes, and
     * finally the fixed routes. The nested graph's startDestination must be one of the routes
     * registered inside its block for navigation to start there.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Tab pages live in a nested graph that starts at the start tab's route
        builder.navigation(startDestination = startDestination.route, route = "navigation_destination") {
            // Bound callable references capture navigator now, so every screen that receives them
            // calls into this same navigator instance.
            val push = navigator::push
            val upPress = navigator::upPress
            val navigateToDetail = navigator::navigateToDetail
            val navigateToSeeAll = navigator::navigateToSeeAll
            // These actions are created once before the loop, so all tab screens registered in
            // this pass share the same instances. For example, sessionFlagAction reaches both the
            // profile screen and the app-settings screen.
            val navigatorAction = NavigatorAction(navigator, 2)
            val sessionFlagAction = SessionFlagAction(sessionState, 27, navigator, mainFlags)
            val sessionNavigatorAction = SessionNavigatorAction(navigator, sessionState)
            val profileNavigatorAction = NavigatorAction(navigator, 3)
            val playbackAction = PlaybackNavigatorAction(navigator, playbackController, 0)
            val flagAction = FlagAction(mainFlags, 3)
            // Inside navigation { } the receiver `this` is the nested graph's NavGraphBuilder, not
            // the outer builder, so contextAction and graphAction below are given the nested
            // builder.
            val contextAction = ContextNavigatorAction(this, navigator, mainCounter, context)
            val detailStateAction = StateNavigatorAction(navigator, detailFlags, detailCounter, 0)
            val sessionAction = SessionAction(sessionState, 0)
            val graphAction = GraphAction(this, navigator)
            // Tabs are registered in list order. A tab whose template ordinal has no branch below
            // adds nothing to the graph.
            for (tab in tabs) {
                val page = tab.page
                // Matched by the template's enum ordinal
                when (page.template.ordinal) {
                    0 -> {
                        // The placeholder is replaced with the page id, so each such tab gets its
                        // own fixed route; an id of "main" yields "page/main". No {pageId} segment
                        // is left for the path to fill, so the declared pageId argument relies on
                        // whatever HomeArguments.pageId configures.
                        val route = "page/{pageId}".replace("{pageId}", page.id)
                        val arguments = listOf(navArgument("pageId", HomeArguments.pageId))
                        val content = HomePageContent(
                            authStateFlow, userSubscriptionTypeFlow, navigateToDetail, playbackAction, homeAction,
                            contextAction, navigateToSeeAll, homeFlag, sessionNavigatorAction, upPress,
                            navigatorAction, detailStateAction, graphAction, headerLogoUrl, page
                        )
                        screen(route, arguments, content = ComposableContent(1985118452, content, true))
                    }
                    // Unlike the menu and page-route my-content registrations further down, this
                    // one receives MyContentActions.onAction instead of a FlagNavigatorAction.
                    2 -> myContentScreen(page, navigateToDetail, upPress, MyContentActions.onAction)
                    3 -> {
                        val deepLinks = EpgRoutes.deepLinks
                        // The EPG screen gets the fixed route "epg" and is also reachable through
                        // EpgRoutes.deepLinks.
                        val content = PageContent(page, 13, navigateToDetail, playbackController)
                        screen("epg", deepLinks = deepLinks, content = ComposableContent(-1454672706, content, true))
                    }
                    // Receives profileNavigatorAction and the same sessionFlagAction instance that
                    // the app-settings branch receives.
                    8 -> profileScreen(page, upPress, profileNavigatorAction, profileState, sessionFlagAction)
                    16 -> languageSelectionScreen(upPress, profileState)
                    // When specialPagesEntries.privacyPage equals this page's id, PrivacyPage is
                    // used; any other id falls back to TermsPage. The same choice is repeated for
                    // menu pages and page routes below.
                    17 -> legalPageScreen(
                        page,
                        if (specialPagesEntries.privacyPage == page.id) PrivacyPage else TermsPage,
                        languageCode,
                        upPress
                    )
                    18 -> legalPageScreen(page, HelpPage, languageCode, upPress)
                    14 -> {
                        // Unlike the other branches, RouteContent receives the whole tab, not only
                        // its page, together with push for forward navigation.
                        val content = RouteContent(tab, push, authStateFlow, sessionAction, settingsFlow, sessionFlagAction, 5)
                        screen("app_settings", content = ComposableContent(1768544135, content, true))
                    }
                    12 -> {
                        // The downloads screen gets the fixed route "downloads" and is reachable
                        // through DownloadsRoutes.deepLinks.
                        val deepLinks = DownloadsRoutes.deepLinks
                        val content = ValueContent(playbackController, 9)
                        screen("downloads", deepLinks = deepLinks, content = ComposableContent(276115715, content, true))
                    }
                    else -> Unit
                }
            }
            // "more" and "matches" are added after the loop on every invocation, so both exist in
            // the nested graph whatever the tabs list holds.
            val moreContent = ScreenPairContent(17, flagAction, push)
            screen("more", content = ComposableContent(1574412937, moreContent, true))
            val matchesContent = ValueContent(upPress, 16)
            screen("matches", content = ComposableContent(576221638, matchesContent, true))
        }

        // From here on, routes go on the outer builder, outside the nested
        // "navigation_destination" graph.
        val onBoardingNavigatorAction = SessionNavigatorAction(sessionState, navigator, 1)
        val onBoardingRouteAction = PlayerRouteAction(sessionState, navigator, detailFlags, detailCounter, 0)
        val onBoardingContent = ScreenPairContent(21, onBoardingRouteAction, onBoardingNavigatorAction)
        builder.screen("on_boarding", content = ComposableContent(-2145736649, onBoardingContent, true))

        // Collects the navigation menus of all tabs, flattened in tab order; a tab with no menus
        // contributes nothing. Only these menu pages are matched below, not the tabs' own pages.
        val menus = tabs.filter { it.page.navigationMenus.isNotEmpty() }.flatMap { it.page.navigationMenus }
        for (menu in menus) {
            // Here the template is matched by enum constant rather than by ordinal. Templates
            // without a branch add no route.
            when (menu.page.template) {
                Page.Template.MY_CONTENT -> builder.myContentScreen(
                    menu.page,
                    navigator::navigateToDetail,
                    navigator::upPress,
                    FlagNavigatorAction(navigator, mainFlags, 2)
                )
                // Unlike the tab profile screen, this one gets two fresh NavigatorAction instances
                // and no session flag action.
                Page.Template.PROFILE -> builder.profileScreen(
                    menu.page,
                    navigator::upPress,
                    NavigatorAction(navigator, 5),
                    profileState,
                    NavigatorAction(navigator, 6)
                )
                Page.Template.LANGUAGE_SELECTOR -> builder.languageSelectionScreen(navigator::upPress, profileState)
                Page.Template.TERMS_AND_COND -> {
                    // Same privacy-or-terms choice as for tabs, keyed on the menu page's id.
                    val legalPage = if (specialPagesEntries.privacyPage == menu.page.id) PrivacyPage else TermsPage
                    builder.legalPageScreen(menu.page, legalPage, languageCode, navigator::upPress)
                }
                Page.Template.HELP -> builder.legalPageScreen(menu.page, HelpPage, languageCode, navigator::upPress)
                else -> Unit
            }
        }

        // The cast state flow is read once and passed to the show, program, movie and channel
        // screens.
        val castStateFlow = castStateHolder.castStateFlow
        // Each page route is dispatched by exact string equality, so a route that differs by any
        // character registers nothing. Each branch registers the same literal it compared against,
        // so the registered route equals pageRoute.route.
        for (pageRoute in pages) {
            val route = pageRoute.route
            val page = pageRoute.page
            // Compared against the PageRoutes.route constant and registered under that same
            // constant.
            if (route == PageRoutes.route) {
                val upPressAction = navigator::upPress
                val detailAction = navigator::navigateToDetail
                val playbackAction = PlaybackNavigatorAction(navigator, playbackController, 1)
                // This GraphNavigatorAction receives the outer builder, whereas the tab home
                // screen's GraphAction received the nested one.
                val graphNavigatorAction = GraphNavigatorAction(builder, navigator)
                val arguments = PageRoutes.arguments
                val content = RouteContent(userSubscriptionTypeFlow, page, upPressAction, playbackAction, graphNavigatorAction, detailAction, 1)
                builder.screen(PageRoutes.route, arguments, content = ComposableContent(-1792719206, content, true))
            } else if (route == "category/{categoryId}?type={categoryType}&title={categoryTitle}") {
                val upPressAction = navigator::upPress
                val detailAction = navigator::navigateToDetail
                val deepLinks = CategoryRoutes.deepLinks
                val arguments = CategoryRoutes.arguments
                val content = PageContent(page, 0, upPressAction, detailAction)
                builder.screen(
                    "category/{categoryId}?type={categoryType}&title={categoryTitle}",
                    arguments,
                    deepLinks,
                    ComposableContent(-1255339621, content, true)
                )
            } else if (route == "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}") {
                // currentIndex is evaluated once while the graph is built, not each time the show
                // screen opens.
                val index = NavHostDefaults.currentIndex(detailCounter)
                val upPressAction = navigator::upPress
                val detailAction = navigator::navigateToDetail
                // Show, program and movie screens each get their own PlayerRouteAction and three
                // SessionCallback instances over the same sessionState; only the integers passed
                // differ.
                val routeAction = PlayerRouteAction(sessionState, navigator, detailFlags, detailCounter, 3)
                val firstCallback = SessionCallback(sessionState, 3)
                val secondCallback = SessionCallback(sessionState, 4)
                val thirdCallback = SessionCallback(sessionState, 5)
                val deepLinks = ShowRoutes.deepLinks
                val arguments = ShowRoutes.arguments
                val content = ShowContent(
                    page, enableAutoPlayOnLargeScreen, upPressAction, detailAction, playbackController, routeAction,
                    firstCallback, secondCallback, index, thirdCallback, castStateFlow
                )
                builder.screen(
                    "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}",
                    arguments,
                    deepLinks,
                    ComposableContent(2146961196, content, true)
                )
            } else if (route == "program/{channelId}?program={programId}&startTime={start}&endTime={end}") {
                val upPressAction = navigator::upPress
                val detailAction = navigator::navigateToDetail
                val routeAction = PlayerRouteAction(sessionState, navigator, detailFlags, detailCounter, 1)
                val firstCallback = SessionCallback(sessionState, 6)
                val secondCallback = SessionCallback(sessionState, 7)
                val thirdCallback = SessionCallback(sessionState, 8)
                val deepLinks = ProgramRoutes.deepLinks
                // The argument names must match the route placeholders. The query keys startTime
                // and endTime map to the arguments start and end; for example, startTime=100 fills
                // the argument named start.
                val arguments = listOf(
                    navArgument("channelId", ProgramArguments.channelId),
                    navArgument("programId", ProgramArguments.programId),
                    navArgument("start", ProgramArguments.start),
                    navArgument("end", ProgramArguments.end)
                )
                // PlayableContent is called with a different argument order and trailing value on
                // each playable screen: 2 here, 1 for the channel screen, and none for the movie
                // screen.
                val content = PlayableContent(
                    userSubscriptionTypeFlow, page, upPressAction, detailAction, playbackController, routeAction,
                    firstCallback, enableAutoPlayOnLargeScreen, secondCallback, thirdCallback, castStateFlow, 2
                )
                builder.screen(
                    "program/{channelId}?program={programId}&startTime={start}&endTime={end}",
                    arguments,
                    deepLinks,
                    ComposableContent(1055711401, content, true)
                )
            } else if (route == "movie/{assetId}?autoPlay={autoPlay}") {
                val upPressAction = navigator::upPress
                val detailAction = navigator::navigateToDetail
                val routeAction = PlayerRouteAction(sessionState, navigator, detailFlags, detailCounter, 2)
                val firstCallback = SessionCallback(sessionState, 9)
                val secondCallback = SessionCallback(sessionState, 10)
                val thirdCallback = SessionCallback(sessionState, 11)
                val deepLinks = MovieRoutes.deepLinks
                // The two arguments match the {assetId} path placeholder and the {autoPlay} query
                // placeholder.
                val arguments = listOf(
                    navArgument("assetId", MovieArguments.assetId),
                    navArgument("autoPlay", MovieArguments.autoPlay)
                )
                val content = PlayableContent(
                    userSubscriptionTypeFlow, page, upPressAction, detailAction, playbackController, routeAction,
                    enableAutoPlayOnLargeScreen, firstCallback, secondCallback, thirdCallback, castStateFlow
                )
                builder.screen(
                    "movie/{assetId}?autoPlay={autoPlay}",
                    arguments,
                    deepLinks,
                    ComposableContent(-302111427, content, true)
                )
            } else if (route == "my-content") {
                // Passes FlagNavigatorAction with 3 here, while the menu my-content registration
                // passes 2.
                builder.myContentScreen(
                    page,
                    navigator::navigateToDetail,
                    navigator::upPress,
                    FlagNavigatorAction(navigator, mainFlags, 3)
                )
            } else if (route == "profile/languageSelection") {
                builder.languageSelectionScreen(navigator::upPress, profileState)
            } else if (route == TermsPage.route) {
                // A privacy page is only registered through this TermsPage.route branch. The page
                // id decides between PrivacyPage and TermsPage, as for tabs and menus.
                val legalPage = if (specialPagesEntries.privacyPage == page.id) PrivacyPage else TermsPage
                builder.legalPageScreen(page, legalPage, languageCode, navigator::upPress)
            } else if (route == HelpPage.route) {
                builder.legalPageScreen(page, HelpPage, languageCode, navigator::upPress)
            }
        }

        // Uses the first PROGRAM_DETAIL page, or Page.EMPTY when none exists, so the channel route
        // is registered even when no page route has that template.
        val channelPage = pages.firstOrNull { it.page.template == Page.Template.PROGRAM_DETAIL }?.page ?: Page.EMPTY
        val channelUpPress = navigator::upPress
        val channelDetail = navigator::navigateToDetail
        // Unlike the show, program and movie screens, the channel screen gets a
        // StateNavigatorAction over the detail flags and counter instead of a PlayerRouteAction.
        val channelStateAction = StateNavigatorAction(navigator, detailFlags, detailCounter, 1)
        val firstChannelCallback = SessionCallback(sessionState, 0)
        val secondChannelCallback = SessionCallback(sessionState, 1)
        val thirdChannelCallback = SessionCallback(sessionState, 2)
        // The argument name matches the {channelId} placeholder but takes
        // ProgramArguments.channelPageId, not the channelId configuration used by the program
        // route.
        val channelArguments = listOf(navArgument("channelId", ProgramArguments.channelPageId))
        val channelContent = PlayableContent(
            userSubscriptionTypeFlow, channelPage, channelUpPress, channelDetail, playbackController, channelStateAction,
            firstChannelCallback, enableAutoPlayOnLargeScreen, secondChannelCallback, thirdChannelCallback, castStateFlow, 1
        )
        builder.screen("channel/{channelId}", channelArguments, content = ComposableContent(1238864265, channelContent, true))

        val searchDetail = navigator::navigateToDetail
        val searchUpPress = navigator::upPress
        val searchAction = NavigatorAction(navigator, 4)
        // Adds a destination named "search_destination" with route "search", also reachable
        // through SearchRoutes.deepLinks.
        builder.destination(
            "search_destination",
            "search",
            deepLinks = SearchRoutes.deepLinks,
            content = TripleContent(searchDetail, 9, searchUpPress, searchAction)
        )

        val subscriptionUpPress = navigator::upPress
        // The subscription and voucher destinations share these two special-page actions,
        // subscriptionUpPress and counterAction. Sign-in and about get their own SpecialPageAction
        // instances.
        val firstSpecialPageAction = SpecialPageAction(specialPagesEntries, navigator, 0)
        val secondSpecialPageAction = SpecialPageAction(specialPagesEntries, navigator, 1)
        val counterAction = IndexedNavigatorAction(9, navigator, mainCounter)
        val subscriptionStateAction = StateNavigatorAction(navigator, mainFlags, mainCounter, 2)
        // The {assetId} placeholder sits in the query part of "subscription?assetId={assetId}",
        // with its configuration coming from SubscriptionRoutes.arguments.
        builder.destination(
            "subscription_destination",
            "subscription?assetId={assetId}",
            SubscriptionRoutes.arguments,
            content = BillingContent(subscriptionUpPress, firstSpecialPageAction, secondSpecialPageAction, counterAction, 11)
        )
        builder.destination(
            "voucher_destination",
            "voucher_screen",
            content = VoucherContent(
                subscriptionUpPress, firstSpecialPageAction, secondSpecialPageAction, counterAction, subscriptionStateAction, 10
            )
        )

        val deepLinkStateAction = StateNavigatorAction(navigator, detailCounter, detailFlags)
        val deepLinkAction = ComposedAction(13, sessionState, navigator)
        // The content is a ComposedAction that wraps another ComposedAction built over
        // sessionState and navigator, plus a StateNavigatorAction that takes the detail counter
        // and flags.
        builder.destination(
            "subscription_destination_deeplink",
            "subscription_deeplink?userId={userId}",
            SubscriptionDeepLinkRoutes.arguments,
            SubscriptionDeepLinkRoutes.deepLinks,
            ComposedAction(18, deepLinkAction, deepLinkStateAction)
        )

        val magicSignInAction = FlagNavigatorAction(navigator, mainFlags, 0)
        val magicSignInDeepLinks = MagicSignInRoutes.deepLinks
        // Magic sign-in takes a code query parameter from "auto-login?code={code}" and is
        // reachable through MagicSignInRoutes.deepLinks.
        builder.destination(
            "magic-sign-in_destination",
            "auto-login?code={code}",
            MagicSignInRoutes.arguments,
            magicSignInDeepLinks,
            AuthContent(magicSignInAction, 1)
        )

        val envSwitchAction = FlagNavigatorAction(navigator, mainFlags, 1)
        // The environment-switch destination is the only content built with the constructor's
        // activity.
        val activityAction = ActivityAction(activity, 23)
        val envSwitchDeepLinks = EnvSwitchRoutes.deepLinks
        builder.destination(
            "env-switch_destination",
            "env-switch?api_secret_key={api_secret_key}&tv1001_app_key={tv1001_app_key}&mw_base_url={mw_base_url}",
            EnvSwitchRoutes.arguments,
            envSwitchDeepLinks,
            PairContent(18, envSwitchAction, activityAction)
        )

        // Searches tab pages first, then page routes, and takes the first SIGN_IN page. Falls back
        // to Page.EMPTY so the sign-in destination is registered even without one.
        val signInPage = (tabs.map { it.page } + pages.map { it.page })
            .firstOrNull { it.template == Page.Template.SIGN_IN } ?: Page.EMPTY
        val signInUpPress = navigator::upPress
        // The sign-in content receives three NavigatorCallback, four NavigatorHandler and two
        // SpecialPageAction instances, each told apart only by its integer.
        val firstNavigatorCallback = NavigatorCallback(navigator, 0)
        val firstNavigatorHandler = NavigatorHandler(navigator, 0)
        val signInAction = SignInAction(sessionState, navigator, detailCounter, mainFlags, 10)
        val secondNavigatorCallback = NavigatorCallback(navigator, 1)
        val thirdNavigatorCallback = NavigatorCallback(navigator, 2)
        val secondNavigatorHandler = NavigatorHandler(navigator, 1)
        val thirdNavigatorHandler = NavigatorHandler(navigator, 2)
        val thirdSpecialPageAction = SpecialPageAction(specialPagesEntries, navigator, 2)
        val fourthSpecialPageAction = SpecialPageAction(specialPagesEntries, navigator, 3)
        val fourthNavigatorHandler = NavigatorHandler(navigator, 3)
        val signInDeepLinks = SignInRoutes.deepLinks
        // The three query placeholders (proceed_to_subscription, back_to_content_details,
        // asset_id) are configured by SignInRoutes.arguments.
        builder.destination(
            "sign-in_destination",
            "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}",
            SignInRoutes.arguments,
            signInDeepLinks,
            SignInContent(
                signInPage, firstNavigatorCallback, secondNavigatorCallback, signInUpPress, thirdSpecialPageAction,
                fourthSpecialPageAction, firstNavigatorHandler, signInAction, thirdNavigatorCallback,
                secondNavigatorHandler, fourthNavigatorHandler, thirdNavigatorHandler
            )
        )

        // Manage-subscription, package-details, about and account-settings screens receive
        // navigator::pop rather than upPress.
        val manageSubscriptionPop = navigator::pop
        val manageSubscriptionState = TripleContent(navigator, 10, detailCounter, detailFlags)
        val manageSubscriptionHandler = NavigatorHandler(navigator, 4)
        // PageContent receives a TripleContent built over navigator and the detail holders, along
        // with the pop reference and a NavigatorHandler.
        val manageSubscriptionContent = PageContent(manageSubscriptionState, 16, manageSubscriptionPop, manageSubscriptionHandler)
        builder.screen("manage_subscription", content = ComposableContent(-1931967710, manageSubscriptionContent, true))

        val packageDetailsPop = navigator::pop
        val packageDetailsArguments = PackageDetailsRoutes.arguments
        val packageDetailsContent = ValueContent(packageDetailsPop, 21)
        // The route has three required path segments, package_code, subscription_source and
        // subscription_id, so all three must be present for the route to match.
        builder.screen(
            "subscription_package_details/{package_code}/{subscription_source}/{subscription_id}",
            packageDetailsArguments,
            content = ComposableContent(1315986734, packageDetailsContent, true)
        )

        val aboutPop = navigator::pop
        val fifthSpecialPageAction = SpecialPageAction(specialPagesEntries, navigator, 4)
        val sixthSpecialPageAction = SpecialPageAction(specialPagesEntries, navigator, 5)
        // The about screen gets the fifth and sixth SpecialPageAction instances, created over the
        // same specialPagesEntries as the others.
        val aboutContent = PageContent(aboutPop, 10, fifthSpecialPageAction, sixthSpecialPageAction)
        builder.screen("about_the_app_route", content = ComposableContent(-1548147618, aboutContent, true))

        val accountSettingsPop = navigator::pop
        // Account settings gets its own SessionNavigatorAction over sessionState, separate from
        // the on-boarding one.
        val accountSettingsAction = SessionNavigatorAction(sessionState, navigator, 2)
        val accountSettingsContent = ScreenPairContent(14, accountSettingsPop, accountSettingsAction)
        builder.screen("account_settings_route", content = ComposableContent(1630232900, accountSettingsContent, true))
    }
}
