/*
 * Builds the "More" menu screen in Compose. It shows a centered logo, an optional family-mode row
 * with a switch, and a scrollable list of fixed menu entries that is rebuilt on every composition.
 * Row taps go through one remembered handler: logout entries open a confirmation popup and every
 * other entry is passed to the caller's onNavItemClick. The popup's visibility lives in saveable
 * state, so it survives configuration changes. Safe-mode and auth data come from two StateFlows,
 * and a loading indicator is drawn on top while the logout state reports loading.
 */
package app.wrappers

import account.LogoutAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.safeMode.SafeModeActivationState
import components.LogoutConfirmPopup
import components.SystemBarsColor
import java.util.ArrayList
import kotlinx.coroutines.flow.StateFlow
import loading.LoadingIndicator
import logout.LogoutState
import menu.MenuItem
import menu.MenuItemType
import modifiers.mirror
import navigation.NavItem
import safemode.FamilyModeAction
import theme.LocalTheme
import theme.MenuTextColor
import tv.app1001.android.R
import ui.ShapedSurface
import ui.painterFromIcon

/**
 * Draws a 24dp circle filled with the given color. The inner Box fills the ShapedSurface, so the
 * color takes the circular shape.
 */
@Composable
fun SwitchThumb(modifier: Modifier, color: Color) {
    ShapedSurface(modifier = modifier.size(24.dp), shape = CircleShape) {
        Box(Modifier.fillMaxSize().background(color))
    }
}

/**
 * Renders a 48dp-wide rounded track whose thumb is aligned to the end when activateSafeMode is
 * true and to the start when it is false. Tapping calls onClickFamilySwitch but does not flip
 * anything locally. The thumb moves only after the caller supplies a new activateSafeMode value.
 */
@Composable
fun SafeModeSwitch(activateSafeMode: Boolean, modifier: Modifier = Modifier, onClickFamilySwitch: FamilyModeAction) {
    ShapedSurface(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clickable(onClick = { onClickFamilySwitch() }),
        shape = RoundedCornerShape(16)
    ) {
        // Thumb sits at the end while safe mode is active
        Box(Modifier.width(48.dp), contentAlignment = if (activateSafeMode) Alignment.CenterEnd else Alignment.CenterStart) {
            // The thumb is always drawn in the theme's onBackground color; only its position shows
            // the on/off state.
            SwitchThumb(Modifier, LocalTheme.current.onBackground)
        }
    }
}

/**
 * Shows a dimmed "more" heading over a LazyColumn with a single full-width clickable Box. Tapping
 * the Box hands navItem back to onNavItemClick.
 */
@Composable
fun MoreNavButton(navItem: NavItem, onNavItemClick: (NavItem) -> Unit) {
    Column {
        // The heading uses onBackground at half alpha, so it reads as a muted section label.
        Text(
            stringResource(R.string.more),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 42.dp, vertical = 16.dp),
            color = LocalTheme.current.onBackground.copy(alpha = 0.5f),
            fontSize = 24.sp,
            fontWeight = FontWeight.h,
            style = MaterialTheme.typography.b
        )
        LazyColumn(Modifier) {
            item {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onNavItemClick(navItem) }
                )
            }
        }
    }
}

/**
 * Builds a 52dp row with the family-mode icon and title at the start and the switch at the end.
 * SpaceBetween pushes the two groups to opposite edges. The row and the switch share the same
 * onClickFamilySwitch. A tap on the switch is handled by the switch's own clickable, so the action
 * runs once either way.
 */
@Composable
fun FamilyModeItem(activateSafeMode: Boolean, title: String, onClickFamilySwitch: FamilyModeAction) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(52.dp)
            .padding(
                horizontal = 16.dp,
            )
            .clickable(onClick = { onClickFamilySwitch() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services announce only the
            // title text.
            Icon(
                painterResource(R.drawable.ic_family_mode),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = LocalTheme.current.onBackground
            )
            Spacer(Modifier.width(8.dp))
            Text(
                title,
                color = LocalTheme.current.onBackground,
                fontSize = 18.sp
            )
        }
        Box(Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
            SafeModeSwitch(activateSafeMode, onClickFamilySwitch = onClickFamilySwitch)
        }
    }
}

/**
 * Composes the whole screen. menuItems is searched only for a help page. onNavItemClick receives
 * every tapped entry except logout, onLogoutClick runs only after the popup is confirmed, and
 * logoutState controls the loading overlay.
 */
@Composable
fun MoreScreen(
    onLogoutClick: LogoutAction,
    logoutState: LogoutState,
    menuItems: ArrayList<MenuItem>,
    onNavItemClick: (MenuItem) -> Unit,
    authStateFlow: StateFlow<AuthState>,
    onFamilyModeClick: FamilyModeAction,
    safeModeActivationStateFlow: StateFlow<SafeModeActivationState>
) {
    val theme = LocalTheme.current
    // Sets the system bar colors each time this composes, with the navigation bar matching the
    // theme background.
    SystemBarsColor(statusBarColor = Color.b, navigationBarColor = theme.background)
    // Safe-mode state is collected with collectAsState, so it updates while the composition exists
    // regardless of lifecycle. Auth state below pauses collection when the lifecycle drops below
    // started.
    val safeModeStateFlow = safeModeActivationStateFlow.collectAsState()
    val isLogoutConfirmPopupShow = rememberSaveable { mutableStateOf(false) }
    val authState = authStateFlow.collectAsStateWithLifecycle()
    // The lambda is remembered and keyed on the popup state and onNavItemClick, so rows get the
    // same instance across recompositions. It is rebuilt only when the caller passes a new
    // callback.
    val onMenuItemClick = remember(isLogoutConfirmPopupShow, onNavItemClick) {
        { menuItem: MenuItem ->
            // Logout asks for confirmation first
            if (menuItem.type == MenuItemType.LOGOUT) {
                isLogoutConfirmPopupShow.value = true
            } else {
                onNavItemClick(menuItem)
            }
        }
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    painterResource(R.drawable.icon_1001),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    tint = LocalTheme.current.primary
                )
            }

            // Horizontal padding of the menu list, 0.dp for every screen width
            val horizontalPadding = if (LocalConfiguration.current.screenWidthDp >= 0) 0.dp else 0.dp

            // Menu items
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .verticalScroll(rememberScrollState())
            ) {
                // Family mode
                if (safeModeStateFlow.value.showSafeModeSwitch) {
                    // Appears only when showSafeModeSwitch is true. activateSafeMode decides which
                    // side the thumb sits on.
                    FamilyModeItem(
                        safeModeStateFlow.value.activateSafeMode,
                        stringResource(R.string.familyModeFeatureName),
                        onFamilyModeClick
                    )
                }

                // Normal mode
                val helpCenterMenuItem = menuItems.find { it.page.template == Page.Template.HELP }

                // Only the help entry depends on menuItems: it is added when a page with the HELP
                // template exists, and it reuses that item's route. For example, with no help page
                // and a logged-out user the list has five entries; with a help page and a
                // logged-in user it has seven.
                val normalModeMenu = ArrayList<MenuItem>().apply {
                    add(MenuItem(stringResource(R.string.myList), "2131231184", Page(title = stringResource(R.string.myList)), type = MenuItemType.MY_WATCHLIST, route = "my-content"))
                    add(MenuItem(stringResource(R.string.mySubscriptions), "2131231553", Page(title = stringResource(R.string.mySubscriptions)), type = MenuItemType.MY_SUBSCRIPTION, route = "manage_subscription"))
                    add(MenuItem(stringResource(R.string.accountSettings), "2131231620", Page(title = stringResource(R.string.accountSettings)), type = MenuItemType.ACCOUNT_SETTINGS, route = "account_settings_route"))
                    add(MenuItem(stringResource(R.string.selectLanguage), "2131231405", Page(title = stringResource(R.string.selectLanguage)), type = MenuItemType.LANGUAGE_PREFERENCES, route = "language"))
                    if (helpCenterMenuItem != null) {
                        add(MenuItem(stringResource(R.string.helpCenter), "2131231627", Page(title = stringResource(R.string.helpCenter)), type = MenuItemType.HELP_CENTER, route = helpCenterMenuItem.route))
                    }
                    add(MenuItem(stringResource(R.string.aboutTheApp), "2131231382", Page(title = stringResource(R.string.aboutTheApp)), type = MenuItemType.ABOUT_THE_APP, route = "about_the_app_route"))

                    // Logout
                    if (authState.value.isLoggedIn())
                        // The logout entry has an empty route and a default Page. onMenuItemClick
                        // intercepts the LOGOUT type before any navigation would use them.
                        add(MenuItem(stringResource(R.string.signOut), "2131231624", Page(), type = MenuItemType.LOGOUT, route = ""))
                }

                // clickable comes before padding in the chain, so the padded area around the
                // content also responds to taps.
                normalModeMenu.forEach { menuItem ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickable { onMenuItemClick(menuItem) }
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                            .testTag(
                                when (menuItem.type) {
                                    // Each menu type maps to a fixed test tag for UI tests.
                                    MenuItemType.ABOUT_THE_APP -> "more_screen_about_the_app_button"
                                    MenuItemType.ACCOUNT_SETTINGS -> "more_screen_account_settings_button"
                                    MenuItemType.FAMILY_MODE -> "more_screen_family_mode_button"
                                    MenuItemType.HELP_CENTER -> "more_screen_help_center_button"
                                    MenuItemType.LANGUAGE_PREFERENCES -> "more_screen_language_preferences_button"
                                    MenuItemType.MANAGE_PAYMENT_METHOD -> "search"
                                    MenuItemType.MY_SUBSCRIPTION -> "more_screen_subscription_button"
                                    MenuItemType.MY_WATCHLIST -> "more_screen_my_watchlist_button"
                                    MenuItemType.LOGOUT -> "more_screen_logout_button"
                                    MenuItemType.POLICY -> "more_screen_term_and_privacy_button"
                                    MenuItemType.PRIVACY_COOKIE_POLICY -> "more_screen_privacy_policy_button"
                                    // An entry without a type gets an empty tag.
                                    null -> ""
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Keeps the icon slot when the item has no icon
                        painterFromIcon(menuItem.icon)?.let { iconPainter ->
                            Image(
                                iconPainter,
                                contentDescription = menuItem.title,
                                modifier = Modifier.size(18.dp),
                                contentScale = ContentScale.b,
                                colorFilter = ColorFilter.tint(LocalTheme.current.onBackground)
                            )
                        } ?: Spacer(Modifier.size(18.dp))

                        Spacer(Modifier.width(12.dp))
                        // Long titles are cut to a single line so every row keeps the same height.
                        Text(
                            text = menuItem.title,
                            color = MenuTextColor,
                            fontSize = 18.sp,
                            maxLines = 1
                        )

                        // The weighted spacer takes all remaining width, pushing the arrow to the
                        // row's end edge.
                        Spacer(Modifier.weight(1f))

                        // The arrow drawable goes through mirror() before display and uses the
                        // theme's onBackground tint.
                        Icon(
                            painterResource(R.drawable.arrow_left),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .mirror(),
                            tint = LocalTheme.current.onBackground
                        )
                    }
                }
            }
        }
    }

    // Composed after the main Box, so the popup is drawn over the menu. The confirm callback hides
    // the popup before calling onLogoutClick. The dismiss callback only hides it.
    LogoutConfirmPopup(
        isLogoutConfirmPopupShow.value,
        {
            isLogoutConfirmPopupShow.value = false
            onLogoutClick()
        },
        { isLogoutConfirmPopupShow.value = false }
    )
    // Drawn last so it covers everything while logoutState.isLoading is true. It disappears once
    // the caller supplies a state that is no longer loading.
    if (logoutState.isLoading) {
        LoadingIndicator()
    }
}
