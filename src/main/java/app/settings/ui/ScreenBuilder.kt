/*
 * Implements a one-argument callback that does one of twelve jobs, picked by kind, using the five
 * captured values first to fifth. Each branch casts the captured values and the argument to the
 * types that branch needs, so a value of the wrong type for the chosen kind fails with a
 * ClassCastException only when invoke runs. Kinds 7, 9 and 10 register routes on a navigation
 * graph, kinds 0 and 3 add items to a lazy list, kind 1 draws a text cursor, and kind 8 installs
 * plugins on a client config. Kinds 5 and 6 return a DisposableResult wrapping what they set up.
 * The remaining kinds update captured refs or a state object in place.
 */
package app.settings.ui

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import app.asset.ui.ListItemLookup
import app.callbacks.ChainedConfigLambda
import app.callbacks.DisposableResult
import app.callbacks.HandlerLambda
import app.callbacks.ValueChangeLambda
import app.cast.StateCallback
import app.content.RouteContentLambda
import app.error.InitErrorContent
import app.http.PluginSettings
import app.http.plugin.AuthPluginConfig
import app.http.plugin.CallbackHandler
import app.http.plugin.DefaultPluginConfigurer
import app.ui.screens.ScreenContentLambda
import app.language.LanguageSelectionContent
import app.main.actions.MainActivityState
import app.navigation.ActivityAction
import app.navigation.ActivityCallback
import app.navigation.NavigateAction
import app.network.RequestSetup
import app.profile.ProfileContent
import app.purchase.PurchaseAction
import app.references.BoundActionReference
import app.references.BoundFunctionReference
import app.ui.components.SectionContent
import app.ui.list.ListItemContent
import app.ui.main.MainNavigation
import app.voucher.VoucherResultAction
import app.voucher.VoucherRouteAction
import app1001.common.domain.model.cms.Page
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import mobile.app.Mobile1001Activity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

/**
 * Single-argument callback whose behaviour is selected by [kind]; the five captured
 * values are interpreted differently for each kind.
 */
class ScreenBuilder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the kind 9 callback; actionDispatcher is stored in first and page in second, which
     * matches the casts in the kind 9 branch.
     */
    constructor(
        page: Page,
        actionDispatcher: Function0<*>,
        navigateBack: Function0<*>,
        exitMiniToFull: Function0<*>,
        selectLanguage: BoundFunctionReference
    ) : this(actionDispatcher, page, navigateBack, exitMiniToFull, selectLanguage, 9)

    /**
     * Builds the kind 0 callback; the three sections become list items in the order firstSection,
     * secondSection, thirdSection, and content runs after them.
     */
    constructor(
        content: Function2<*, *, *>,
        listState: LazyListState,
        firstSection: f0.b_2,
        secondSection: f0.b_2,
        thirdSection: f0.b_2
    ) : this(content, listState, firstSection, secondSection, thirdSection, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The result depends on kind: Unit for kinds 0 to 4 and 7 to 10, a DisposableResult for
        // kinds 5 and 6, and a Boolean for every other kind.
        return when (kind) {
            0 -> {
                val scope = value as LazyListScope
                scope.item(content = f0.b_2(-616770516, SectionContent(third as f0.b_2, 5), true))
                scope.item(content = f0.b_2(-530378781, SectionContent(fourth as f0.b_2, 6), true))
                scope.item(content = f0.b_2(-266357916, SectionContent(fifth as f0.b_2, 7), true))
                (first as Function2<LazyListScope, LazyListState, Any?>).invoke(scope, second as LazyListState)
                Unit
            }
            1 -> {
                val drawScope = value as s0.c_2
                drawScope.n0()
                val cursorAlpha = (first as N.m_2).c.j()
                // Drawing is skipped entirely when the alpha read from first is exactly zero.
                if (cursorAlpha != 0.0f) {
                    val selection = (third as Y0.w_2).b
                    val rangeOffset = T0.K_2.c
                    // The selection is a packed Long, and shr 32 takes its high 32 bits as the
                    // offset passed to the mapping held in second.
                    val transformedOffset = (second as Y0.p).C((selection shr 32).toInt())
                    val layoutResult = (fourth as L.e0_2).d()
                    // Without a layout result, the cursor falls back to an empty rect at the
                    // origin.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(transformedOffset)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = Ia.j_2.S(floor(drawScope.a0(L.u0_2.a)), 1.0f)
                    val halfWidth = cursorWidth / 2
                    val clampedX = Ia.j_2.S(
                        Ia.j_2.U(
                            cursorRect.a + halfWidth,
                            Float.fromBits((drawScope.getSize_NH_jbRc() shr 32).toInt()) - halfWidth
                        ),
                        halfWidth
                    )
                    // Odd widths are centred on a half pixel so the line stays sharp
                    val cursorX = if (cursorWidth.toInt() % 2 == 1) {
                        // For example, a width of 3 and an x of 10.7 give 10.5.
                        floor(clampedX) + 0.5f
                    } else {
                        // Even widths snap to a whole pixel; Math.rint rounds ties to the even
                        // integer, so 2.5 becomes 2.0.
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    // Packs the raw bits of x into the high half and the rect's b value into the
                    // low half; the 0xffffffff mask stops a negative low float from sign-extending
                    // over the high half.
                    val start = (cursorX.toRawBits().toLong() shl 32) or
                        (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                    // End keeps the same x and takes the rect's d value, so the two points differ
                    // only in their low half.
                    val end = (cursorX.toRawBits().toLong() shl 32) or
                        (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                    s0.f_2.f0(drawScope, fifth as Brush, start, end, cursorWidth, cursorAlpha, 432)
                }
                Unit
            }
            2 -> {
                val state = value as N.w_2
                // The value read here may be null, and in that case e, f and g are set to null
                // rather than keeping earlier values.
                val platform = (second as N.f_2).a
                state.h = first as Y0.w_2
                state.i = third as Y0.j_2
                state.c = fourth as ValueChangeLambda
                state.d = fifth as L.E_2
                state.e = platform?.b
                state.f = platform?.c
                state.g = if (platform != null) I0.e_2.i(platform, J0.A0_2.s) as J0.t1_2 else null
                Unit
            }
            3 -> {
                val scope = value as LazyListScope
                val items = first as List<Any?>
                val size = items.size
                val contentType = ListItemLookup(items, 2)
                val itemAction = fifth as NavigateAction
                val content = ListItemContent(
                    items,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    itemAction
                )
                // Adds one entry for each element of first, with no key function, so Compose keys
                // the items by position.
                scope.items(size, null, contentType, f0.b_2(-632812321, content, true))
                Unit
            }
            4 -> {
                val entry = value as P3.l_2
                (first as Ref.BooleanRef).element = true
                val entries = second as ArrayList<P3.l_2>
                val index = entries.indexOf(entry)
                val popped: List<P3.l_2>
                // When entry is found in second, the slice from the index stored in third up to
                // and including entry is taken, and third moves past it. For example, a stored 2
                // and an entry at index 4 give elements 2, 3 and 4 and store 5. subList throws
                // when the stored index exceeds index + 1.
                if (index != -1) {
                    val lastIndex = third as Ref.IntRef
                    val from = lastIndex.element
                    val to = index + 1
                    popped = entries.subList(from, to)
                    lastIndex.element = to
                } else {
                    // An entry missing from second gives an empty list and leaves third unchanged.
                    popped = emptyList()
                }
                val destination = entry.b
                (fourth as P3.s_2).a(destination, fifth as Bundle, entry, popped)
                Unit
            }
            5 -> {
                // The callback wraps the state in fifth; it is passed to second together with the
                // key in third and the contract in fourth.
                val callback = com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(
                    fifth as MutableState<Any?>,
                    19
                )
                val contract = fourth as androidx.fragment.app.Q_2
                val launcher = (second as h.h_2).d(third as String, contract, callback)
                val holder = first as f.a_2
                // Holder keeps the returned launcher, and the result handed back is a
                // DisposableResult built around holder.
                holder.a = launcher
                DisposableResult(holder, 12)
            }
            6 -> {
                val popup = first as k1.q_2
                val layoutParams = popup.g
                // The popup is added to its own f view with its stored layout params before its f
                // method receives the other four captured values.
                popup.f.addView(popup, layoutParams)
                popup.f(second as Function0<*>, third as k1.u_2, fourth as String, fifth as g1.m_2)
                DisposableResult(popup, 15)
            }
            7 -> {
                // Registers three routes on the graph in order: splash, then main under the
                // main_destination route, then init-error with an applicationStatus query
                // argument.
                val graph = value as P3.H_2
                val splashState = third as MutableState<Any?>
                val splashCallback = StateCallback(splashState, 25)
                val splashContent = RouteContentLambda(splashCallback, 24)
                La.i_2.u(graph, "splash", null, null, f0.b_2(1582675775, splashContent, true), 6)
                val activity = first as Mobile1001Activity
                // Each of these lines reads activity.viewModel again; the names only show which
                // flow or source each argument to MainNavigation comes from.
                val navigationViewModel = activity.viewModel
                val connectivitySource = activity.viewModel
                val vpnSource = activity.viewModel
                val applicationStateSource = activity.viewModel
                val safeModeSource = activity.viewModel
                val castDelegate = activity.castDelegate
                val authSource = activity.viewModel
                val castErrorSource = activity.viewModel
                val languageTarget = activity.viewModel
                // Bound references capture the view model read at this point as their receiver.
                val changeLanguage = languageTarget::changeLanguage
                val reloadTarget = activity.viewModel
                val reloadConfiguration = reloadTarget::reloadConfiguration
                val subscriptionSource = activity.viewModel
                val navigateReference = fourth as BoundFunctionReference
                // Both navigate actions wrap the same reference from fourth and differ only in the
                // kind they receive, 0 or 1.
                val firstNavigate = NavigateAction(navigateReference, 0)
                val secondNavigate = NavigateAction(navigateReference, 1)
                val handler = HandlerLambda(navigateReference, 26)
                val activityAction = ActivityAction(activity, 1)
                val activityCallback = ActivityCallback(activity, 1)
                val connectivityManager = connectivitySource.connectivityManager
                val vpnDetector = vpnSource.vpnDetector
                val applicationStateFlow = applicationStateSource.applicationStateFlow
                val intentState = second as MutableState<Any?>
                val authStateFlow = authSource.authStateFlow
                val userSubscriptionTypeFlow = subscriptionSource.userSubscriptionTypeFlow
                val castErrorFlow = castErrorSource.castErrorFlow
                val safeModeActivationFlow = safeModeSource.safeModeActivationFlow
                La.i_2.Q(
                    graph, "main_destination", "main", null, null,
                    MainNavigation(
                        applicationStateFlow, castErrorFlow, connectivityManager, vpnDetector, castDelegate,
                        navigationViewModel, userSubscriptionTypeFlow, intentState, authStateFlow,
                        firstNavigate, secondNavigate, changeLanguage, reloadConfiguration, handler,
                        activityAction, safeModeActivationFlow, activityCallback
                    ),
                    12
                )
                val initErrorSource = activity.viewModel
                val retryAction = ActivityAction(activity, 2)
                // The flag is read once from the current value of fifth when this branch runs, so
                // later changes to that state are not seen by this route; fifth must hold a
                // MainActivityState.
                val initErrorFlag = ((fifth as MutableState<Any?>).value as MainActivityState).initErrorFlag
                val initStateFlow = initErrorSource.applicationStateFlow
                val initErrorContent = InitErrorContent(initStateFlow, retryAction, initErrorFlag)
                La.i_2.u(
                    graph, "init-error?status={applicationStatus}", null, null,
                    f0.b_2(798662052, initErrorContent, true), 6
                )
                Unit
            }
            8 -> {
                val config = value as Jb.h_2
                // The existing d value is captured into a ChainedConfigLambda that replaces it, so
                // d must already be a non-null Function1 or the cast fails.
                val previous = config.d
                config.d = ChainedConfigLambda(2, previous as Function1<*, *>)
                val headers = fourth as Map<*, *>
                val endpoint = third as String
                val requestSetup = RequestSetup(26, endpoint, headers)
                val pluginMarker = Pb.h_2.a
                // Installs, in order, the request setup built from the endpoint and headers, the
                // callback handler from fifth, the default configurer, the entry keyed by first,
                // and the auth config from second.
                config.a(Pb.g_2.b, Jb.i_2(requestSetup, 15))
                val callbackPlugin = Sb.h_2.c
                val pluginSettings = fifth as PluginSettings
                config.a(callbackPlugin, CallbackHandler(pluginSettings, 1))
                config.g = true
                config.a(Tb.l_2.e, DefaultPluginConfigurer.DEFAULT)
                config.a(first as Qb.d_2, Jb.b_2.j)
                config.a(io.ktor.client.plugins.auth.g_2.b, second as AuthPluginConfig)
                Unit
            }
            9 -> {
                val graph = value as P3.H_2
                val navigateBack = third as Function0<*>
                val actionDispatcher = first as Function0<*>
                val page = second as Page
                // Registers the profile route and then the language selection route, both from the
                // values stored by the five-argument constructor.
                val profileContent = ProfileContent(page, actionDispatcher, navigateBack)
                La.i_2.u(graph, "profile_destination", null, null, f0.b_2(-1119166127, profileContent, true), 6)
                val exitMiniToFull = fourth as Function0<*>
                val selectLanguage = fifth as BoundFunctionReference
                val languageContent = LanguageSelectionContent(exitMiniToFull, selectLanguage, 1)
                La.i_2.u(
                    graph, "profile/languageSelection", null, null,
                    f0.b_2(-1096281016, languageContent, true), 6
                )
                Unit
            }
            10 -> {
                val graph = value as P3.H_2
                val primaryVoucherAction = second as VoucherRouteAction
                val secondaryVoucherAction = third as VoucherRouteAction
                val reference = first as BoundActionReference
                val purchaseAction = fourth as PurchaseAction
                val resultAction = fifth as VoucherResultAction
                // The content lambda gets kind 3 and receives the primary voucher action ahead of
                // the reference from first.
                val voucherContent = ScreenContentLambda(
                    3, primaryVoucherAction, reference, secondaryVoucherAction, purchaseAction, resultAction
                )
                La.i_2.u(graph, "voucher_destination", null, null, f0.b_2(-1205115795, voucherContent, true), 6)
                Unit
            }
            else -> {
                // Covers every kind outside 0 to 10; value must be a Number.
                val delta = (value as Number).toFloat()
                val scrollNode = first as T2.q_2
                val offset = T2.q_2.g(scrollNode.f as Channel<Any>)
                // When the lookup on scrollNode.f gives null, no ref is touched and the branch
                // returns false.
                if (offset != null) {
                    scrollNode.h(offset)
                    val accumulated = second as Ref.ObjectRef<y.a0_2>
                    // Second keeps a running total across calls, and its element is replaced by
                    // the combined value each time.
                    val total = accumulated.element.a(offset)
                    accumulated.element = total
                    val packed = total.a
                    val scrollingLogic = fourth as y.R0_2
                    // Third receives the consumed amount, and fifth receives the negation of the
                    // y.Z_2 check applied to consumed minus delta.
                    val consumed = scrollingLogic.f(scrollingLogic.d(packed))
                    (third as Ref.FloatRef).element = consumed
                    (fifth as Ref.BooleanRef).element = !y.Z_2.a(consumed - delta)
                }
                // Returns true whenever an offset was found, whatever amount was consumed.
                offset != null
            }
        }
    }
}
