/*
 * Renders one of seven Compose content blocks from a single two-argument function object. The
 * integer `branch` picks the block, and the five untyped fields supply its inputs, with a meaning
 * that changes per branch. Branch 0 fills a category screen, branches 1 and 2 build tagged OTP
 * text fields, branch 3 composes title and body blocks, branch 4 shows a titled panel with
 * optional retry and close buttons, branch 5 a date picker under a close icon, and any other value
 * a row of weighted menu entries. Callers construct with the constructor that fits the branch,
 * then invoke with a Composer and a changed-flags number. Each branch checks skipping first, then
 * emits groups and nodes in a fixed order the composer depends on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen.content

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth.otp.ResetPasswordOtpState
import app.lambda.MultiActionLambda
import app.model.MenuItem
import app.player.dispatch.SubscriptionPlan
import app.settings.ui.ScreenLambda
import app.ui.actions.AuthActionHandler
import app.ui.actions.AuthItemClickAction
import app.ui.category.CategoryState
import app.ui.common.ClickableSurface
import app.ui.components2.ItemList
import app.ui.compose.ComposeNodeUpdater
import app.ui.datepicker.ColorValues2
import app.ui.dialog.ComposableLambdas3
import app.ui.image.CallbackClickFactory
import app.ui.menu.MenuActionHandler
import app.ui.otp.ComposableLambdas
import app.ui.screen.ComposeScreen
import ui.indicator.TextFieldDecorations
import app.ui.textfield.TextFieldVariant
import app.ui.theme.AppColorPalette2
import app.ui.theme.AppColorTokens
import app.ui.theme.AppColorsLocal
import app.util.OptionalJob
import app.util.icons.IconResolver
import app.util.time.DateTimeUtils
import app1001.common.domain.model.AuthState
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import tv.app1001.android.R
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState

/**
 * Arity 2 matches Function2: invoke receives the Composer and the changed flags. The instance
 * holds no mutable state of its own. Everything it needs comes from the five fields fixed at
 * construction, while recomposition state lives in the composer's slot table.
 */
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the block in invoke. Values 0 to 5 have their own cases, and any other value falls
     * through to the menu-row case.
     */
    @JvmField
    val branch: Int

    /**
     * Per branch this holds: 0 the category MutableState, 1 an OptionalJob, 2 a
     * ResetPasswordOtpState, 3 the first MutableState, 4 the retry-visibility MutableState, 5 the
     * start LocalDate, otherwise the ImmutableList of MenuItem.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    @JvmField
    val fifthArg: Function<*>

    /**
     * General constructor and the only way to reach branches 1, 2, 5 and the default case. Nothing
     * here checks that the arguments fit the chosen branch. A mismatch surfaces only when invoke
     * casts a field and throws ClassCastException.
     */
    constructor(
        branch: Int,
        fifthArg: Function<*>,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
    ) : super(2) {
        this.branch = branch
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Builds the branch-4 panel. thirdArg holds the title IntState, fourthArg the retry callback,
     * fifthArg the close handler, and the two MutableStates hold Booleans that decide whether each
     * button is shown.
     */
    constructor(
        titleRes: IntState,
        onRetry: () -> Unit,
        closeHandler: X.k0_2,
        showRetry: MutableState<Any?>,
        showClose: MutableState<Any?>,
    ) : super(2) {
        branch = 4
        thirdArg = titleRes
        fourthArg = onRetry
        fifthArg = closeHandler
        firstArg = showRetry
        secondArg = showClose
    }

    /**
     * Builds branch 0. The index state in secondArg must hold a Number, because invoke reads it
     * with toInt. The category state must hold a CategoryState.
     */
    constructor(
        categoryState: MutableState<Any?>,
        subscriptionPlan: SubscriptionPlan,
        itemList: ItemList,
        castCallback: (Any?) -> Unit, // CastCallbackAdapter (out, reason 2) as the function it is invoked as
        indexState: MutableState<Any?>,
    ) : super(2) {
        branch = 0
        firstArg = categoryState
        thirdArg = subscriptionPlan
        fourthArg = itemList
        fifthArg = castCallback
        secondArg = indexState
    }

    /**
     * Builds branch 3. The casts run at construction time, so a callback of a different runtime
     * class fails here with ClassCastException instead of later during composition.
     */
    constructor(
        onDismiss: () -> Unit,
        onConfirm: Function1<*, *>,
        onCancel: () -> Unit,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) : super(2) {
        branch = 3
        thirdArg = onDismiss as kotlin.jvm.internal.i_2
        fourthArg = onConfirm as kotlin.jvm.internal.i_2
        fifthArg = onCancel as Lambda<*>
        firstArg = firstState
        secondArg = secondState
    }

    /**
     * Dispatches on branch and always returns Unit. Every case starts with the same skip check, so
     * an instance invoked with unchanged inputs during a skipping pass emits nothing new.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is the sentinel rememberedValue returns for a slot that has never been
        // written. Comparing against it by identity detects the first composition.
        val empty = Composer.Empty
        when (branch) {
            0 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val categoryState = firstArg as MutableState<Any?>
                // The state is read twice, once for the title and once for the full value. Both
                // reads cast to CategoryState, so any other stored type throws.
                val title = (categoryState.value as CategoryState).title
                val value = categoryState.value as CategoryState
                val index = ((secondArg as MutableState<Any?>).value as Number).toInt()
                // The remember logic sits in its own replaceable group with a fixed key. This
                // keeps its slot position stable relative to the surrounding content.
                composer.startReplaceableGroup(97254510)
                val stateChanged = composer.changed(categoryState)
                val subscriptionPlan = thirdArg as SubscriptionPlan
                // Uses a non-short-circuit `or` so both changed calls always run. Each call
                // consumes a slot, and skipping one would shift every later slot comparison.
                val invalid = stateChanged or composer.changed(subscriptionPlan)
                var onClick = composer.rememberedValue()
                // The click handler is rebuilt only when the category state or the plan changed,
                // or on first composition. Otherwise the same instance is reused, which keeps
                // ComposeScreen.Content from seeing a new lambda each pass.
                if (invalid || onClick === empty) {
                    onClick = AuthActionHandler(6, subscriptionPlan, categoryState)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as () -> Unit
                composer.endReplaceableGroup()
                val castCallback = fifthArg as (Any?) -> Unit
                // The trailing two integers are the changed and default bitmasks for
                // ComposeScreen.Content. They must agree with the positions of the literal false
                // and null arguments passed here.
                ComposeScreen.Content(
                    title, null, value, false, clickAction, fourthArg as ItemList, castCallback, index, false,
                    composer, 100663808, 10
                )
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val uiState = firstArg as OptionalJob
                val text = uiState.text
                // Keyboard options are built from three constant integers. Branches 1 and 2 share
                // the same values, so both fields get the same keyboard configuration.
                val keyboardOptions = L.d0_2(3, 2, 115)
                val height = 45f
                val containerColor = q0.r_2.f
                val fieldColor = AppColorTokens.inputBackground
                // The color palette is read from AppColorsLocal inside a fixed-key group, once for
                // the border color and again for the primary color. Each read is wrapped the same
                // way so slot positions line up.
                composer.startReplaceableGroup(-1647318738)
                val colorsLocal = AppColorsLocal.local
                val colors = composer.consume(colorsLocal)
                composer.endReplaceableGroup()
                val borderColor = q0.r_2.b(0.5f, colors.background())
                composer.startReplaceableGroup(-1647318738)
                val colors1 = composer.consume(colorsLocal)
                composer.endReplaceableGroup()
                val textFieldColors = Q.k3_2.f(
                    containerColor, fieldColor, borderColor, 0L, colors1.primary(), fieldColor, q0.r_2.i,
                    composer, 2096920
                )
                val variant = TextFieldVariant.Outlined
                // The test tag "otp_validation_tf" distinguishes this field from the one in branch
                // 2, which is otherwise composed identically.
                val modifier = Ia.j_2.J0(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 40f, 56f
                    ),
                    "otp_validation_tf"
                )
                val shape = K.g_2.a(16)
                val focusRequester = fourthArg as FocusRequester
                val onDone = fifthArg as () -> Unit
                val onValueChange = secondArg as Function1<*, *>
                val keyboardController = thirdArg as SoftwareKeyboardController
                // The trailing 0 tells ComposableLambdas which variant to build. Branch 2 passes 1
                // with the same other arguments, so the shared helper can tell the two fields
                // apart.
                val valueChangeHandler = ComposableLambdas(onValueChange, keyboardController, focusRequester, onDone, 0)
                TextFieldDecorations.TextField(
                    text, modifier, uiState.hasError, variant, height, 0.0f, valueChangeHandler, false, null,
                    uiState.errorText, null, keyboardOptions, null, null, shape, textFieldColors, 0.0f, 0.0f,
                    composer, 27648, 48
                )
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // From here on this case mirrors branch 1, except for the state type, the test tag
                // "otp_reset_password_tf" and the variant number passed to ComposableLambdas.
                val uiState = firstArg as ResetPasswordOtpState
                val text = uiState.text
                val keyboardOptions = L.d0_2(3, 2, 115)
                val height = 45f
                val containerColor = q0.r_2.f
                val fieldColor = AppColorTokens.inputBackground
                composer.startReplaceableGroup(-1647318738)
                val colorsLocal = AppColorsLocal.local
                val colors = composer.consume(colorsLocal)
                composer.endReplaceableGroup()
                val borderColor = q0.r_2.b(0.5f, colors.background())
                composer.startReplaceableGroup(-1647318738)
                val colors1 = composer.consume(colorsLocal)
                composer.endReplaceableGroup()
                val textFieldColors = Q.k3_2.f(
                    containerColor, fieldColor, borderColor, 0L, colors1.primary(), fieldColor, q0.r_2.i,
                    composer, 2096920
                )
                val variant = TextFieldVariant.Outlined
                val modifier = Ia.j_2.J0(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 40f, 56f
                    ),
                    "otp_reset_password_tf"
                )
                val shape = K.g_2.a(16)
                val focusRequester = fourthArg as FocusRequester
                val onDone = fifthArg as () -> Unit
                val onValueChange = secondArg as Function1<*, *>
                val keyboardController = thirdArg as SoftwareKeyboardController
                val valueChangeHandler = ComposableLambdas(onValueChange, keyboardController, focusRequester, onDone, 1)
                TextFieldDecorations.TextField(
                    text, modifier, uiState.hasError, variant, height, 0.0f, valueChangeHandler, false, null,
                    uiState.errorText, null, keyboardOptions, null, null, shape, textFieldColors, 0.0f, 0.0f,
                    composer, 27648, 48
                )
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val dismissAction = thirdArg as kotlin.jvm.internal.i_2
                // The title content wraps a ComposeDialog2 built from the dismiss callback with a
                // fixed group key. That key must stay stable across recompositions for the slot to
                // be reused.
                val titleContent = f0.c_2.e(1682117874, composer, ComposeDialog2(dismissAction as () -> Unit, 3))
                val confirmAction = fourthArg as kotlin.jvm.internal.i_2
                val cancelAction = fifthArg as Lambda<*>
                val firstState = firstArg as MutableState<Any?>
                val secondState = secondArg as MutableState<Any?>
                // The body content is a ScreenLambda holding the confirm and cancel callbacks plus
                // both MutableStates. That way state reads happen inside the body rather than in
                // this case.
                s2.c_2.j(
                    null, null, titleContent, null, null, null, 0, false, null, null, 0.0f, 0L, 0L, 0L, 0L,
                    f0.c_2.e(
                        -870344215, composer,
                        ScreenLambda(
                            confirmAction as Function1<*, *>, cancelAction as () -> Unit, firstState, secondState
                        )
                    ),
                    composer, 384, 196608, 32763
                )
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The outer column gets full width and a padding of 20. Its children are spaced by
                // 18 and aligned by the same alignment value that later aligns the title.
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 20f
                )
                val horizontalAlignment = j0.c_2.n
                val columnPolicy = C.C_2.a(C.o_2.g(18f), horizontalAlignment, composer, 54)
                // Column node
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = j0.a_2.d(composer, modifier)
                val constructor = I0.h_2.b
                composer.startReusableNode()
                // On first insertion a fresh node is created from the constructor. On later passes
                // useNode reuses the node already at this position, so the setters below update it
                // in place.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = I0.h_2.f
                X.b_2.s(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = I0.h_2.e
                X.b_2.s(composer, localMap, setLocalMap)
                val setKeyHash = I0.h_2.i
                // The composite key hash is written only on insertion or when the remembered hash
                // differs, which avoids rewriting an unchanged value on each pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = I0.h_2.c
                X.b_2.s(composer, materialized, setModifier)
                // The title string comes from the resource id held by the IntState in thirdArg. A
                // change to that state's value changes the displayed title.
                val title = w4.d_2.c((thirdArg as IntState).j(), composer, 0)
                val fontSize = Ka.c_2.L(18)
                composer.startReplaceableGroup(-1647318738)
                val colors = composer.consume(AppColorsLocal.local)
                composer.endReplaceableGroup()
                val textColor = colors.onBackground()
                Q.G3_2.b(
                    title,
                    androidx.compose.foundation.layout.a_2.n(Modifier, 0.0f, 0.0f, 8f, 0.0f, 11)
                        .then(HorizontalAlignElement(horizontalAlignment)),
                    textColor, fontSize, null, null, null, 0L, null, e1.k_2(3), 0L,
                    0, false, 0, 0, null, null, composer, 3072, 0, 130544
                )
                // The button row spans full width and is emitted as a second node, nested inside
                // the column node opened above.
                val rowModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                val rowPolicy = C.k0_2.a(C.o_2.f, j0.c_2.j, composer, 6)
                // Row node holding the buttons
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = j0.a_2.d(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                X.b_2.s(composer, rowPolicy, setMeasurePolicy)
                X.b_2.s(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                X.b_2.s(composer, rowMaterialized, setModifier)
                // Each button sits in its own fixed-key group. Hiding the retry button then does
                // not shift the slots used by the close button's remembered handler.
                composer.startReplaceableGroup(-164517112)
                // Retry is shown only while firstArg's state holds true. A non-Boolean value
                // throws on the cast.
                if ((firstArg as MutableState<Any?>).value as Boolean) {
                    val retryText = w4.d_2.c(R.string.retry, composer, 0)
                    composer.startReplaceableGroup(-164509326)
                    val onRetry = fourthArg as () -> Unit
                    val invalid = composer.changed(onRetry)
                    var retryClick = composer.rememberedValue()
                    // The retry handler is rebuilt only when the onRetry callback instance
                    // changes, or on first composition.
                    if (invalid || retryClick === empty) {
                        retryClick = CallbackClickFactory(onRetry, 19)
                        composer.updateRememberedValue(retryClick)
                    }
                    val retryAction = retryClick as () -> Unit
                    composer.endReplaceableGroup()
                    ClickableSurface.Button(
                        null, false, false, false, false, 0L, 0L, 0L, 0L, "video_error_dialog_retry", retryText,
                        retryAction, composer, 805306368, 0, 511
                    )
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-164504760)
                // Close is shown only while secondArg's state holds true. Both buttons can appear
                // at once, or neither.
                if ((secondArg as MutableState<Any?>).value as Boolean) {
                    val closeText = w4.d_2.c(R.string.close, composer, 0)
                    composer.startReplaceableGroup(-164496974)
                    val closeHandler = fifthArg as X.k0_2
                    val invalid = composer.changed(closeHandler)
                    var closeClick = composer.rememberedValue()
                    if (invalid || closeClick === empty) {
                        // The remembered closure calls the handler captured here. A new handler
                        // instance therefore causes the closure to be rebuilt, through the changed
                        // check above.
                        closeClick = { closeHandler.invoke() } // app.cast.DispatchLambda kind 0 (out, reason 2): it invokes its target
                        composer.updateRememberedValue(closeClick)
                    }
                    val closeAction = closeClick as () -> Unit
                    composer.endReplaceableGroup()
                    ClickableSurface.Button(
                        null, false, false, false, false, 0L, 0L, 0L, 0L, "video_error_dialog_close", closeText,
                        closeAction, composer, 805306368, 0, 511
                    )
                }
                // Unlike the other cases, branch 4 has no explicit endNode calls. Whatever closes
                // the row and column must happen in this call.
                Q.C1_2.z(composer, false, true, true)
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                composer.startReplaceableGroup(-1647318738)
                val colors = composer.consume(AppColorsLocal.local)
                composer.endReplaceableGroup()
                // The column fills the screen and takes the palette's background color, so the
                // picker draws on the theme background.
                val modifier = androidx.compose.foundation.a_2.b(fillMaxSize, colors.background(), q0.N_2.a)
                val columnPolicy = C.C_2.a(C.o_2.c, j0.c_2.m, composer, 0)
                // Column node
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = j0.a_2.d(composer, modifier)
                val constructor = I0.h_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = I0.h_2.f
                X.b_2.s(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = I0.h_2.e
                X.b_2.s(composer, localMap, setLocalMap)
                val setKeyHash = I0.h_2.i
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = I0.h_2.c
                X.b_2.s(composer, materialized, setModifier)
                val boxModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 30f
                )
                // The close icon sits in a full-width box with padding 30. The icon's own modifier
                // aligns it within that box.
                val boxPolicy = C.v_2.d(j0.c_2.a, false)
                // Box node holding the close button
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = j0.a_2.d(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                X.b_2.s(composer, boxPolicy, setMeasurePolicy)
                X.b_2.s(composer, boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                X.b_2.s(composer, boxMaterialized, setModifier)
                val iconModifier = androidx.compose.foundation.layout.b_2.a.a(Modifier, j0.c_2.f)
                val iconContent = ComposableLambdas3.closeIcon
                val onClose = fifthArg as () -> Unit
                Q.b1_2.a(onClose, iconModifier, false, null, iconContent, composer, 24576, 12)
                // This endNode closes the box. The column opened earlier stays open until the
                // final endNode.
                composer.endNode()
                val spacing = 16f
                C.f_2.b(composer, androidx.compose.foundation.layout.c_2.k(Modifier, spacing))
                // Each LocalDate is taken at the start of its day before conversion to epoch
                // milliseconds. Start, end and selected dates are all normalized to midnight and
                // passed to the picker as Long values.
                val startTime = (firstArg as LocalDate).atStartOfDay()
                val startDateMillis = DateTimeUtils.toEpochMillis(startTime)
                val endTime = (secondArg as LocalDate).atStartOfDay()
                val endDateMillis = DateTimeUtils.toEpochMillis(endTime)
                val selectedTime = (thirdArg as LocalDate).atStartOfDay()
                val selectedDateMillis = DateTimeUtils.toEpochMillis(selectedTime)
                composer.startReplaceableGroup(1343503694)
                val onDateSelected = fourthArg as Function1<*, *>
                // The select handler depends on both the date callback and the close callback, so
                // a change to either rebuilds it. Both changed calls always run because of the
                // non-short-circuit `or`.
                val invalid = composer.changed(onDateSelected) or composer.changed(onClose)
                var onSelect = composer.rememberedValue()
                if (invalid || onSelect === empty) {
                    // MultiActionLambda receives both callbacks, so one picker selection can reach
                    // the date callback and the close callback through the same handler.
                    onSelect = MultiActionLambda(4, onDateSelected, onClose)
                    composer.updateRememberedValue(onSelect)
                }
                val selectAction = onSelect as (Long) -> Unit
                composer.endReplaceableGroup()
                ColorValues2.DatePicker(startDateMillis, endDateMillis, selectedDateMillis, selectAction, composer, 0)
                C.f_2.b(composer, androidx.compose.foundation.layout.c_2.k(Modifier, spacing))
                // Closes the outer column. It pairs with the startReusableNode that opened it,
                // after the box was already closed.
                composer.endNode()
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // Skip when the inputs are unchanged
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                // The menu row spans full width. Each item's box then receives an equal weight, so
                // the items share the width evenly.
                val rowPolicy = C.k0_2.a(C.o_2.f, j0.c_2.k, composer, 54)
                // Row node holding one entry per menu item
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = j0.a_2.d(composer, rowModifier)
                val constructor = I0.h_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                X.b_2.s(composer, rowPolicy, I0.h_2.f)
                X.b_2.s(composer, localMap, I0.h_2.e)
                val setKeyHash = I0.h_2.i
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                X.b_2.s(composer, materialized, I0.h_2.c)
                // The loop runs inside one fixed-key group. Items are not keyed individually, so
                // slot positions follow list order, and reordering items makes the remember checks
                // below compare against the previous occupant of each position.
                composer.startReplaceableGroup(44305490)
                val items = firstArg as ImmutableList<Any?>
                for (item in items as Iterable<MenuItem>) {
                    val color: Long
                    // The secondArg predicate marks an item as selected. Selected items use the
                    // primary color, and all others use onSurface with the 0.38 factor applied.
                    if ((secondArg as (MenuItem) -> Boolean).invoke(item)) {
                        // The two color paths open groups with different keys. Switching an item
                        // between selected and unselected therefore replaces the group instead of
                        // misreading its slots.
                        composer.startReplaceableGroup(672368776)
                        composer.startReplaceableGroup(-1647318738)
                        val colors = composer.consume(AppColorsLocal.local)
                        composer.endReplaceableGroup()
                        color = colors.primary()
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(672371013)
                        composer.startReplaceableGroup(-1647318738)
                        val colors = composer.consume(AppColorsLocal.local)
                        composer.endReplaceableGroup()
                        val baseColor = colors.onSurface()
                        val contentColor = composer.consume(Q.a0_2.a).a
                        if ((composer.consume(Q.T_2.a) as Q.Q_2).g()) {
                            q0.N_2.y(contentColor)
                        } else {
                            q0.N_2.y(contentColor)
                        }
                        color = q0.r_2.b(0.38f, baseColor)
                        composer.endReplaceableGroup()
                    }
                    val alignment = j0.c_2.e
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight of 1.0 is kept within 1 to Float.MAX_VALUE. With every item
                    // weighted 1, each of n items gets 1/n of the row.
                    val weight = Ia.j_2.U(1.0f, Float.MAX_VALUE)
                    val itemModifier = androidx.compose.foundation.layout.c_2.b(LayoutWeightElement(weight, true), 1.0f)
                    composer.startReplaceableGroup(672380852)
                    val authState = thirdArg as AuthState
                    // The click action is keyed on the auth state, the item, the menu handler, the
                    // whole list and the click callback. A change to any of them rebuilds that
                    // item's action.
                    val itemChanged = composer.changed(authState) or composer.changed(item)
                    val menuActions = fourthArg as MenuActionHandler
                    val listChanged = itemChanged or composer.changed(menuActions) or composer.changed(items)
                    val onItemClick = fifthArg as Function1<*, *>
                    val invalid = listChanged or composer.changed(onItemClick)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === empty) {
                        // AuthItemClickAction receives the full list along with the item, so the
                        // action built for one entry can refer to the others.
                        clickAction = AuthItemClickAction(authState, item, menuActions, items, onItemClick, 4)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    composer.endReplaceableGroup()
                    // The remembered action is attached through a clickable modifier on the
                    // weighted box, so the whole cell, icon and label, responds to taps.
                    val clickableModifier = androidx.compose.foundation.a_2.e(itemModifier, false, null, onClick, 7)
                    val boxPolicy = C.v_2.d(alignment, false)
                    // Box node for the item
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = j0.a_2.d(composer, clickableModifier)
                    val itemConstructor = I0.h_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(itemConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = I0.h_2.f
                    X.b_2.s(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = I0.h_2.e
                    X.b_2.s(composer, boxLocalMap, setLocalMap)
                    val setItemKeyHash = I0.h_2.i
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setItemKeyHash)
                    }
                    val setModifier = I0.h_2.c
                    X.b_2.s(composer, boxMaterialized, setModifier)
                    // The inner column is full width and 56 high, and centers the icon and label
                    // horizontally inside the item's cell.
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 56f
                    )
                    val centerHorizontally = j0.c_2.n
                    val columnPolicy = C.C_2.a(C.o_2.e, centerHorizontally, composer, 54)
                    // Column node with icon and label
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = j0.a_2.d(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(itemConstructor)
                    } else {
                        composer.useNode()
                    }
                    X.b_2.s(composer, columnPolicy, setMeasurePolicy)
                    X.b_2.s(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setItemKeyHash)
                    }
                    X.b_2.s(composer, columnMaterialized, setModifier)
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(Modifier, 20f)
                    // The icon is resolved with the current context from the item's icon field,
                    // falling back to R.drawable.icon_placeholder. The item title doubles as its
                    // content description.
                    Q.d1_2.a(
                        Ka.c_2.T(
                            IconResolver.resolve(composer.consume(LocalContext), item.icon, R.drawable.icon_placeholder),
                            composer, 0
                        ),
                        item.title, iconModifier, color, composer, 392, 0
                    )
                    C.f_2.b(composer, androidx.compose.foundation.layout.c_2.d(Modifier, 6f))
                    val fontSize = Ka.c_2.L(10)
                    // The label uses the same color as the icon, so selection state tints both
                    // together.
                    Q.G3_2.b(
                        item.title, null, color, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composer, 3072, 3120, 120818
                    )
                    // These two endNode calls close the item's column and then its box, in reverse
                    // order of opening, before the next item starts.
                    composer.endNode()
                    composer.endNode()
                }
                // Closes the loop group, then the row node. The order must mirror the openings, or
                // the composer's group and node stacks fall out of step.
                composer.endReplaceableGroup()
                composer.endNode()
                return Unit
            }
        }
    }
}
