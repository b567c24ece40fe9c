/*
 * One Function2 type whose kind, fixed at construction, selects one of eight behaviours. These are
 * three Compose bodies (main screen, subscription action, subscription list), copying a response
 * header, filling two API requests, forwarding a drag change and applying a scroll delta. first
 * and second hold what each behaviour captured and are cast to the types its kind expects, so a
 * mismatched kind and payload fails with ClassCastException at invocation. The main body wires
 * view-model states and effects into the theme and hands startup routing to StartupStatusRouter.
 */
package app.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import app.actions.ActionHandler
import app.layout.LayoutInfo
import app.network.ApiClientFactory
import app.screens.ActionClick
import app.screens.ScreenComposableSingletons
import app.settings.LocaleProvider
import app.subscription.SubscriptionUiState
import app.subscription.manage.SubscriptionManager
import subscription.ui.SubscriptionComposables
import app.theme.Theme
import app.theme.Typographies
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionLatestItem
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mobile.app.Mobile1001Activity
import androidx.compose.ui.input.pointer.util.VelocityTracker
import io.ktor.http.URLBuilder
import io.ktor.client.engine.HttpClientEngine
import io.ktor.http.HeadersBuilder
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Kinds 0 to 6 each map to one branch of invoke; any other value, negatives included, falls
 * through to dispatchScroll.
 */
class MainScreenContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 1 instance for addHeader, with the Transfer-Encoding flag as first and the
     * header builder as second; engine is not stored.
     */
    constructor(transferEncoding: Ref.BooleanRef, engine: HttpClientEngine, response: HeadersBuilder) : this(1, transferEncoding, response)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compose kinds get the changed value as a Number and convert it with toInt before use.
        when (kind) {
            0 -> composeMain(p1 as Composer, (p2 as Number).toInt())
            1 -> addHeader(p1 as String, p2 as List<String>)
            2 -> composeSubscriptionAction(p1 as Composer, (p2 as Number).toInt())
            3 -> urlSubscriptionActivate(p1 as URLBuilder, p2 as URLBuilder)
            4 -> urlFavorites(p1 as URLBuilder, p2 as URLBuilder)
            5 -> composeSubscriptionList(p1 as Composer, (p2 as Number).toInt())
            // For kind 6 the drag offset is the Long field a of p2.
            6 -> sendDragEvent(p1 as PointerInputChange, (p2 as p0.a_2).a)
            else -> dispatchScroll((p1 as Number).toFloat(), (p2 as Number).toFloat())
        }
        // Every branch ends here, so the caller receives Unit whatever the kind.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeMain(composer: Composer, changed: Int) {
        // With changed = 2, 2 and 0xb is 2, so the body is skipped whenever the composer allows
        // skipping; with changed = 3 the masked value is 3 and the body always runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The controller from Oa.l_2.t0 is shared by MainContent, NavControllerEffect and
        // StartupStatusRouter, so all three act on one back stack.
        val navController = Oa.l_2.t0(emptyArray<Navigator<out NavDestination>>(), composer)
        val activity = first as Mobile1001Activity
        // Each view-model flow is passed through a.a_2.z with the composer, and its .value is read
        // later in this body or by MainContent.
        val windowState = a.a_2.z(activity.windowState, composer)
        val menuState = a.a_2.z(activity.viewModel.menuState, composer)
        val statusState = a.a_2.z(activity.viewModel.statusState, composer)
        val profileState = a.a_2.z(activity.viewModel.profileState, composer)
        composer.startReplaceGroup(1238668160)
        // On first composition the slot holds Composer.Empty, so a false MutableState is created
        // and stored; later compositions get the same object back, keeping the flag across
        // recompositions.
        var rememberedInitialized = composer.rememberedValue()
        if (rememberedInitialized === Composer.Empty) {
            rememberedInitialized = mutableStateOf(false)
            composer.updateRememberedValue(rememberedInitialized)
        }
        // This one State object goes to MainContent, ProcessEventEffect and StartupStatusRouter,
        // so all three see the same flag.
        val initialized = rememberedInitialized as State<Boolean>
        composer.endReplaceGroup()
        val dialogState = a.a_2.z(activity.viewModel.dialogState, composer)
        val messageState = a.a_2.z(activity.viewModel.messageState, composer)
        val baseState = a.a_2.z(activity.viewModel.mutableState.asStateFlow(), composer)
        val authState = a.a_2.z(activity.viewModel.authState, composer)
        val castState = a.a_2.z(activity.viewModel.castState, composer)
        val playerState = a.a_2.z(activity.viewModel.playerState, composer)
        val offlineState = a.a_2.z(activity.viewModel.offlineState, composer)
        val processEvent = activity.viewModel::processEvent
        // Each effect is handed to X.b_2.f beside the value it pairs with: the dialog event,
        // message events, view-model events, cast view model and nav controller.
        X.b_2.f(composer, dialogState.value.event, DialogStateEffect(activity, dialogState))
        val viewModel = activity.viewModel
        val messageEffect = MessageEffect(activity, messageState)
        X.b_2.f(composer, viewModel.messageEvents, messageEffect)
        val baseViewModel = activity.viewModel
        val eventsEffect = ViewModelEventsEffect(activity)
        X.b_2.f(composer, baseViewModel.events, eventsEffect)
        X.b_2.f(composer, activity.castViewModel, app.cast.CastEndedEffect(activity))
        val uiState = a.a_2.z(activity.viewModel.uiState, composer)
        X.b_2.f(composer, navController, NavControllerEffect(navController, uiState))

        val strings = Theme.strings
        val typographyHolder = Typographies.holder
        val localeCode = statusState.value.localeCode
        // Only the exact code "ar" selects the Arabic typography; any other code selects standard.
        // The holder is written on every composition, before AppTheme receives it.
        typographyHolder.typography.value = if (localeCode == "ar") Typographies.arabic else Typographies.standard
        Theme.AppTheme(
            strings,
            typographyHolder,
            f0.c_2.e(
                1460022727, composer,
                MainContent(
                    second as LayoutInfo, statusState, navController, processEvent, uiState, activity,
                    windowState, initialized, menuState, messageState, playerState, authState, baseState,
                    profileState, offlineState, castState
                )
            ),
            composer, 384, 0
        )

        val initializedValue = initialized.value
        composer.startReplaceGroup(1239222133)
        val processEventChanged = composer.changed(processEvent)
        var effect = composer.rememberedValue()
        // ProcessEventEffect is rebuilt only on first composition or when composer.changed reports
        // a different processEvent; otherwise the stored instance is reused.
        if (processEventChanged || effect === Composer.Empty) {
            effect = ProcessEventEffect(processEvent, initialized, activity.application)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceGroup()
        X.b_2.f(composer, initializedValue, effect as suspend (CoroutineScope) -> Unit)

        val status = statusState.value
        val initializedKey = initialized.value
        // The router receives the State objects themselves, so when it runs it reads their values
        // at that time.
        X.b_2.h(
            status,
            initializedKey,
            StartupStatusRouter(navController, activity, processEvent, initialized, statusState),
            composer
        )
    }

    /**
     * Header names are compared exactly, case included. Transfer-Encoding sets the flag in first
     * and its values are still copied. Upgrade throws before any value is added. An empty values
     * list adds nothing, but the flag is still set for Transfer-Encoding.
     */
    private fun addHeader(name: String, values: List<String>) {
        if (name == "Transfer-Encoding") {
            (first as Ref.BooleanRef).element = true
        } else if (name == "Upgrade") {
            throw rc.l_2("Upgrade", "non-upgrading response")
        }
        // Each value is passed on its own under the same name, so two values lead to two calls on
        // m.
        for (value in values) {
            (second as HeadersBuilder).m.i(name, value, true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeSubscriptionAction(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 16f
        )
        val measurePolicy = C.k0_2.a(C.o_2.e, j0.c_2.j, composer, 6)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = j0.a_2.d(composer, modifier)
        val factory = I0.h_2.b
        // Inlined layout node emission
        composer.startReusableNode()
        // A node is created only while inserting; on recomposition the existing node is reused,
        // and the setters below run in both cases.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        X.b_2.s(composer, measurePolicy, I0.h_2.f)
        X.b_2.s(composer, localMap, I0.h_2.e)
        val setKeyHash = I0.h_2.i
        // The compound key hash is written when the node is new or the stored value differs from
        // the current hash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            jb.a_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        X.b_2.s(composer, materialized, I0.h_2.c)
        composer.startReplaceGroup(1723620885)
        val actions = first as ActionHandler
        val actionsChanged = composer.changed(actions)
        var onClick = composer.rememberedValue()
        // Only a change in actions rebuilds ActionClick; a different second object alone keeps the
        // handler built with the earlier one.
        if (actionsChanged || onClick === Composer.Empty) {
            onClick = ActionClick(actions, second as State<*>, 0)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        s2.c_2.f(
            onClick as () -> Unit,
            null, false, null, null, null, null, null, null,
            ScreenComposableSingletons.actionLabel, composer, 805306368, 510
        )
        // Closes the node opened by startReusableNode; each start needs exactly one matching end.
        composer.endNode()
    }

    /**
     * The six request fields go into the JSON body under keys that match their property names.
     */
    private fun urlSubscriptionActivate(url: URLBuilder, it: URLBuilder) {
        Q6.a_2.u(url, "svod/subscription")
        val request = second as ActivateSubscriptionRequest
        val body = buildJsonObject {
            put("productId", request.productId)
            put("purchaseTime", request.purchaseTime)
            put("purchaseToken", request.purchaseToken)
            put("sourceId", request.sourceId)
            put("signature", request.signature)
            put("source", request.source)
        }

        val builder = first as HttpRequestBuilder
        // The body is set before configure runs, so configure works on a builder whose body is
        // already in place.
        builder.setBody(body)
        ApiClientFactory.configure(builder)
    }

    private fun urlFavorites(url: URLBuilder, it: URLBuilder) {
        // The locale is read from the provider each time the request is built, so a change takes
        // effect on the next request.
        url.j.r("locale", (second as LocaleProvider).locale)
        Q6.a_2.u(url, "svod/accounts/favorites")
        ApiClientFactory.configure(first as HttpRequestBuilder)
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeSubscriptionList(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The same fill modifier is used for the box and, with 16f added, for the column.
        val fillModifier = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = C.v_2.d(j0.c_2.a, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxModifier = j0.a_2.d(composer, fillModifier)
        // One node factory and one set of setters serve both nodes.
        val factory = I0.h_2.b
        // Inlined layout node emission for the outer box
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = I0.h_2.f
        X.b_2.s(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = I0.h_2.e
        X.b_2.s(composer, boxLocalMap, setLocalMap)
        val setKeyHash = I0.h_2.i
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            jb.a_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = I0.h_2.c
        X.b_2.s(composer, boxModifier, setModifier)

        val paddedModifier = androidx.compose.foundation.layout.a_2.j(fillModifier, 16f)
        val columnPolicy = C.C_2.a(C.o_2.g(24f), j0.c_2.m, composer, 6)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnModifier = j0.a_2.d(composer, paddedModifier)
        // Inlined layout node emission for the inner column
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        X.b_2.s(composer, columnPolicy, setMeasurePolicy)
        X.b_2.s(composer, columnLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            jb.a_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        X.b_2.s(composer, columnModifier, setModifier)

        val state = first as SubscriptionUiState
        SubscriptionComposables.LatestSubscriptionHeader(state.latest, composer, SubscriptionLatestResponse.`$stable`)
        // This is null when latest or its subscriptions list is null, and then no cards appear.
        // Otherwise id.n_2.C0 is applied and expired items are dropped, so three subscriptions
        // with one expired give two cards.
        val activeSubscriptions = state.latest?.subscriptions
            ?.let { subscriptions -> id.n_2.C0(subscriptions).filter { !it.isExpired } }
        // The replace group wraps the conditional loop so slots stay aligned whether zero or many
        // cards are emitted; every path reaches endReplaceGroup.
        composer.startReplaceGroup(-403387236)
        if (activeSubscriptions != null) {
            for (subscription in activeSubscriptions) {
                // Each card has its own replace group and so its own remembered handler, rebuilt
                // only when the manager changes.
                composer.startReplaceGroup(-239106777)
                val manager = second as SubscriptionManager
                val managerChanged = composer.changed(manager)
                var onAction = composer.rememberedValue()
                if (managerChanged || onAction === Composer.Empty) {
                    onAction = C.z0_2(manager, 22)
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()
                SubscriptionComposables.SubscriptionCard(
                    subscription,
                    onAction as Function3<*, *, *, *>,
                    composer,
                    SubscriptionLatestItem.`$stable`
                )
            }
        }
        composer.endReplaceGroup()
        // This endNode closes the inner column; the products check below runs inside the outer
        // box, which the final endNode closes.
        composer.endNode()
        composer.startReplaceGroup(-489775384)
        if (state.products.isEmpty()) {
            md.h_2.f(false, composer, 0, 1)
        }
        composer.endReplaceGroup()
        composer.endNode()
    }

    /**
     * Passes the change to Ra.f_2.m with the tracker from first. Then, only if field g of second
     * is non-null, it calls c on g with y.s_2 built from offset.
     */
    private fun sendDragEvent(change: PointerInputChange, offset: Long) {
        Ra.f_2.m(first as VelocityTracker, change)
        (second as y.K_2).g?.c(y.s_2(offset))
    }

    /**
     * first holds the total scrolled so far, and only the part beyond it is passed to a. The total
     * then grows by what a returns. For example, with total 10 and value 25, a receives 15. If a
     * returns 15 the total becomes 25; if it returns 5 the total becomes 15.
     */
    private fun dispatchScroll(value: Float, previous: Float) {
        val consumed = first as Ref.FloatRef
        val current = consumed.element
        consumed.element = (second as ScrollScope).a(value - current) + current
    }
}
