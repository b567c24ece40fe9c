/*
 * Runs one of many small composable or callback bodies behind a two-argument function type. The
 * constructor sets switchId, and first, second and third hold the values each body reads. In most
 * branches p1 is a Compose Composer and p2 the changed flags. These branches either skip or build
 * layout nodes by hand, or they call shared components such as tabs, dialogs, list rows, switches
 * and sheets. Case 9 turns two float positions into an interpolated value, case 16 fills in a
 * rating HTTP request, and the default branch passes a scroll delta to a ScrollableNode. Every
 * capture is cast where it is used, so the constructor call must store the types its branch
 * expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen.content

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import animation.Fades
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.download.DownloadItem
import callbacks.CheckedChangeLambda
import checks.Preconditions
import collections.MapLookups
import com.google.accompanist.pager.PagerState
import common.CallbackLambda
import common.ItemActionLambda
import common.SheetContent
import common.TabSelectLambda
import components.AppComponents
import composables.ComposableLambda
import composables.ComposableLambdas
import decor.Separators
import details.ContentDetailsViewModel
import dialogs.Dialogs
import downloads.DownloadGroup
import downloads.DownloadIcons
import downloads.DownloadTitleLambda
import downloads.DownloadTrailingLambda
import downloads.DownloadsViewModel
import draw.OutlineCutoutLambda
import fonts.FontWeights
import geometry.Size
import gestures.ScrollableNode
import gestures.ScrollingLogic
import images.GradientDrawLambda
import images.NetworkImages
import input.TextFieldValue
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.ktor.util.reflect.typeInfoImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import layout.LayoutHelpers
import loading.LoadingOverlays
import material.Colors
import material.ComposerGroups
import material.DefaultSwitchColors
import material.FieldSlots
import material.FractionalThreshold
import material.LocalColors
import material.LocalContentColor
import material.LocalDefaultContentColor
import material.MenuDefaults
import material.OutlinedFieldDefaults
import material.PaddedContentLambda
import material.SlotLambda
import material.Switches
import material.Tabs
import material.Texts
import navigation.AppNavigator
import network.RequestSettings
import palette.AppPalette
import platform.AndroidUriHandler
import platform.CommonLocals
import playback.ControlsState
import player.PlayerOverlays
import player.PlayerViewModel
import player.ViewModelActionLambda
import presentation.DownloadSettingsViewModel
import presentation.PlayerUiState
import profile.ProfileRows
import ratings.RatingRequest
import res.StringResources
import resources.TextFormats
import runtime.BoundAction
import runtime.ComposeSupport
import app.dispatch2.ComposerImpl
import androidx.compose.runtime.MutableState
import screens.ScreenSlotLambda
import scroll.ScrollState
import settings.AppInfo
import settings.DownloadSettingsSlots
import settings.SettingsRows
import sheets.SheetState
import sheets.Sheets
import shared.Widgets
import state.DownloadSettingsState
import style.TextAlignment
import subscriptions.BenefitRows
import subscriptions.SubscriptionPlan
import subscriptions.SubscriptionTopBarLambda
import support.SharedOps
import tabs.TabSelectAction
import tabs.TabTitleLambda
import theme.AppColors
import theme.LocalAppColors
import toolbar.TopBars
import tv.app1001.android.R
import widgets.Dividers
import widgets.StyledText

/**
 * Several composable and callback lambdas merged into one class. The [switchId] selects the body that is run.
 */
@Suppress("UNCHECKED_CAST")
class ContentScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 18 have their own bodies, and any other value,
     * negative ones included, runs the scroll-dispatch branch. It is set once in a constructor and
     * never reassigned.
     */
    @JvmField
    val switchId: Int

    /**
     * second, first and third are the values a branch works on, and their types depend on
     * switchId. Each branch casts them directly, so a constructor call that stores the wrong type
     * for its id fails with a ClassCastException only when invoke runs.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(switchId: Int, second: Any?, first: Any?, third: Any?, unused: Boolean) : super(2) {
        // Stores the branch id and the three captures exactly as passed, so the caller picks which
        // branch the captures serve.
        this.switchId = switchId
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Sets up the outlined-field border box (case 10). The label size state goes in first, the
     * padding in third and the optional inner content in second, matching the casts in that
     * branch.
     */
    constructor(labelSize: MutableState<*>, padding: PaddingValues, content: Function2<*, *, *>?) : super(2) {
        switchId = 10
        first = labelSize
        third = padding
        second = content
    }

    /**
     * Takes the first capture ahead of the branch id. Otherwise it stores the values exactly as
     * passed, like the first constructor.
     */
    constructor(first: Any?, switchId: Int, second: Any?, third: Any?) : super(2) {
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Sets up the titled dialog (case 0). The title goes in first, the dialog content in second
     * and the dismiss callback in third, which is the order Dialogs.titledDialog receives them.
     */
    constructor(title: String, content: Function2<*, *, *>, onDismiss: Function0<*>) : super(2) {
        switchId = 0
        first = title
        second = content
        third = onDismiss
    }

    /**
     * Sets up the download settings screen (case 15). The callback passed as onBack goes in first,
     * the settings state holder in second and the DownloadSettingsViewModel in third.
     */
    constructor(onBack: Function0<*>, state: MutableState<*>, viewModel: DownloadSettingsViewModel) : super(2) {
        switchId = 15
        first = onBack
        second = state
        third = viewModel
    }

    /**
     * Dispatches on switchId. In composable branches p1 is the Composer and p2 the changed flags
     * as a Number. In case 9 both are float positions, in case 16 both are URLBuilders, and in the
     * default branch p1 is the new scroll value. empty is the Composer.Empty value that remembered
     * slots hold before first use, and boxScope lets branches call BoxScope.align when building
     * modifiers.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = Composer.Empty
        val boxScope = BoxScopeInstance
        when (switchId) {
            0 -> {
                val composer = p1 as Composer
                // The masked flags equal 2 when no input is marked as changed. Only then, and only
                // if the composer allows skipping, does skipToGroupEnd keep the earlier output and
                // return without emitting anything. In every other case the body runs. Most
                // composable branches below open with this same check.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                Dialogs.titledDialog(first as String, second as (Composer, Int) -> Unit, third as () -> Unit, composer, 0)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a full-width top bar of TopBars.height with 8dp side padding. It is a box
                // holding three rows, aligned to the start, the centre and the end. The first,
                // second and third captures supply the RowScope content of those rows in that
                // order.
                val center = Alignment.Center
                val modifier = Modifier.fillMaxWidth(1.0f).height(TopBars.height).padding(horizontal = 8.dp)
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                // Emits a layout node. A new node is created only while the composer is inserting;
                // otherwise the node already at this slot is reused. The measure policy,
                // composition locals, key hash and modifier are then applied in that order. Each
                // node opened this way has to be closed with end(true), or every later group would
                // nest under it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeSupport.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeSupport.set(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written only on first insertion or when the remembered
                // value differs from it. A recomposition with the same key therefore skips the
                // update.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeSupport.set(composer, boxModifier, setModifier)
                val start = Arrangement.Start
                val centerVertically = Alignment.CenterVertically
                // The start row fills the box height and is pinned to the box's start edge. Its
                // children are vertically centred on the bar.
                val startModifier = with(boxScope) { Modifier.fillMaxHeight().align(Alignment.CenterStart) }
                val startPolicy = rowMeasurePolicy(start, centerVertically, composer, 54)
                val startHash = composer.compoundKeyHash
                val startLocalMap = composer.currentCompositionLocalMap
                val startRowModifier = composer.materializeModifier(startModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, startPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, startLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != startHash) {
                    SharedOps.updateCompositeKeyHash(startHash, composer, startHash, setKeyHash)
                }
                ComposeSupport.set(composer, startRowModifier, setModifier)
                val rowScope = RowScopeInstance
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
                // Closes the start row node, so the centre row built next is a sibling inside the
                // same box and not a child of the start row.
                composer.end(true)
                val centerArrangement = Arrangement.Center
                // The centre row spans the full width and uses centred arrangement. Its content
                // stays centred on the bar whatever the widths of the start and end rows, because
                // box children overlap and do not push each other.
                val centerModifier = with(boxScope) { Modifier.fillMaxWidth(1.0f).align(center) }
                val centerPolicy = rowMeasurePolicy(centerArrangement, centerVertically, composer, 54)
                val centerHash = composer.compoundKeyHash
                val centerLocalMap = composer.currentCompositionLocalMap
                val centerRowModifier = composer.materializeModifier(centerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, centerPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, centerLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != centerHash) {
                    SharedOps.updateCompositeKeyHash(centerHash, composer, centerHash, setKeyHash)
                }
                ComposeSupport.set(composer, centerRowModifier, setModifier)
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
                composer.end(true)
                val end = Arrangement.End
                // The end row mirrors the start row: it fills the bar height and is pinned to the
                // box's end edge.
                val endModifier = with(boxScope) { Modifier.fillMaxHeight().align(Alignment.CenterEnd) }
                val endPolicy = rowMeasurePolicy(end, centerVertically, composer, 54)
                val endHash = composer.compoundKeyHash
                val endLocalMap = composer.currentCompositionLocalMap
                val endRowModifier = composer.materializeModifier(endModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, endPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, endLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != endHash) {
                    SharedOps.updateCompositeKeyHash(endHash, composer, endHash, setKeyHash)
                }
                ComposeSupport.set(composer, endRowModifier, setModifier)
                (third as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
                // The first end closes the end row, and the second closes the outer box opened at
                // the start of this branch.
                composer.end(true)
                composer.end(true)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Emits one tab for each entry in the ContentDetailsTabType list, using the
                // entry's position in the list as its pager page. indexOf returns the first match,
                // so if a type appeared twice, both of its tabs would map to the first page.
                val list = first as ArrayList<ContentDetailsTabType>
                for (type in list) {
                    val indexOf = list.indexOf(type)
                    val ordinal = type.ordinal
                    val viewModel = third as ContentDetailsViewModel
                    val state = second as PagerState
                    // Only ordinals 1 and 2 draw a tab. Ordinal 0 and any other ordinal open and
                    // close an empty replace group. Example: for entries with ordinals [0, 1, 2],
                    // tabs appear only for pages 1 and 2, and page 0 has no tab, although its list
                    // position still counts.
                    when (ordinal) {
                        1 -> {
                            composer.startReplaceGroup(1472263434)
                            // A tab is selected when the pager's current page equals its list
                            // position. With currentPage 1, only the tab at index 1 is selected
                            // and gets the primary colour.
                            val selected = state.currentPage == indexOf
                            val modifier = Modifier.padding(4.dp).height(56.dp)
                            val tabColor: Color
                            // When not selected, ordinal 1 tabs are filled with the theme surface
                            // colour, while ordinal 2 tabs below become transparent. Both use
                            // primary when selected. Each branch reads LocalAppColors inside its
                            // own replace group, so the two paths stay separate groups.
                            if (state.currentPage == indexOf) {
                                composer.startReplaceGroup(1473329121)
                                composer.startReplaceGroup(-1647318738)
                                val colors = composer.consume(LocalAppColors)
                                composer.end(false)
                                tabColor = colors.primary
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(1473439295)
                                composer.startReplaceGroup(-1647318738)
                                val colors = composer.consume(LocalAppColors)
                                composer.end(false)
                                tabColor = colors.surface
                                composer.end(false)
                            }
                            val tabModifier = modifier.background(tabColor, RoundedCornerShape(12.dp))
                            // Clicks go through TabSelectLambda with the view model and pager
                            // state. The title is a remembered composable built from the pager
                            // state and this tab's index.
                            Tabs.tab(
                                selected, TabSelectLambda(26, viewModel, state), tabModifier, false,
                                ComposableLambdas.remember(1237651894, composer, TabTitleLambda(state, indexOf, 0)),
                                null, null, 0L, 0L, composer, 24576, 488
                            )
                            composer.end(false)
                        }
                        2 -> {
                            composer.startReplaceGroup(1473770220)
                            val selected = state.currentPage == indexOf
                            val modifier = Modifier.padding(4.dp).height(56.dp)
                            composer.startReplaceGroup(-783712931)
                            val tabColor: Color
                            if (state.currentPage == indexOf) {
                                composer.startReplaceGroup(-1647318738)
                                val colors = composer.consume(LocalAppColors)
                                composer.end(false)
                                tabColor = colors.primary
                            } else {
                                tabColor = Color.Transparent
                            }
                            composer.end(false)
                            val tabModifier = modifier.background(tabColor, RoundedCornerShape(12.dp))
                            // Ordinal 2 tabs handle clicks with TabSelectAction, which also
                            // receives the tab's index. The title comes from the same
                            // TabTitleLambda with a different last argument.
                            Tabs.tab(
                                selected, TabSelectAction(viewModel, state, indexOf, 0), tabModifier, false,
                                ComposableLambdas.remember(245994541, composer, TabTitleLambda(state, indexOf, 1)),
                                null, null, 0L, 0L, composer, 24576, 488
                            )
                            composer.end(false)
                        }
                        0 -> {
                            composer.startReplaceGroup(1475080776)
                            composer.end(false)
                        }
                        else -> {
                            composer.startReplaceGroup(1475096586)
                            composer.end(false)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                // Here the skip test uses shouldExecute instead of the 0xb check. For example,
                // changed = 2 gives parametersChanged = false and a low bit of 0, and in that case
                // the composer may skip to the group end.
                val changed = (p2 as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // Passes the Android compose view, URI handler and inner content to
                    // CommonLocals.provide with changed flags 0.
                    CommonLocals.provide(first as AndroidComposeView, second as AndroidUriHandler, third as ComposableLambda, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Shows an options icon button for one download item. The click is wrapped in
                // ItemActionLambda together with the action callback, the item and the visibility
                // state, so what a click does is decided inside that lambda.
                val visibleState = third as MutableState<*>
                val onAction = first as Function1<*, *>
                val item = second as DownloadItem
                AppComponents.iconButton(
                    ItemActionLambda(onAction, 13, item, visibleState), null, false, null, null, null, null, null, null,
                    DownloadIcons.options, composer, 805306368, 510
                )
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a list row for a download group with window-inset padding. The title and
                // trailing slots are remembered composables that share the group and its expanded
                // state, and the trailing slot also receives the downloads view model.
                val modifier = LayoutHelpers.insetsPadding(Modifier)
                val group = first as DownloadGroup
                val expandedState = second as MutableState<*>
                val title = ComposableLambdas.remember(1091667890, composer, DownloadTitleLambda(group, expandedState, 1))
                val viewModel = third as DownloadsViewModel
                AppComponents.listRow(
                    modifier, null, title, null, null, null, 0, false, null, null, 0.0f, 0L, 0L, 0L, 0L,
                    ComposableLambdas.remember(-1201407767, composer, DownloadTrailingLambda(group, 3, viewModel, expandedState)),
                    composer, 384, 196608, 32762
                )
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                // This check tests only the lowest two flag bits (mask 3) before deciding to skip.
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a column that holds the optional labels first and then the third
                // capture's content, stacked top to bottom.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(Modifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeSupport.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                ComposeSupport.set(composer, columnModifier, ComposeUiNode.SetModifier)
                // Each optional slot is wrapped only when present. The replace-group keys for the
                // null and non-null cases differ, so the composer discards and rebuilds that part
                // when a slot appears or disappears instead of mixing up the two states.
                val secondSlot = second as Function2<*, *, *>?
                val secondContent: ComposableLambda?
                if (secondSlot == null) {
                    composer.startReplaceGroup(-373537744)
                    composer.end(false)
                    secondContent = null
                } else {
                    composer.startReplaceGroup(-373537743)
                    secondContent = ComposableLambdas.remember(620104160, composer, SlotLambda(secondSlot, 1))
                    composer.end(false)
                }
                val firstSlot = first as Function2<*, *, *>?
                val firstContent: ComposableLambda?
                if (firstSlot == null) {
                    composer.startReplaceGroup(-373164163)
                    composer.end(false)
                    firstContent = null
                } else {
                    composer.startReplaceGroup(-373164162)
                    firstContent = ComposableLambdas.remember(1965858367, composer, SlotLambda(firstSlot, 3))
                    composer.end(false)
                }
                // The labels come first, followed by the third capture as the rest of the column,
                // so the label content always sits above it.
                FieldSlots.labels(secondContent, firstContent, composer, 6)
                (third as ComposableLambda).invoke(composer, 0)
                composer.end(true)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The colour is read from the first capture's state while composing. A change to
                // that state recomposes this body and provides the new colour as LocalContentColor
                // to content built from the padding and the third capture.
                val provided = LocalContentColor provides ((first as MutableState<*>).value as Color)
                val content = third as ComposableLambda
                val padding = second as PaddingValues
                ComposeSupport.provide(
                    provided,
                    ComposableLambdas.remember(-1699085201, composer, PaddedContentLambda(padding, content, 1)),
                    composer, 56
                )
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a scrollable menu column. The first capture's modifier gets the menu's
                // vertical padding, minimum intrinsic width and vertical scrolling with the second
                // capture's ScrollState. The third capture then fills the column as ColumnScope
                // content.
                val verticalPadding = MenuDefaults.verticalPadding
                val modifier = (first as Modifier).padding(vertical = verticalPadding)
                val scrollModifier = Widgets.verticalScroll(modifier.width(IntrinsicSize.Min), second as ScrollState)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(scrollModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeSupport.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                ComposeSupport.set(composer, columnModifier, ComposeUiNode.SetModifier)
                val columnScope = ColumnScopeInstance
                (third as ComposableLambda).invoke(columnScope, composer, 6)
                composer.end(true)
                return Unit
            }
            9 -> {
                // This branch is not composable. p1 and p2 are the start and target positions as
                // numbers. Both are passed through MapLookups.valueAt with the anchors map, and
                // the two results are handed to the second capture's function.
                val from = (p1 as Number).toFloat()
                val to = (p2 as Number).toFloat()
                val fromKey: Float = from
                val anchors = first as LinkedHashMap<*, *>
                val fromState = MapLookups.valueAt(fromKey, anchors)
                val toState = MapLookups.valueAt(to, anchors)
                (second as Function2<Any?, Any?, Any?>).invoke(fromState, toState) as FractionalThreshold
                // Returns the point 30% of the way from from to to. Example: from 0 to 200 gives
                // 60, and from 200 to 0 gives 140.
                return lerp(from, to, 0.3f)
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The border box is tagged with layout id "border" so an enclosing layout can find
                // it by that id. The drawWithContent block is built from the packed label size and
                // the padding.
                val modifier = Modifier.layoutId("border")
                // The label size is read from state while composing, so this box recomposes
                // whenever the stored size changes.
                val labelSize = ((first as MutableState<*>).value as Size).packedValue
                val spacing = OutlinedFieldDefaults.spacing
                val padding = third as PaddingValues
                val borderModifier = modifier.drawWithContent(OutlineCutoutLambda(labelSize, padding, 3))
                // The box uses TopStart alignment and passes true as its second argument.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(borderModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeSupport.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                ComposeSupport.set(composer, boxModifier, ComposeUiNode.SetModifier)
                val content = second as Function2<Any?, Any?, Any?>?
                if (content == null) {
                    composer.startReplaceGroup(719996434)
                } else {
                    composer.startReplaceGroup(-392416305)
                    content.invoke(composer, 0)
                }
                composer.end(false)
                composer.end(true)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The label fades in only while the text field holds at least one character. An
                // empty value hides it with a fade-out.
                val hasText = (second as TextFieldValue).annotatedString.text.length > 0
                val enter = Fades.fadeIn(0.0f, 3)
                val exit = Fades.fadeOut()
                val label = first as String
                val labelState = third as MutableState<*>
                AnimatedVisibility(
                    hasText, null, enter, exit, null,
                    ComposableLambdas.remember(-1318720186, composer, ScreenSlotLambda(8, label, labelState)),
                    composer, 200064, 18
                )
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // The format arguments are copied into a new array before the call, so
                    // TextFormats.format works on its own copy and not on the captured array.
                    val args = (third as Array<Any?>).copyOf()
                    TextFormats.format(first as String, second as String, composer, args)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Reads the player UI state and controls state from their holders. It draws the
                // info overlay centred in the enclosing box, then the controls at its bottom-start
                // corner.
                val playerState = (third as MutableState<*>).value as PlayerUiState
                val controlsHolder = second as MutableState<*>
                val controls = controlsHolder.value as ControlsState
                val centered = with(boxScope) { Modifier.align(Alignment.Center) }
                PlayerOverlays.info(playerState, controls, centered, composer, 64)
                val bottom = with(boxScope) { Modifier.align(Alignment.BottomStart) }
                val currentControls = controlsHolder.value as ControlsState
                composer.startReplaceGroup(-1335157596)
                val viewModel = first as PlayerViewModel
                // The action is rebuilt only when changed() reports a different view model or
                // controls holder, or on first composition while the slot still holds
                // Composer.Empty. Otherwise the remembered BoundAction is reused, so the controls
                // get the same callback on every recomposition.
                val changed = composer.changed(viewModel) or composer.changed(controlsHolder)
                var action = composer.rememberedValue()
                if (changed || action == empty) {
                    action = BoundAction(19, viewModel, controlsHolder)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                composer.end(false)
                PlayerOverlays.controls(bottom, currentControls, onAction, composer, 448)
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Lays out a full-size box holding a column with 8dp gaps. The column has privacy
                // policy and terms links bound to the first and second callbacks, then a row
                // showing the version name from the third capture.
                val fillMaxSize = Modifier.fillMaxSize()
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(fillMaxSize)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeSupport.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeSupport.set(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeSupport.set(composer, boxModifier, setModifier)
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                val columnHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, columnPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, columnLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    SharedOps.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                ComposeSupport.set(composer, columnModifier, setModifier)
                SettingsRows.linkRow(StringResources.string(R.string.privacyPolicy, composer, 0), first as () -> Unit, composer, 0)
                SettingsRows.linkRow(StringResources.string(R.string.termsOfService, composer, 0), second as () -> Unit, composer, 0)
                SettingsRows.infoRow(StringResources.string(R.string.appVersion, composer, 0), (third as AppInfo).versionName, composer, 0)
                // Closes the column and then the box, in reverse order of opening.
                composer.end(true)
                composer.end(true)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds the download settings screen. A padded outer box holds a column with a
                // quality selector, a Wi-Fi-only switch row and a centred footer button, plus a
                // loading overlay drawn after the column while the state reports loading.
                val fillMaxSize = Modifier.fillMaxSize()
                composer.startReplaceGroup(865422677)
                val configurationLocal = LocalConfiguration
                val screenWidthDp = composer.consume(configurationLocal).screenWidthDp
                // Side padding is only applied between 905dp and 1440dp of screen width.
                val horizontalPadding = if (screenWidthDp >= 0 && screenWidthDp < 905 || 905 > screenWidthDp || screenWidthDp >= 1440) {
                    0.toFloat()
                } else {
                    (composer.consume(configurationLocal).screenWidthDp * 32 / 100).toFloat()
                }
                composer.end(false)
                // Example: a screen 1000dp wide gets 1000 * 32 / 100 = 320dp on each side. The
                // integer division drops any fraction, so a 1001dp screen also gets 320dp.
                // Window-inset padding is then applied on top of that side padding.
                val modifier = LayoutHelpers.insetsPadding(fillMaxSize.padding(horizontal = horizontalPadding.dp))
                val topStart = Alignment.TopStart
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeSupport.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeSupport.set(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeSupport.set(composer, boxModifier, setModifier)
                val top = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy = columnMeasurePolicy(top, start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, columnPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, columnLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    SharedOps.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                ComposeSupport.set(composer, columnModifier, setModifier)
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                val spacing = 16.dp
                // A 16dp full-width spacer separates the top of the column from the quality
                // selector.
                LayoutHelpers.spacer(composer, fullWidth.height(spacing))
                val settingsState = second as MutableState<*>
                // The selector shows the display name of the current quality, read from the
                // settings state. Clicks call the first capture, which the constructor received as
                // onBack.
                Widgets.selectionRow(
                    (settingsState.value as DownloadSettingsState).quality.getDisplayName(),
                    first as () -> Unit, null, composer, 0
                )
                Separators.separator(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                // A row with 16dp horizontal and 8dp vertical padding holds the Wi-Fi text and the
                // switch side by side.
                val rowModifier = Modifier.padding(horizontal = spacing, vertical = 8.dp)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val materializedRowModifier = composer.materializeModifier(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, rowPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    SharedOps.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                ComposeSupport.set(composer, materializedRowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                // The text gets weight 1 with fill, so it takes the width left after the switch is
                // measured and the switch ends up at the row's end edge.
                val weightElement = LayoutWeightElement(weight, true)
                Texts.text(
                    StringResources.string(R.string.downloadOnlyOnWifi, composer, 0), weightElement, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
                )
                val centerVertically = Alignment.CenterVertically
                val alignElement = VerticalAlignElement(centerVertically)
                // wifiOnly is read from the state while composing, so toggling it recomposes this
                // branch with the new checked value.
                val wifiOnly = (settingsState.value as DownloadSettingsState).wifiOnly
                var checkedThumbColor = AppPalette.current(composer).accent
                var uncheckedThumbColor = AppPalette.current(composer).surface
                var uncheckedTrackColor = AppPalette.current(composer).outline
                var checkedTrackColor = AppPalette.current(composer).surface
                // Theme fallbacks for switch colours that were not passed in.
                if ((0x3e4 and 1) != 0) {
                    val colorsLocal = LocalColors
                    checkedThumbColor = composer.consume(colorsLocal).secondaryVariant
                }
                if ((0x3e4 and 2) != 0) {
                    checkedTrackColor = checkedThumbColor
                }
                if ((0x3e4 and 8) != 0) {
                    val colorsLocal = LocalColors
                    uncheckedThumbColor = composer.consume(colorsLocal).surface
                }
                if ((0x3e4 and 0x10) != 0) {
                    val colorsLocal = LocalColors
                    uncheckedTrackColor = composer.consume(colorsLocal).onSurface
                }
                val contentColorLocal = LocalDefaultContentColor
                val contentColor = composer.consume(contentColorLocal)
                val colorsLocal = LocalColors
                if (composer.consume(colorsLocal).isLight) {
                    contentColor.luminance()
                } else {
                    contentColor.luminance()
                }
                // Each disabled colour is its base colour at 38% alpha, composited over the theme
                // surface colour.
                val disabledCheckedThumbColor = checkedThumbColor.copy(alpha = 0.38f)
                    .compositeOver(composer.consume(colorsLocal).surface)
                val contentColor2 = composer.consume(contentColorLocal)
                if (composer.consume(colorsLocal).isLight) {
                    contentColor2.luminance()
                } else {
                    contentColor2.luminance()
                }
                val disabledCheckedTrackColor = checkedTrackColor.copy(alpha = 0.38f)
                    .compositeOver(composer.consume(colorsLocal).surface)
                val contentColor3 = composer.consume(contentColorLocal)
                if (composer.consume(colorsLocal).isLight) {
                    contentColor3.luminance()
                } else {
                    contentColor3.luminance()
                }
                val disabledUncheckedThumbColor = uncheckedThumbColor.copy(alpha = 0.38f)
                    .compositeOver(composer.consume(colorsLocal).surface)
                val contentColor4 = composer.consume(contentColorLocal)
                if (composer.consume(colorsLocal).isLight) {
                    contentColor4.luminance()
                } else {
                    contentColor4.luminance()
                }
                val disabledUncheckedTrackColor = uncheckedTrackColor.copy(alpha = 0.38f)
                    .compositeOver(composer.consume(colorsLocal).surface)
                // The enabled tracks use the base colours at 54% alpha when checked and 38% when
                // unchecked. The disabled tracks apply the same two alphas to their blended
                // colours.
                val checkedTrack = checkedTrackColor.copy(alpha = 0.54f)
                val uncheckedTrack = uncheckedTrackColor.copy(alpha = 0.38f)
                val disabledCheckedTrack = disabledCheckedTrackColor.copy(alpha = 0.54f)
                val disabledUncheckedTrack = disabledUncheckedTrackColor.copy(alpha = 0.38f)
                val switchColors = DefaultSwitchColors(
                    checkedThumbColor, checkedTrack, uncheckedThumbColor, uncheckedTrack,
                    disabledCheckedThumbColor, disabledCheckedTrack, disabledUncheckedThumbColor, disabledUncheckedTrack
                )
                composer.startReplaceGroup(2109631822)
                val viewModel = third as DownloadSettingsViewModel
                // A new CheckedChangeLambda is built only when the view model changes or on first
                // composition. Otherwise the remembered one is reused, so the switch keeps a
                // stable callback.
                val viewModelChanged = composer.changed(viewModel)
                var onCheckedChange = composer.rememberedValue()
                if (viewModelChanged || onCheckedChange == empty) {
                    onCheckedChange = CheckedChangeLambda(viewModel, 28)
                    composer.updateRememberedValue(onCheckedChange)
                }
                val checkedChange = onCheckedChange as (Boolean) -> Unit
                composer.end(false)
                Switches.switchControl(wifiOnly, checkedChange, alignElement, false, null, switchColors, composer, 0)
                composer.end(true)
                // Once the row node is closed, a 20dp spacer separates it from the footer box.
                LayoutHelpers.spacer(composer, Modifier.height(20.dp).fillMaxWidth(1.0f))
                val footerModifier = Modifier.fillMaxWidth(1.0f)
                val footerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val footerHash = composer.compoundKeyHash
                val footerLocalMap = composer.currentCompositionLocalMap
                val footerBoxModifier = composer.materializeModifier(footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, footerPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, footerLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != footerHash) {
                    SharedOps.updateCompositeKeyHash(footerHash, composer, footerHash, setKeyHash)
                }
                ComposeSupport.set(composer, footerBoxModifier, setModifier)
                // The footer's inner column is centred in a full-width box, which centres the text
                // button horizontally on the screen.
                val centered = with(boxScope) { Modifier.align(Alignment.Center) }
                val buttonColumnPolicy = columnMeasurePolicy(top, start, composer, 0)
                val buttonHash = composer.compoundKeyHash
                val buttonLocalMap = composer.currentCompositionLocalMap
                val buttonColumnModifier = composer.materializeModifier(centered)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, buttonColumnPolicy, setMeasurePolicy)
                ComposeSupport.set(composer, buttonLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != buttonHash) {
                    SharedOps.updateCompositeKeyHash(buttonHash, composer, buttonHash, setKeyHash)
                }
                ComposeSupport.set(composer, buttonColumnModifier, setModifier)
                // The button callback follows the same remember rule as the switch: it is rebuilt
                // only on a view model change or on first composition.
                composer.startReplaceGroup(1246730541)
                val buttonViewModelChanged = composer.changed(viewModel)
                var onButtonClick = composer.rememberedValue()
                if (buttonViewModelChanged || onButtonClick == empty) {
                    onButtonClick = ViewModelActionLambda(viewModel, 11)
                    composer.updateRememberedValue(onButtonClick)
                }
                val buttonClick = onButtonClick as () -> Unit
                composer.end(false)
                val buttonLabel = DownloadSettingsSlots.buttonLabel
                AppComponents.textButton(buttonClick, null, null, buttonLabel, composer, 805306368, 510)
                // These three ends close the button column, the footer box and the settings
                // column. The outer box stays open so the loading overlay can become its last
                // child.
                composer.end(true)
                composer.end(true)
                composer.end(true)
                // The overlay is emitted inside the outer box after the column, so it draws on top
                // of the settings while isLoading is true. The replace group keeps the slot layout
                // the same whether or not the overlay is shown.
                composer.startReplaceGroup(2121965553)
                if ((settingsState.value as DownloadSettingsState).isLoading) {
                    LoadingOverlays.overlay(false, composer, 0, 1)
                }
                composer.end(false)
                // Closes the outer box opened at the start of this branch.
                composer.end(true)
                return Unit
            }
            // Cases 16 to 18 pass both arguments unchanged to private methods and return their
            // results.
            16 -> return postRating(p1, p2)
            17 -> return renderBottomBar(p1, p2)
            18 -> return renderSubscriptionContent(p1, p2)
            else -> {
                // Scroll branch: p1 is the new absolute value, and first holds the running total
                // that has already been dispatched.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val previousValue = first as Ref.FloatRef
                // Example: with a stored total of 10 and a new value of 25, the delta is 15. It is
                // reversed if needed, turned into an offset and dispatched through the node's
                // scrolling logic.
                val delta = value - previousValue.element
                val scrollingLogic = second as ScrollingLogic
                val offset = scrollingLogic.toOffset(scrollingLogic.reverseIfNeeded(delta))
                val nodeLogic = (third as ScrollableNode).scrollingLogic
                val consumed = scrollingLogic.reverseIfNeeded(
                    scrollingLogic.toFloat(ScrollingLogic.dispatchScroll(nodeLogic, nodeLogic.scrollScope, offset, 1))
                )
                // Adds the value returned by dispatchScroll, converted back to a float and
                // reversed if needed, to the running total. The next call then measures its delta
                // from that total and not from the raw previous value.
                previousValue.element += consumed
                return Unit
            }
        }
    }

    /**
     * Fills in a rating request. The URL path is set from "profile/ratings" and the first capture.
     * The second capture is the HttpRequestBuilder whose body becomes the third capture's
     * RatingRequest. bodyType records RatingRequest's type so the Ktor client can pick a
     * serializer for the body. Finally RequestSettings.applyTo is applied to the request.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun postRating(p1: Any?, p2: Any?): Any? {
        val url = p1 as URLBuilder
        p2 as URLBuilder
        url.path("profile/ratings", first as String)
        val request = second as HttpRequestBuilder
        request.body = third as RatingRequest
        // typeOf gives the full Kotlin type and javaType its Java form. Both go into typeInfoImpl
        // together with the class reference.
        val kType = typeOf<RatingRequest>()
        val type = kType.javaType
        request.bodyType = typeInfoImpl(type, RatingRequest::class, kType)
        val shared = RequestSettings.shared
        RequestSettings.applyTo(request)
        return Unit
    }

    /**
     * Hosts a sheet when shouldExecute allows it, and otherwise skips to the group end. The sheet
     * content is a remembered ScreenSlotLambda built from the third capture's SheetContent and the
     * sheet state, and the second capture is the host's modifier.
     */
    private fun renderBottomBar(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val parametersChanged = (changed and 3) != 2
        val flags = changed and 1
        if (composer.shouldExecute(flags, parametersChanged)) {
            val sheetState = first as SheetState
            val content = ComposableLambdas.remember(1156688164, composer, ScreenSlotLambda(20, third as SheetContent, sheetState))
            Sheets.sheetHost(sheetState, second as Modifier, content, composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the subscription screen as a box. A 200dp gradient-tinted plan image comes first.
     * Over it sits a column with a transparent top bar, then a padded column with a message, plan
     * info, one row per benefit, a divider and a voucher action row.
     */
    private fun renderSubscriptionContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The flag test and the skipping check are combined in one condition here. Whenever it
        // fails, the whole screen is emitted.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeSupport.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeSupport.set(composer, localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                SharedOps.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeSupport.set(composer, boxModifier, setModifier)
            // Each LocalAppColors read in this method sits in its own replace group with the same
            // key as the reads in the tab branch.
            composer.startReplaceGroup(-1647318738)
            val colorsLocal = LocalAppColors
            val colors = composer.consume(colorsLocal)
            composer.end(false)
            val imageColor = colors.primary
            val plan = first as SubscriptionPlan
            val imageUrl = plan.imageUrl
            val imageModifier = Modifier.fillMaxWidth(1.0f).height(200.dp)
            composer.startReplaceGroup(-1309058997)
            // The gradient draw block is remembered and rebuilt only when the packed value of the
            // primary colour changes. The image modifier therefore keeps the same lambda while the
            // colour stays the same.
            val colorChanged = composer.changed(imageColor.value.toLong())
            var drawBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (colorChanged || drawBlock == empty) {
                drawBlock = GradientDrawLambda(imageColor, 4)
                composer.updateRememberedValue(drawBlock)
            }
            val onDraw = drawBlock as (ContentDrawScope) -> Unit
            composer.end(false)
            NetworkImages.image(
                imageUrl, null, imageModifier.drawWithContent(onDraw), null, null, null, null, null, 0.0f, null,
                0, null, composer, 48, 0, 4088
            )
            val fillMaxSize = Modifier.fillMaxSize()
            // The column is the box's second child, so it is laid over the image, starting 24dp
            // below the box's top.
            val columnModifier = fillMaxSize.padding(top = 24.dp)
            val top = Arrangement.Top
            val start = Alignment.Start
            val columnPolicy = columnMeasurePolicy(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materializeModifier(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(composer, columnPolicy, setMeasurePolicy)
            ComposeSupport.set(composer, columnLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                SharedOps.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            ComposeSupport.set(composer, materializedColumnModifier, setModifier)
            val title = StringResources.string(R.string.mySubscriptions, composer, 0)
            // The top bar has a transparent background so the image shows through. Its navigation
            // slot is a remembered lambda built from the second capture's AppNavigator.
            TopBars.topBar(
                null, Color.Transparent, 0L,
                ComposableLambdas.remember(-138436795, composer, SubscriptionTopBarLambda(second as AppNavigator, 2)),
                title, null, null, 0L, composer, 3120, 229
            )
            val spacing = 16.dp
            // The message column is padded 16dp on every side and places its children 8dp apart.
            val messageModifier = fillMaxSize.padding(spacing)
            val messagePolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), start, composer, 6)
            val messageHash = composer.compoundKeyHash
            val messageLocalMap = composer.currentCompositionLocalMap
            val materializedMessageModifier = composer.materializeModifier(messageModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(composer, messagePolicy, setMeasurePolicy)
            ComposeSupport.set(composer, messageLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != messageHash) {
                SharedOps.updateCompositeKeyHash(messageHash, composer, messageHash, setKeyHash)
            }
            ComposeSupport.set(composer, materializedMessageModifier, setModifier)
            val noSubscription = StringResources.string(R.string.noActiveSubscriptionMessage, composer, 0)
            val messageSize = 16.sp
            val messageWeight = FontWeights.emphasized
            composer.startReplaceGroup(-1647318738)
            val messageColors = composer.consume(colorsLocal)
            composer.end(false)
            StyledText.text(
                noSubscription, null, messageColors.onSurface, messageSize, null, messageWeight, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514
            )
            val planInfo = StringResources.string(R.string.internetPlanInfoBody, composer, 0)
            val infoSize = 14.sp
            val infoWeight = FontWeights.regular
            composer.startReplaceGroup(-1647318738)
            val infoColors = composer.consume(colorsLocal)
            composer.end(false)
            StyledText.text(
                planInfo, null, infoColors.onSurface, infoSize, null, infoWeight, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514
            )
            composer.startReplaceGroup(715871734)
            // Adds one benefit row for each entry in the plan's benefits, in list order. An empty
            // list emits nothing inside the surrounding replace group.
            for (benefit in plan.benefits) {
                val benefitModifier = Modifier.fillMaxWidth(1.0f)
                composer.startReplaceGroup(-1647318738)
                val benefitColors = composer.consume(LocalAppColors)
                composer.end(false)
                BenefitRows.benefit(benefit, benefitModifier, benefitColors.onSurfaceVariant, composer, 48)
            }
            composer.end(false)
            val dividerModifier = Modifier.fillMaxWidth(1.0f).padding(top = spacing)
            composer.startReplaceGroup(-1647318738)
            val dividerColors = composer.consume(LocalAppColors)
            composer.end(false)
            // A 1dp outline-coloured divider with 16dp of top padding separates the benefits from
            // the voucher row.
            Dividers.horizontal(dividerModifier, 1.dp, dividerColors.outline, composer, 54, 0)
            val voucherModifier = Modifier.padding(vertical = 4.dp)
            val voucherTitle = StringResources.string(R.string.voucher, composer, 0)
            val noVoucher = StringResources.string(R.string.noVoucher, composer, 0)
            val redeemVoucher = StringResources.string(R.string.redeemVoucher, composer, 0)
            composer.startReplaceGroup(715909465)
            val onRedeem = third as Function1<*, *>
            // The redeem click is rebuilt only when the third capture's callback changes or on
            // first composition. CallbackLambda wraps that callback into the no-argument click the
            // row expects.
            val callbackChanged = composer.changed(onRedeem)
            var redeemAction = composer.rememberedValue()
            if (callbackChanged || redeemAction == empty) {
                redeemAction = CallbackLambda(6, onRedeem)
                composer.updateRememberedValue(redeemAction)
            }
            val onClick = redeemAction as () -> Unit
            composer.end(false)
            // The voucher row shows the title, the no-voucher text and the redeem label, and calls
            // the remembered click when activated.
            ProfileRows.actionRow(voucherModifier, voucherTitle, noVoucher, true, onClick, redeemVoucher, null, composer, 3078)
            ComposerGroups.endNodes(composer, true, true, true)
        }
        return Unit
    }
}
