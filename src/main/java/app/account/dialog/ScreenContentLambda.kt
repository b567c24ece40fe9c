/*
 * Emits one of seven Compose UI fragments, chosen by the variant number, each time it is invoked
 * with a Composer and a changed-flags int. The variants are a title row over a list, a height- and
 * width-limited body passed to l1_2.a, an inset-padded content slot, a full-size container around
 * ScreenBodyLambda, a box stacking player views and overlays, a card, and a top bar over a search
 * field. The six captured values are untyped, and each branch casts them to the types it needs, so
 * the variant and the order of values given at construction must agree. Nested content is passed
 * on as further lambda objects built from the same captured values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account.dialog

import Q.l1_2
import U.e1_2
import actions.SearchActions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import appbar.AppTopBar
import components.CardContentLambda
import components.ProviderContentLambda
import controls.PlayerControlsState
import header.SearchHeader
import kotlin.jvm.internal.Lambda
import listing.ListItemsLambda
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import playerstate.PlayerUiState
import playerview.PlayerClickLambda
import playerview.PlayerViewLambda
import screens.ScreenBodyLambda
import search.SearchComposables
import search.SearchQueryLambda
import searchbar.SearchField
import searchstate.SearchUiState
import theme.LocalAppColors
import toolbar.ToolbarActionsLambda
import tv.app1001.android.R
import viewmodel.SearchViewModel
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import kotlinx.collections.immutable.ImmutableCollection
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.IntState

/**
 * The primary constructor stores values in slots first to sixth as given; any mismatch with what
 * the chosen variant casts to fails with a ClassCastException at invoke time, not at construction.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Builds variant 3, storing secondAction in the second slot and firstAction in the third.
     * Variant 3 then passes (first, third, second, ...) to ScreenBodyLambda, so the swap is undone
     * and ScreenBodyLambda receives controller, firstAction, secondAction, thirdAction,
     * firstCallback, secondCallback in that order.
     */
    constructor(
        controller: NavHostController?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?
    ) : this(controller, secondAction, firstAction, thirdAction, firstCallback, secondCallback, 3)

    /**
     * Builds variant 0 with first = title, second = listTitle, third = onIconClick, fourth =
     * primaryValue, fifth = secondaryValue, sixth = items. Variant 0 reads them back as
     * ListItemsLambda(listTitle, primaryValue, items, secondaryValue), so changing the order here
     * also requires changing that call.
     */
    constructor(
        title: String?,
        onIconClick: Function0<*>?,
        listTitle: String?,
        primaryValue: ImmutableCollection<Any?>?,
        items: List<*>?,
        secondaryValue: ImmutableCollection<Any?>?
    ) : this(title, listTitle, onIconClick, primaryValue, secondaryValue, items, 0)

    /**
     * p1 must be the Composer and p2 the changed-flags Number; every branch casts both before
     * doing anything else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skips the whole fragment only when the masked flags equal 2 and the composer
                // allows skipping. For example, p2 = 2 or 6 gives 2 and may skip, while p2 = 3
                // gives 3, which forces composition. Variants 1 and 2 mask with 3 instead of 0xb.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val rowModifier = Modifier.fillMaxWidth()
                val rowMeasurePolicy = C.k0_2.a(C.o_2.g, j0.c_2.k, composer, 54)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(rowModifier)
                val factory = ComposeUiNode.Constructor
                // Emits a layout node by hand. An existing node is reused when recomposing, and a
                // new one is created only while inserting. Everything emitted before the matching
                // endNode becomes a child of this node, so the order of these calls must stay as
                // it is.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only on insertion or when it differs from the
                // remembered value. This avoids reapplying an unchanged hash on each
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    composer.updateRememberedValue(compoundKeyHash)
                    composer.apply(compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                // The first slot holds the title as a String; it is turned into displayed text
                // through w4.d_2.e with no format arguments.
                val title = w4.d_2.e(first as String?, emptyArray<Any?>(), composer)
                val fontSize = Ka.c_2.L(20)
                val fontWeight = X0.z_2.d
                val titleModifier = Modifier.padding(end = 8.dp)
                composer.startReplaceGroup(-1647318738)
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceGroup()
                e1_2.a(
                    title, titleModifier, colors.textPrimary, fontSize, null, fontWeight, null, 0L, null,
                    TextAlign.Start, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512
                )
                // The third slot, which holds the onIconClick action from the secondary
                // constructor, is passed here together with the shared icon content from
                // DialogSingletons.
                U.n0_2.d(
                    third as Function0<*>?, null, false, null, null, DialogSingletons.iconButtonContent,
                    composer, 196608, 30
                )
                // Ends the row node, so the list below is emitted as its sibling and not inside
                // the row.
                composer.endNode()
                val listState = E.L_2.a(composer)
                val horizontalAlignment = j0.c_2.m
                val verticalArrangement = C.o_2.g(24f)
                // The list content is a ListItemsLambda in variant 3, built from the list title
                // and the three collections. The state comes from E.L_2.a, and the arrangement is
                // built from 24f.
                Ia.n_2.m(
                    null, listState, null, false, verticalArrangement, horizontalAlignment, null, false,
                    ListItemsLambda(second as String?, fourth as ImmutableCollection<Any?>?, sixth as List<*>?, fifth as ImmutableCollection<Any?>?, 3),
                    composer, 221184, 205
                )
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The fourth slot must be a Q.N0_2. The limits below are pixel values read from it
                // and converted to dp through its a member, used as the density.
                val menuScope = fourth as Q.N0_2
                val menuHeight = menuScope.b.j()
                val density = menuScope.a
                val maxHeight = with(density) { menuHeight.toDp() }
                // The limits are added to the caller's modifier from the fifth slot, after
                // whatever that modifier already contains.
                val menuModifier = (fifth as Modifier)
                    .heightIn(max = maxHeight)
                    .width(with(density) { menuScope.c.j().toDp() })
                l1_2.a(
                    first as MutableTransitionState<Boolean>?, second as MutableState<*>?, third as w.C0_2?, menuModifier,
                    sixth as ComposableLambda?, composer, 48
                )
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val windowInsets = first as WindowInsets
                val measureScope = second as SubcomposeMeasureScope
                val insets = windowInsets.asPaddingValues(measureScope)
                // The top inset is applied only when the third list is empty; a non-empty list
                // gives 0.dp.
                val top = if ((third as ArrayList<*>).isEmpty()) insets.calculateTopPadding() else 0.dp
                // The bottom padding uses the fifth slot, in pixels, only when the fourth list is
                // non-empty and fifth is non-null. For example, 112 px at density 2 gives 56.dp.
                // Otherwise the inset bottom is used.
                val bottom = if (!(fourth as ArrayList<*>).isEmpty() && fifth != null) {
                    with(measureScope) { (fifth as Int).toDp() }
                } else {
                    insets.calculateBottomPadding()
                }
                // Start and end are resolved against the scope's layout direction, so
                // right-to-left layouts swap the left and right insets correctly.
                val start = insets.calculateStartPadding(measureScope.layoutDirection)
                val end = insets.calculateEndPadding(measureScope.layoutDirection)
                // The computed padding is the only argument given to the sixth-slot content, which
                // must therefore accept a PaddingValues.
                val innerPadding = PaddingValues(start, top, end, bottom)
                (sixth as ComposableLambda).invoke(innerPadding, composer, 0)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val fillModifier = Modifier.fillMaxSize()
                // A full-size container whose content is a ScreenBodyLambda receiving the six
                // values in constructor order. The composable lambda is keyed by a fixed integer,
                // so it keeps its identity across recompositions.
                s2.c_2.j(
                    fillModifier, null, null, null, null, null, 0, false, null, null, 0.0f, 0L, 0L, 0L, 0L,
                    f0.c_2.e(
                        309677640, composer,
                        ScreenBodyLambda(
                            first as NavHostController?, third as Function0<*>?, second as Function0<*>?,
                            fourth as Function0<*>?, fifth as Function1<*, *>?, sixth as Function1<*, *>?
                        )
                    ),
                    composer, 6, 196608, 32766
                )
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val fillModifier = Modifier.fillMaxSize()
                // topStart is used both for the box measure policy and for placing the back
                // element further down.
                val topStart = j0.c_2.a
                val boxMeasurePolicy = C.v_2.d(topStart, false)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(fillModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    composer.updateRememberedValue(compoundKeyHash)
                    composer.apply(compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val activity = first as BitmovinPlayerActivity
                // The first interop view, created through PlayerViewLambda variant 1, is emitted
                // first, so it sits beneath everything added later in the box.
                androidx.compose.ui.viewinterop.a_2.a(PlayerViewLambda(activity, 1), fillModifier, null, composer, 48, 4)
                val uiState = second as MutableState<*>
                // The playback bar reads the current PlayerUiState from the second slot and fills
                // the width. Its alignment comes from j0.c_2.h, and its bottom padding is the Dp
                // held in the third-slot State.
                activity.PlaybackBar(
                    (uiState.value as PlayerUiState).playback,
                    boxScope.a(Modifier.fillMaxWidth(), j0.c_2.h)
                        .padding(bottom = (third as State<*>).value as Dp),
                    composer,
                    512
                )
                // A second interop view, from PlayerViewLambda variants 2 and 3, is layered above
                // the playback bar.
                androidx.compose.ui.viewinterop.a_2.a(
                    PlayerViewLambda(activity, 2), fillModifier, PlayerViewLambda(activity, 3), composer, 48, 0
                )
                // The conditional back element is wrapped in its own replace group, so showing and
                // hiding it does not disturb the slot positions of the content after it. It is
                // padded 12dp at the start and 20dp at the top, and clicks go to PlayerClickLambda
                // variant 0.
                composer.startReplaceGroup(-950029731)
                if ((uiState.value as PlayerUiState).showBackButton) {
                    U.D_2.b(
                        yd.a_2.z(), "",
                        boxScope.a(Modifier, topStart)
                            .padding(start = 12.dp, top = 20.dp)
                            .clickable(onClick = PlayerClickLambda(activity, 0)),
                        0L, composer, 48, 8
                    )
                }
                composer.endReplaceGroup()
                // Forces left-to-right layout for the controls content, whatever the surrounding
                // layout direction is.
                val layoutDirection = LocalLayoutDirection provides LayoutDirection.Ltr
                X.b_2.a(
                    layoutDirection,
                    f0.c_2.e(
                        2078048696, composer,
                        ProviderContentLambda(
                            fourth as PlayerControlsState?, 13, fifth as MutableState<*>?, sixth as MutableState<*>?
                        )
                    ),
                    composer, 56
                )
                // Closes the box node opened above; every player layer must be emitted before this
                // call.
                composer.endNode()
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The card fills the width of the caller's modifier from the first slot. Its
                // colour is cardBackground from LocalAppColors, and its content is a
                // CardContentLambda built from the other five slots.
                val cardModifier = (first as Modifier).fillMaxWidth()
                val shape = K.g_2.a(20)
                composer.startReplaceGroup(-1647318738)
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceGroup()
                val cardColor = colors.cardBackground
                t6.a_2.b(
                    cardModifier, shape, cardColor, null, 0.0f,
                    f0.c_2.e(
                        159018039, composer,
                        CardContentLambda(
                            second as IntState?, third as Function0<*>?, fourth as X.k0_2?,
                            fifth as MutableState<*>?, sixth as MutableState<*>?
                        )
                    ),
                    composer, 1572864, 56
                )
                Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The same 8dp is used for the column padding and again for the field padding, so
                // the field ends up 16dp from each edge of the parent.
                val horizontalPadding = 8.dp
                val columnModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
                val columnMeasurePolicy = C.C_2.a(C.o_2.c, j0.c_2.m, composer, 0)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    composer.updateRememberedValue(compoundKeyHash)
                    composer.apply(compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1647318738)
                val colors = composer.consume(LocalAppColors)
                composer.endReplaceGroup()
                val barColor = colors.barBackground
                val header = third as SearchHeader?
                val titleContent = f0.c_2.e(-1171264729, composer, C.z0_2(header as Any?, 19))
                val navigationContent = SearchComposables.navigationContent
                val searchActions = fifth as SearchActions?
                val layoutDirection = fourth as LayoutDirection?
                val uiState = sixth as MutableState<*>
                // The top bar uses barColor from LocalAppColors and the shared navigation content.
                // Its actions are a ToolbarActionsLambda built from the layout direction, the
                // search actions and the UI state.
                AppTopBar(
                    null, barColor, 0L, titleContent, navigationContent,
                    f0.c_2.e(1121590825, composer, ToolbarActionsLambda(layoutDirection, 14, searchActions, uiState)),
                    composer, 224256, 5
                )
                // Reading uiState.value here subscribes this fragment to state changes, so a new
                // query triggers recomposition.
                val query = (uiState.value as SearchUiState).query
                composer.startReplaceGroup(858594887)
                val viewModel = first as SearchViewModel?
                val viewModelChanged = composer.changed(viewModel)
                var onQueryChange = composer.rememberedValue()
                if (viewModelChanged || onQueryChange === Composer.Empty) {
                    onQueryChange = SearchQueryLambda(viewModel, 0)
                    composer.updateRememberedValue(onQueryChange)
                }
                val queryChangeHandler = onQueryChange as Function1<*, *>
                composer.endReplaceGroup()
                val placeholder = w4.d_2.c(R.string.search, composer, 0)
                val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
                // The second slot supplies the FocusRequester, and the placeholder comes from the
                // search string resource.
                SearchField(query, queryChangeHandler, second as FocusRequester?, placeholder, fieldModifier, null, composer, 24960)
                composer.endNode()
                Unit
            }
        }
    }
}
