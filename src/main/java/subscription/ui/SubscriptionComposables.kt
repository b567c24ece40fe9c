/*
 * Builds the Compose UI for the subscriptions and profile screens, plus shared helpers. The
 * subscriptions screen puts the given top bar and content in a Scaffold. A banner shows one chip
 * per active package, and list rows turn each SubscriptionLatestItem into an icon, a title, a
 * "subscribed via" line and a validity label. Below the UI are standalone helpers: one builds a
 * cast error report, one collapses scope lists, one gets a WebView provider factory through
 * reflection, and the rest create saved scroll state and scrolling modifiers. None of these
 * helpers share state.
 */
package subscription.ui

import E7.t0_2

import Se.T_2

import actions.SubscriptionActions
import actions.TopBarActions

import android.os.Build
import android.webkit.WebView

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.SubscriptionValidityState
import app1001.common.domain.model.subscription.SubscriptionLatestItem
import app1001.common.domain.model.subscription.SubscriptionLatestResponse

import dates.expiryDateFormatter

import io.ktor.utils.io.H_2

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.time.ZonedDateTime

import modifiers.mirrorForRtl

import navigation.ScreenNavigator

import profile.ProfileContent
import profile.ProfileViewModel

import resources.drawableIdByName

import strings.eligibilityLabel
import strings.localizedString
import strings.localizedStringByName

import subscriptions.SubscriptionsContent
import subscriptions.SubscriptionsTopBar
import subscriptions.SubscriptionsViewState

import systembars.SystemBarsColor

import theme.AppTheme
import theme.BorderColor
import theme.ChipContentColor
import theme.SecondaryTextColor
import theme.WarningTextColor

import tv.app1001.android.R

import utils.collectAsStateLifecycleAware

import w.C0_2

import y.l0_2
import androidx.compose.foundation.gestures.FlingBehavior

@Composable
fun SubscriptionsScreen(
    viewState: SubscriptionsViewState,
    navigator: ScreenNavigator,
    topBarActions: TopBarActions,
    subscriptionActions: SubscriptionActions,
) {
    // Gives the status and navigation bars the same background color as the screen, so the bars
    // blend into the page.
    SystemBarsColor(
        statusBarColor = AppTheme.colors.background,
        navigationBarColor = AppTheme.colors.background,
    )
    // The Scaffold's content padding is passed on to SubscriptionsContent so the content can keep
    // clear of the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SubscriptionsTopBar(topBarActions) },
    ) { padding ->
        SubscriptionsContent(viewState, subscriptionActions, padding)
    }
}

@Composable
fun ProfileScreen(
    page: Page,
    viewModel: ProfileViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onProfileEffect: () -> Unit,
) {
    // The state is collected in a lifecycle-aware way, and each new value recomposes
    // ProfileContent.
    val state = viewModel.state.collectAsStateLifecycleAware()
    val onEvent = viewModel::processEvent
    // The effect is keyed on the effects flow itself, so collection restarts only if the view
    // model gives a different flow instance. Every emission calls onProfileEffect, whatever the
    // effect's value.
    LaunchedEffect(viewModel.effects) {
        viewModel.effects.collect { onProfileEffect() }
    }
    // The page may override the theme colors
    AppTheme(colors = AppTheme.colors.fromPageColors(page.colorsMap)) {
        ProfileContent(state = state.value, onEvent = onEvent, onBackClick = onBackClick)
    }
}

@Composable
fun SubscriptionPackagesBanner(response: SubscriptionLatestResponse?) {
    val context = LocalContext.current
    // A null response or a null subscription list gives an empty list, so the banner then shows
    // only the image. Expired subscriptions are dropped before any chip is built.
    val activeSubscriptions = response?.subscriptions?.toMutableList()?.filter { !it.isExpired } ?: emptyList()
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
        ) {
            Image(
                painter = painterResource(R.drawable.multiple_subscription_banner),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null eligibilityCode counts as 0 here. The icon name is built from the code,
                // so code 3 looks up "subscription_icon_package_code3", and any missing drawable
                // falls back to the code0 icon.
                activeSubscriptions.forEachIndexed { index, subscription ->
                    val eligibilityCode = subscription.eligibilityCode ?: 0
                    val packageName = eligibilityLabel(eligibilityCode)
                    val iconId = drawableIdByName(
                        context,
                        "subscription_icon_package_code$eligibilityCode",
                        R.drawable.subscription_icon_package_code0
                    )
                    Row(
                        modifier = Modifier
                            .background(AppTheme.colors.surface, RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(iconId),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ChipContentColor,
                        )
                        Text(
                            text = packageName,
                            color = ChipContentColor,
                            fontSize = 14.sp,
                            fontWeight = X0.z_2.d,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // A plus sign between consecutive packages
                    if (activeSubscriptions.size > 1 && index < activeSubscriptions.lastIndex) {
                        Icon(
                            imageVector = Icons.Filled.Add,
                            contentDescription = "Plus icon",
                            modifier = Modifier.size(20.dp),
                            tint = AppTheme.colors.surface,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SubscriptionItem(
    subscriptionItem: SubscriptionLatestItem,
    onSubscriptionItemClicked: (Int, String, Int) -> Unit,
) {
    // A missing eligibilityCode defaults to 1 in this row but to 0 in the banner, so the same item
    // can show different packages in the two places.
    val eligibilityCode = subscriptionItem.eligibilityCode ?: 1
    val id = subscriptionItem.id ?: 0
    // The click callback gets ispName, or paymentMethod if that is null, or an empty string if
    // both are null.
    val ispName = subscriptionItem.ispName ?: subscriptionItem.paymentMethod ?: ""
    val context = LocalContext.current
    // ZonedDateTime.parse expects an ISO date-time with an offset and throws on any other format.
    // A null expiryDate gives an empty string and skips parsing.
    val expiryDate = subscriptionItem.expiryDate?.let { ZonedDateTime.parse(it).format(expiryDateFormatter) } ?: ""
    val iconId = drawableIdByName(
        context,
        "subscription_icon_package_code$eligibilityCode",
        R.drawable.subscription_icon_package_code0
    )
    // The value is null when both ispName and paymentMethod are null, and the text below then uses
    // an empty string through orEmpty.
    val subscribedVia = (subscriptionItem.ispName ?: subscriptionItem.paymentMethod)?.let { localizedStringByName(it) }
    val packageName = eligibilityLabel(eligibilityCode)
    val title = localizedString(R.string.packageName, packageName)
    // The item is passed to its own method as the argument, so the state depends only on this
    // item.
    val validityState = subscriptionItem.getSubscriptionValidityState(subscriptionItem)
    // The whole row is one click target and sends the eligibility code, provider name and id
    // worked out above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSubscriptionItemClicked(eligibilityCode, ispName, id) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Material3Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = title,
                style = TextStyle(color = AppTheme.colors.onSurface, fontSize = 16.sp, fontWeight = X0.z_2.k),
            )
            Text(
                text = localizedString(R.string.subscribedVia, subscribedVia.orEmpty()),
                style = TextStyle(color = SecondaryTextColor, fontSize = 14.sp, fontWeight = X0.z_2.h),
            )
            SubscriptionValidityLabel(validityState, packageName, expiryDate)
        }
        // The arrow is mirrored in right-to-left layouts so it always points in the reading
        // direction.
        Material3Icon(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .mirrorForRtl(),
            tint = AppTheme.colors.onSurface,
        )
    }
}

@Composable
fun SubscriptionValidityLabel(
    validityState: SubscriptionValidityState,
    packageName: String,
    expiryDate: String?,
) {
    // Only ValidUntil and ExpiringSoon draw anything. Hidden and any other state leave no label in
    // the column.
    when (validityState) {
        SubscriptionValidityState.ValidUntil -> {
            // The expiry date may be null or empty here. For example, an item with no expiryDate
            // reaches this branch with an empty string.
            Text(
                text = localizedString(R.string.validUntilDate, expiryDate),
                style = TextStyle(color = AppTheme.colors.onSurface, fontSize = 12.sp, fontWeight = X0.z_2.c),
            )
        }
        SubscriptionValidityState.ExpiringSoon -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Baseline alignment lines the warning icon up with the notice text in the Row.
                Icon(
                    painter = painterResource(R.drawable.warning_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .alignByBaseline(),
                    tint = Color.Yellow,
                )
                Text(
                    text = localizedString(R.string.packageExpiringSoonNotice, packageName),
                    style = TextStyle(color = WarningTextColor, fontSize = 12.sp, fontWeight = X0.z_2.c),
                )
            }
        }
        SubscriptionValidityState.Hidden -> Unit
        else -> Unit
    }
}

/**
 * Builds one error value from the RemotePlaybackFailed kind and a message that includes the cast
 * status code, then hands it to the listener.
 */
fun reportCastSessionError(listener: t8.c_2, errorCode: Int) {
    listener.O(
        t0_2(
            B7.l_2.RemotePlaybackFailed,
            "The cast session ended with an error code: $errorCode" +
                " See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details."
        )
    )
}

@Composable
fun ClickableTextRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the padded area around the text also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            Text(text = text)
        }
    }
}

/**
 * Starts a job from this receiver and the two targets, where the second target may be null. A
 * completion handler then receives the same two targets when that job finishes, for any reason.
 */
fun H_2.copyToBoth(first: io.ktor.utils.io.D_2, second: io.ktor.utils.io.D_2?) {
    Se.J_2.F(Se.g0_2.a, T_2.b, null, zc.c_2(this, first, second, null), 2)
        .invokeOnCompletion(zc.d_2(first, second, 0))
}

/**
 * Collapses several scopes into one, skipping ue.m_2.b and expanding nested ue.a_2 chains. For
 * example, [ue.m_2.b, A, chain(B, C)] becomes a new chain of A, B and C.
 */
fun createChainedScope(debugName: String, scopes: List<ue.n_2>): ue.n_2 {
    val flattened = Ke.g_2<ue.n_2>()
    for (scope in scopes) {
        if (scope != ue.m_2.b) {
            // Nested chains are flattened into this one
            if (scope is ue.a_2) {
                flattened.addAll(scope.c)
            } else {
                flattened.add(scope)
            }
        }
    }
    // If nothing is left, ue.m_2.b is returned. A single remaining scope is returned as it is,
    // with no wrapper, and only two or more build a new chain under debugName.
    return when (flattened.size) {
        0 -> ue.m_2.b
        1 -> flattened[0]
        else -> ue.a_2(debugName, flattened.toTypedArray())
    }
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun fetchWebViewProviderFactory(): InvocationHandler {
    // On API 28 and later the public WebView.getWebViewClassLoader gives the loader directly.
    // Older versions read it from the object returned by WebView's getFactory method.
    val webViewClassLoader = if (Build.VERSION.SDK_INT >= 28) {
        WebView.getWebViewClassLoader()
    } else {
        val factory = try {
            val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
            // Setting isAccessible lets the reflective call bypass Java access checks, because
            // getFactory is not public. invoke(null) works because the method is static.
            getFactory.isAccessible = true
            getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            // All three reflective failures here are wrapped in an unchecked RuntimeException.
            // Failures in the lookup below are thrown unwrapped, as the @Throws list declares.
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        factory.javaClass.classLoader
    }
    // The class is loaded through the WebView provider's own class loader with initialize set to
    // false, and its static createWebViewProviderFactory is called. The result is cast to
    // InvocationHandler, which throws ClassCastException if it is any other type.
    return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader)
        .getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null) as InvocationHandler
}

@Composable
fun rememberScrollState(): C0_2 = rememberSaveable(saver = C0_2.i) { C0_2(0) }

/**
 * Chains two elements built from the same state: an input element whose orientation is chosen by
 * isVertical, then a ScrollingLayoutElement. Both get the same reverseScrolling and isVertical
 * values, so changing one call without the other would make them disagree.
 */
fun Modifier.scrollableModifier(
    scrollState: C0_2,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    enabled: Boolean,
    isVertical: Boolean
): Modifier =
    androidx.compose.foundation.a_2.j(
        this,
        scrollState,
        if (isVertical) l0_2.Vertical else l0_2.Horizontal,
        enabled,
        reverseScrolling,
        flingBehavior,
        scrollState.c,
        true,
        null,
        null
    ).then(
        ScrollingLayoutElement(
            scrollState,
            reverseScrolling,
            isVertical
        )
    )

suspend fun H_2.readRemainingContent() = A0.d_2.L(Q6.a_2.S(this))

/**
 * A preset that always scrolls vertically and forward, is always enabled, and passes no fling
 * behavior.
 */
fun Modifier.scrollModifier(scrollState: C0_2) =
    scrollableModifier(
        scrollState = scrollState,
        reverseScrolling = false,
        flingBehavior = null,
        enabled = true,
        isVertical = true
    )
