/*
 * Packs several unrelated settings-area behaviours into one two-argument function object. `kind`
 * picks a branch of `invoke`, and the slots `first` to `fourth` hold the values that branch
 * captured, so each slot's type depends on `kind`. Branches 0, 1, 2, 4, 5, 6 and 7 take a composer
 * and change flags and emit UI: a channel row, an HTML text page, a back-stack entry host, an
 * account page, a language picker, channel tabs and an alpha-animated box. Branch 3 reads a zip
 * extended-timestamp extra field into three reference holders, and every other kind fills a login
 * request. Every UI branch must close the nodes and groups it opens, innermost first, before it
 * returns.
 */
package app.settings.ui

import account.AccountDetails
import actions.StateAction
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import animation.Converters
import animation.FiniteSpec
import animation.StateTransition
import animation.TransitionAnimations
import app1001.common.domain.model.Channel
import app1001.common.domain.model.cms.LocaleData
import appbar.TopBars
import backstack.BackStackEntry
import borders.Borders
import builders.JsonBuilder
import buttons.Buttons
import callbacks.EntryContent
import callbacks.ValueSetter
import channels.ChannelTabContent
import checks.Preconditions
import colors.ThemeColors
import com.google.accompanist.pager.PagerState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import composable.ComposableBlock
import composable.ComposableBlocks
import controls.Controls
import density.ScreenDensity
import dialogs.ConfirmDialogs
import dividers.Dividers
import effects.EntryEffect
import elements.LazyRows
import elements.Tags
import fonts.Weights
import functions.Action
import functions.Callback
import graphics.Colors
import graphics.Shapes
import host.HostController
import http.RequestBuilder
import inforows.InfoRows
import java.io.IOException
import java.util.concurrent.CancellationException
import json.JsonBody
import json.JsonPut
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import languages.LanguageState
import layers.LayerBlock
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InsetsHolders
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SpecFactory
import lazylist.ListStates
import localeitems.LocaleRows
import material.ButtonColorsFactory
import material.Groups
import material.TabClick
import material.Tabs
import material.Texts
import navhost.ScreenDestination
import navhost.ScreenNavigator
import navicons.BackIcon
import node.NodeSetters
import paths.Paths
import phone.PhoneFormats
import platform.Locals
import profile.DialogStyles
import profile.ProfileAction
import profile.ProfileContents
import requests.JsonRequests
import resources.StringResources
import app.dispatch2.ComposerImpl
import runtime.MutableValue
import runtime.NodeUpdates
import runtime.ObservableValue
import runtime.PairAction
import runtime.Sentinels
import saveable.StateHolder
import scopes.Scope
import scroll.Scrolls
import shapes.FixedCorner
import shapes.RoundedShape
import source.ByteSource
import style.TextStyleSpec
import support.Helpers
import text.HtmlTexts
import theme.AppColors
import theme.Palette
import theme.ThemeLocals
import timber.log.Timber
import tv.app1001.android.R
import ui.Alignments
import ui.ModifierMaterializer
import units.UiSupport
import urls.UrlBuilder

/**
 * Each instance keeps its four captured values and its kind for its whole life. `invoke` casts
 * each slot to the type its branch needs, so a slot of the wrong type fails with
 * ClassCastException only when the lambda is called, not when it is built.
 */
class SettingsScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 0. The three blocks and the row-content lambda are stored in the same order they
     * are passed, and branch 0 reads them back in that order.
     */
    constructor(
        firstBlock: ComposableBlock,
        secondBlock: ComposableBlock,
        thirdBlock: ComposableBlock,
        content: Function2<*, *, *>
    ) : this(firstBlock, secondBlock, thirdBlock, content, 0)

    /**
     * Fixes kind 1. `title` goes to the top bar, `onBack` drives the back icon, `text` is rendered
     * as HTML, and `languageCode` picks the text direction value.
     */
    constructor(
        title: String,
        onBack: Action,
        text: String,
        languageCode: String
    ) : this(title, onBack, text, languageCode, 1)

    /**
     * Fixes kind 7. The content block is stored in `first`, ahead of the transition, spec and
     * target state, so the slot order differs from the parameter order; branch 7 reads the slots
     * in the stored order.
     */
    constructor(
        transition: StateTransition,
        spec: FiniteSpec,
        targetState: Any?,
        content: ComposableBlock
    ) : this(content, transition, spec, targetState, 7)

    /**
     * Fixes kind 5. `selectedCode` holds the code picked in the list. It is compared with the
     * language state's current locale to decide the save button's flag, and it keys the select and
     * save actions.
     */
    constructor(
        onBack: Action,
        languageState: LanguageState,
        host: HostController,
        selectedCode: MutableValue
    ) : this(onBack, languageState, host, selectedCode, 5)

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Marker value that `rememberedValue` returns when nothing has been stored in the slot
        // yet. Each remember step below compares against it by identity to decide whether to build
        // and store a fresh object.
        val empty = Sentinels.EMPTY
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When the change flags masked with 0xb equal 2 and the composer reports it is
                // skipping, the branch jumps straight to the end of its group and emits nothing.
                // In every other case the full layout is emitted again.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The same full-size modifier value is used for both the outer box and the inner
                // row.
                val fillMaxSize = c_2.c
                // Outer box node
                val boxPolicy = BoxPolicies.of(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                val constructor = NodeSetters.CONSTRUCTOR
                // On recomposition the existing layout node is reused, and a new node is created
                // only while inserting. This node stays open until the second `end(true)` at the
                // end of the branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdates.set(composer, boxLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only when inserting or when the stored value differs, so
                // an unchanged node is left untouched.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    Helpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdates.set(composer, boxModifier, setModifier)
                // Inner row node
                val rowPolicy = RowPolicies.of(Arrangements.START, Alignments.TOP, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    Helpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, rowModifier, setModifier)
                val insets = InsetsHolders.current(composer)
                val density = composer.consume(Locals.DENSITY)
                // Converts the navigation-bar bottom inset to dp using the current density. It
                // becomes the row's bottom content padding, so the row content is padded clear of
                // the navigation bar.
                val bottomPadding = density.toDp(insets.navigationBars.bottom(density))
                // The list state is remembered across passes. It is also one of the keys of the
                // item builder below, so a new state object yields a new builder.
                val listState = ListStates.remember(composer)
                // The weight must be strictly positive or an IllegalArgumentException-style
                // failure is raised. It is then capped at Float.MAX_VALUE, so 0.5 passes through
                // unchanged.
                if (!(0.5f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weight = 0.5f.coerceAtMost(Float.MAX_VALUE)
                // The lazy row takes its share of the space with weight 0.5 and fill set to true.
                val weightedModifier = fillMaxSize.then(LayoutWeightElement(weight, true))
                val contentPadding = a_2.c(0.0f, 0.0f, 0.0f, bottomPadding, 7)
                composer.startReplaceGroup(193557344)
                val firstBlock = first as ComposableBlock
                val changedFirst = composer.changed(firstBlock)
                val secondBlock = second as ComposableBlock
                val changedSecond = changedFirst or composer.changed(secondBlock)
                val thirdBlock = third as ComposableBlock
                val changedThird = changedSecond or composer.changed(thirdBlock)
                val content = fourth as Function2<*, *, *>
                // `changed` is called for all five inputs, and the results are ORed together. Each
                // call records its input for the next pass, so none of them may be short-circuited
                // away.
                val changedAny = changedThird or composer.changed(content) or composer.changed(listState)
                var rowContent = composer.rememberedValue()
                // A new ChannelRowItems is built and stored only when an input changed or the slot
                // is still empty. Otherwise the stored builder is reused, and the lazy row
                // receives the same callback object.
                if (changedAny || rowContent === empty) {
                    rowContent = ChannelRowItems(content, listState, firstBlock, secondBlock, thirdBlock)
                    composer.updateRememberedValue(rowContent)
                }
                val rowItems = rowContent as Callback
                // Closes the replace group around the remember step. After the lazy row, the two
                // `end(true)` calls close the row node and then the box node.
                composer.end(false)
                LazyRows.row(weightedModifier, listState, contentPadding, false, null, null, null, false, rowItems, composer, 0, 248)
                composer.end(true)
                composer.end(true)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxSize = c_2.c
                val top = Arrangements.TOP
                val start = Alignments.START
                // Outer column node
                val outerPolicy = ColumnPolicies.of(top, start, composer, 0)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap()
                val outerModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdates.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdates.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    Helpers.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdates.set(composer, outerModifier, setModifier)
                val backAction = second as Action
                // The back-icon block is remembered under a fixed key and wraps the action taken
                // from `second`. The title comes from `first` and may be null.
                TopBars.bar(null, 0L, 0L, ComposableBlocks.remember(-632088118, composer, BackIcon(backAction, 1)), first as String?,
                        null, null, 0L, composer, 3072, 231)
                // Only the inner column scrolls. The top bar, emitted directly in the outer
                // column, stays in place while the text scrolls.
                val scrollModifier = Scrolls.verticalScroll(fillMaxSize, Scrolls.rememberState(composer))
                // Scrollable inner column node
                val innerPolicy = ColumnPolicies.of(top, start, composer, 0)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap()
                val innerModifier = ModifierMaterializer.materialize(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, innerPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    Helpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, innerModifier, setModifier)
                // Right-to-left marks keep parentheses in place in right-to-left text
                val text = (third as String).replace("(", "&rlm;(", false).replace(")", "&rlm;)", false)
                val padding = 16f
                val textModifier = a_2.m(Modifier, padding, 64f, 19f, padding)
                // Only the exact code "ar" selects direction value 1. Any other code, including
                // null, gives 4.
                val textDirection = if ((fourth as String?) == "ar") 1 else 4
                // The theme colours are read inside their own replace group, which is closed
                // before the text colour is taken from them.
                composer.startReplaceGroup(-1647318738)
                val appColors = composer.consume(ThemeLocals.COLORS)
                composer.end(false)
                val textColor = appColors.textColor()
                HtmlTexts.text(text, textModifier, 0L, false, 0, false, null,
                        TextStyleSpec(textColor, 0L, null, 0L, null, textDirection, 0, 0L, null, 16744446), null, null, false, null,
                        0, false, 0L, 0L, 0L, false, 0, null, null, null, null, composer, 0, 0, 0, 16776956)
                // Closes the scrolling inner column first, then the outer column that holds the
                // top bar.
                composer.end(true)
                composer.end(true)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The navigator comes from `third`, the back-stack entry from `first`, the state
                // holder from `second` and the destination from `fourth`.
                val navigator = third as ScreenNavigator
                val entry = first as BackStackEntry
                // The effect is keyed on the back-stack entry. A different entry disposes the old
                // effect and starts a new one that captures the navigator with that entry.
                NodeUpdates.disposableEffect(entry, EntryEffect(12, navigator, entry), composer)
                val destination = fourth as ScreenDestination
                // The destination's content for this entry is wrapped in a block under a fixed
                // key. That block is then passed to `provideOwners` together with the entry and
                // the state holder.
                val content = ComposableBlocks.create(-497631156, composer, EntryContent(20, destination, entry))
                UiSupport.provideOwners(entry, second as StateHolder, content, composer, 456)
                Unit
            }
            3 -> {
                // Handles one extra field per call, given its header id and declared data size.
                // For any other header id nothing is read from the source and the call returns
                // Unit.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // The flags byte alone needs one byte, so a declared size below 1 is rejected
                    // before anything is read.
                    var requiredSize = 1L
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = first as ByteSource
                    val flags = source.readByte()
                    val hasModified = (flags.toInt() and 1) == 1
                    val hasAccessed = (flags.toInt() and 2) == 2
                    val hasCreated = (flags.toInt() and 4) == 4
                    // Each present timestamp takes four more bytes after the flags byte. Flags 7
                    // need 13 bytes, flags 2 need 5, and flags 0 need only the single flags byte.
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccessed) {
                        requiredSize += 4L
                    }
                    // The full size is checked before any timestamp is read. A field that is too
                    // short throws without changing any of the three holders.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    if (hasModified) {
                        // The seconds value is multiplied by the Long 1000, so the product is
                        // computed as a Long and stored as milliseconds. For example, 1,000,000
                        // seconds becomes 1,000,000,000 ms.
                        val millis: Long? = source.readIntLe() * 1000L
                        (second as Ref.ObjectRef<Long?>).element = millis
                    }
                    if (hasAccessed) {
                        // The accessed time is read only after the modified time, following the
                        // field's flag-bit order, and is stored in the holder from `third`.
                        val millis: Long? = source.readIntLe() * 1000L
                        (third as Ref.ObjectRef<Long?>).element = millis
                    }
                    if (hasCreated) {
                        // The created time goes to the holder from `fourth`. Holders whose flag
                        // bit is clear keep whatever value they held before the call.
                        val millis: Long? = source.readIntLe() * 1000L
                        (fourth as Ref.ObjectRef<Long?>).element = millis
                    }
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxSize = c_2.c
                // Outer box node
                val boxPolicy = BoxPolicies.of(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdates.set(composer, boxLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    Helpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdates.set(composer, boxModifier, setModifier)
                val spacing = 16f
                // Only the column is scrollable. The surrounding box keeps the full size and does
                // not scroll.
                val scrollModifier = Scrolls.verticalScroll(a_2.j(fillMaxSize, spacing),
                        Scrolls.rememberState(composer))
                // Scrollable column node
                val columnPolicy = ColumnPolicies.of(Arrangements.spacedBy(spacing), Alignments.START, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnModifier = ModifierMaterializer.materialize(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    Helpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, columnModifier, setModifier)
                // The label and the number both come from the account details in `first`.
                val phoneLabel = StringResources.get(R.string.registeredPhoneNumber, composer, 0)
                val account = first as AccountDetails
                val phoneNumber = account.phoneNumber
                // Parsing with a null region accepts only numbers written with a leading plus and
                // country code. Any other input throws and ends in the failure path, which falls
                // back to the raw number.
                val phoneUtil = PhoneNumberUtil.getInstance()
                val formatted: Result<String> = try {
                    Result.success(phoneUtil.format(phoneUtil.parse(phoneNumber, null),
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL))
                } catch (error: Throwable) {
                    // A cancellation is neither logged nor reported, but it still becomes a
                    // failure result. If the logging or reporting itself throws, that inner error
                    // is reported and becomes the failure instead of the original one.
                    try {
                        if (error !is CancellationException) {
                            val forest = Timber.a
                            forest.c("runCatchingWithLog")
                            forest.d(error, "Error: %s", error.message)
                            Controls.reportError(null, error)
                        }
                        Result.failure(error)
                    } catch (inner: Throwable) {
                        Controls.reportError(null, inner)
                        Result.failure(inner)
                    }
                }
                val failure = formatted.exceptionOrNull()
                if (failure != null) {
                    Timber.a.d(failure)
                }
                // Falls back to the raw number when it cannot be formatted
                InfoRows.row(phoneLabel, formatted.getOrDefault(phoneNumber), composer, 0)
                composer.startReplaceGroup(99799498)
                val email = account.email
                // The email row appears only for a non-empty address. It sits inside its own
                // replace group, so the group exists whether or not the row is emitted.
                if (email.length > 0) {
                    InfoRows.row(StringResources.get(R.string.registeredEmail, composer, 0), email, composer, 0)
                }
                composer.end(false)
                val titleModifier = a_2.n(Modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                val deleteTitle = StringResources.get(R.string.permanentlyDeleteAccount, composer, 0)
                val titleSize = UiSupport.sp(16)
                val titleColor = ThemeColors.current(composer).headingColor()
                val titleWeight = Weights.HEADING
                Texts.text(deleteTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(titleColor, titleSize, titleWeight, 0L, null, 0, 0, 0L, null, 16777208), composer, 48, 0, 65532)
                // The button shape and its border both use corner radius 16. The border is 1 wide
                // and uses the theme accent colour.
                val corner = FixedCorner(spacing)
                val buttonShape = RoundedShape(corner, corner, corner, corner)
                val buttonSize = c_2.d(c_2.c(Modifier, 1.0f), 56f)
                val borderColor = ThemeColors.current(composer).accentColor()
                val borderCorner = FixedCorner(spacing)
                val buttonModifier = Tags.testTag(Borders.border(buttonSize, 1f, borderColor,
                        RoundedShape(borderCorner, borderCorner, borderCorner, borderCorner)),
                        "otp_reset_password_resend_code_button")
                val transparent = Colors.TRANSPARENT
                val contentColor = ThemeColors.current(composer).accentColor()
                val buttonColors = ButtonColorsFactory.colors(transparent, ThemeColors.current(composer).accentColor(), transparent,
                        contentColor, composer, 390, 0)
                composer.startReplaceGroup(99825668)
                // The delete button's action captures only the dialog state from `fourth`, not the
                // delete callback. It is built the first time this slot is empty and reused after
                // that.
                var showDialog = composer.rememberedValue()
                val dialogState = fourth as MutableValue
                if (showDialog === empty) {
                    showDialog = StateAction(dialogState, 26)
                    composer.updateRememberedValue(showDialog)
                }
                val onDeleteClick = showDialog as Action
                composer.end(false)
                // The delete callback is never reached from this button. It runs only through the
                // confirm action built below for the dialog.
                Buttons.button(12582960, 84, null, buttonColors, composer, buttonModifier, buttonShape, ProfileContents.DELETE_BUTTON,
                        null, onDeleteClick, false)
                val removalInfo = StringResources.get(R.string.permanentAccountRemovalInfo, composer, 0)
                val infoSize = UiSupport.sp(14)
                val infoLineHeight = UiSupport.sp(20)
                val infoColor = Palette.MUTED
                val infoWeight = Weights.BODY
                Texts.text(removalInfo, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(infoColor, infoSize, infoWeight, 0L, null, 0, 0, infoLineHeight, null, 16646136), composer, 0, 0, 65534)
                // The dialog visibility is read from the same state object that the button action,
                // the dismiss action and the confirm action all capture.
                val dialogVisible = dialogState.value as Boolean
                composer.startReplaceGroup(99912049)
                var dismissDialog = composer.rememberedValue()
                // The dismiss action is built once, the first time its slot is empty, over the
                // same dialog state.
                if (dismissDialog === empty) {
                    dismissDialog = StateAction(dialogState, 27)
                    composer.updateRememberedValue(dismissDialog)
                }
                val onDismiss = dismissDialog as Action
                composer.end(false)
                composer.startReplaceGroup(99914458)
                val onDeleteAccount = second as Action
                val changedDelete = composer.changed(onDeleteAccount)
                var confirmDelete = composer.rememberedValue()
                // The confirm action is rebuilt whenever the delete callback from `second`
                // changes. It holds both that callback and the dialog state.
                if (changedDelete || confirmDelete === empty) {
                    confirmDelete = PairAction(29, onDeleteAccount, dialogState)
                    composer.updateRememberedValue(confirmDelete)
                }
                val onConfirm = confirmDelete as Action
                composer.end(false)
                ConfirmDialogs.show(dialogVisible, onDismiss, onConfirm, composer, 48)
                composer.startReplaceGroup(99920601)
                val errorState = third as MutableValue
                // The error dialog is shown only while the state in `third` is true. Its dismiss
                // action is rebuilt whenever that state object changes.
                if (errorState.value as Boolean) {
                    val dialogStyle = DialogStyles.ERROR
                    composer.startReplaceGroup(99929295)
                    val changedError = composer.changed(errorState)
                    var clearError = composer.rememberedValue()
                    if (changedError || clearError === empty) {
                        clearError = StateAction(errorState, 28)
                        composer.updateRememberedValue(clearError)
                    }
                    val onErrorDismiss = clearError as Action
                    composer.end(false)
                    Controls.errorDialog(R.string.errorDeletingAccount, null, 0, true, dialogStyle, onErrorDismiss, composer, 27648, 6)
                }
                // At this point three groups are still open: the error-dialog replace group, the
                // column node and the box node. The call passes one false flag and two true flags,
                // matching the `end(false)` and `end(true)` pattern used in the other branches.
                Groups.endGroups(composer, false, true, true)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxSize = c_2.c
                val paddedModifier = LayoutModifiers.insetsPadding(fillMaxSize)
                val top = Arrangements.TOP
                val start = Alignments.START
                // Outer column node
                val outerPolicy = ColumnPolicies.of(top, start, composer, 0)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap()
                val outerModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdates.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdates.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    Helpers.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdates.set(composer, outerModifier, setModifier)
                val backAction = first as Action
                // The top-bar title is the select-language string, and the back icon wraps the
                // action from `first`.
                TopBars.bar(null, 0L, 0L, ComposableBlocks.remember(-1451600439, composer, BackIcon(backAction, 4)),
                        StringResources.get(R.string.selectLanguage, composer, 0), null, null, 0L, composer, 3072, 231)
                val scrollModifier = Scrolls.verticalScroll(fillMaxSize, Scrolls.rememberState(composer))
                composer.startReplaceGroup(881321676)
                val screenWidthDp = composer.consume(LocalConfiguration).screenWidthDp
                // Wide screens get an extra side inset of 32% of the screen width
                val sideInset: Float
                // Only widths from 905 up to, but not including, 1440 get the inset. The inset
                // uses integer division, so width 1000 gives 1000 * 32 / 100 = 320 and width 1001
                // gives 320 too. Widths below 905, from 1440 up, and negative widths all get 0.
                // Each range opens and closes its own replace group, so the group structure
                // follows the branch taken.
                if (screenWidthDp >= 0 && screenWidthDp < 600) {
                    composer.startReplaceGroup(-636898051)
                    composer.end(false)
                    sideInset = 0f
                } else if (600 <= screenWidthDp && screenWidthDp < 905) {
                    composer.startReplaceGroup(-636897155)
                    composer.end(false)
                    sideInset = 0f
                } else if (905 <= screenWidthDp && screenWidthDp < 1240) {
                    composer.startReplaceGroup(-636894371)
                    sideInset = (composer.consume(LocalConfiguration).screenWidthDp * 32 / 100).toFloat()
                    composer.end(false)
                } else if (1240 <= screenWidthDp && screenWidthDp < 1440) {
                    composer.startReplaceGroup(-636891555)
                    sideInset = (composer.consume(LocalConfiguration).screenWidthDp * 32 / 100).toFloat()
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-636890883)
                    composer.end(false)
                    sideInset = 0f
                }
                composer.end(false)
                val basePadding = 16f
                // The inset is added to the base 16 for the first value, so width 1000 gives 336.
                // The second value stays 16.
                val contentModifier = a_2.k(scrollModifier, sideInset + basePadding, basePadding)
                // Scrollable inner column node
                val innerPolicy = ColumnPolicies.of(top, start, composer, 0)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap()
                val innerModifier = ModifierMaterializer.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, innerPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    Helpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, innerModifier, setModifier)
                composer.startReplaceGroup(1818228741)
                val languageState = second as LanguageState
                val selectedCode = fourth as MutableValue
                // One row is emitted per locale, in list order. A row is marked selected when its
                // code equals the chosen code, so duplicate codes would all be marked.
                for (item in languageState.locales) {
                    val data = item
                    val selected = (selectedCode.value as String?) == data.code
                    composer.startReplaceGroup(-1001804410)
                    val changedSelection = composer.changed(selectedCode)
                    var selectLocale = composer.rememberedValue()
                    // The select callback wraps `selectedCode` and is rebuilt whenever that state
                    // object changes. Each iteration keeps its own remembered slot.
                    if (changedSelection || selectLocale === empty) {
                        selectLocale = ValueSetter(selectedCode, 18)
                        composer.updateRememberedValue(selectLocale)
                    }
                    val onSelect = selectLocale as Callback
                    composer.end(false)
                    LocaleRows.row(data, selected, onSelect, composer, LocaleData.`$stable`)
                }
                composer.end(false)
                Dividers.divider(c_2.d(a_2.l(c_2.c(Modifier, 1.0f), 0.0f, 10f, 1), 1f), 0L, 0.0f, 0.0f, composer, 6, 14)
                Texts.text(StringResources.get(R.string.languageSelectionDescription, composer, 0), null, Palette.MUTED,
                        UiSupport.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131058)
                // The spacer weight must be strictly positive. A weight of 1 passes unchanged
                // through the cap at Float.MAX_VALUE.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val spacerWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                LayoutModifiers.spacer(composer, LayoutWeightElement(spacerWeight, true))
                val saveLabel = StringResources.get(R.string.saveAndRestart, composer, 0)
                val saveModifier = c_2.c(Modifier, 1.0f)
                // True whenever the chosen code differs from the current locale's code. A null
                // choice therefore also counts as a change when the current code is non-null.
                val languageChanged = (selectedCode.value as String?) != languageState.currentLocale.code
                val labelSize = UiSupport.sp(16)
                composer.startReplaceGroup(1818270973)
                val host = third as HostController
                // The save action is keyed on the host and the chosen-code state, so a new object
                // for either yields a new action.
                val changedSave = composer.changed(host) or composer.changed(selectedCode)
                var saveLanguage = composer.rememberedValue()
                if (changedSave || saveLanguage === empty) {
                    saveLanguage = ProfileAction(1, host, selectedCode)
                    composer.updateRememberedValue(saveLanguage)
                }
                val onSave = saveLanguage as Action
                composer.end(false)
                Controls.actionButton(saveLabel, saveModifier, languageChanged, false, false, null, null, null, null, labelSize,
                        "language_selection_screen_save_and_restart", onSave, composer, 805334064, 6, 480)
                // Closes the scrolling inner column and then the outer column.
                composer.end(true)
                composer.end(true)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                (first as List<*>).forEachIndexed { index, item ->
                    val channel = item as Channel
                    val tabModifier = c_2.b(Modifier, 1.0f)
                    composer.startReplaceGroup(2127061230)
                    // Tab width is 180 for screen widths from 905 up to, but not including, 1440,
                    // and 80 for every other width. For example, 700 gives 80, 1000 gives 180,
                    // 1500 gives 80 and a negative width gives 80.
                    val screenWidthDp = composer.consume(LocalConfiguration).screenWidthDp
                    var widthDp = 80
                    val tabWidth: Float
                    if ((screenWidthDp < 0 || screenWidthDp >= 600)
                            && (600 > screenWidthDp || screenWidthDp >= 905)) {
                        widthDp = 180
                        if ((905 > screenWidthDp || screenWidthDp >= 1240)
                                && (1240 > screenWidthDp || screenWidthDp >= 1440)) {
                            tabWidth = 80f
                        } else {
                            tabWidth = widthDp.toFloat()
                        }
                    } else {
                        tabWidth = widthDp.toFloat()
                    }
                    composer.end(false)
                    val sizedModifier = c_2.o(tabModifier, tabWidth)
                    val pagerState = second as PagerState
                    val currentPage = pagerState.currentPage
                    val rectangle = Shapes.RECTANGLE
                    val backgroundModifier: Modifier
                    // The tab at the pager's current page gets the selected colour, and every
                    // other tab the unselected colour. Each case has its own replace group, and
                    // the theme read is nested inside it.
                    if (index == currentPage) {
                        composer.startReplaceGroup(1685854966)
                        composer.startReplaceGroup(-1647318738)
                        val appColors = composer.consume(ThemeLocals.COLORS)
                        composer.end(false)
                        backgroundModifier = androidx.compose.foundation.a_2.b(Modifier, appColors.selectedColor(), rectangle)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1686043570)
                        composer.startReplaceGroup(-1647318738)
                        val appColors = composer.consume(ThemeLocals.COLORS)
                        composer.end(false)
                        backgroundModifier = androidx.compose.foundation.a_2.b(Modifier, appColors.unselectedColor(), rectangle)
                        composer.end(false)
                    }
                    val channelModifier = sizedModifier.then(backgroundModifier)
                    val isSelected = index == pagerState.currentPage
                    val transparent = Colors.TRANSPARENT
                    val scope = fourth as Scope
                    val onPageSelected = third as Action
                    // The current page is read again for the selected flag. The click handler
                    // captures the tab index, the pager state, the action from `third` and the
                    // scope from `fourth`.
                    Tabs.tab(isSelected, TabClick(index, pagerState, onPageSelected, scope), channelModifier, false, null,
                            ComposableBlocks.remember(1092514612, composer, ChannelTabContent(channel)), null, transparent, transparent, composer,
                            113442816, 88)
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val zero: Int? = 0
                // Rendering is needed unless the low two change bits equal 2. `shouldExecute` gets
                // that answer together with bit 0, and a false result skips the whole group.
                val shouldRender = (changed and 3) != 2
                if (composer.shouldExecute(changed and 1, shouldRender)) {
                    val spec = third as FiniteSpec
                    val specFactory = SpecFactory(spec, 20)
                    val converter = Converters.FLOAT
                    val transition = second as StateTransition
                    val current = transition.currentState()
                    composer.startReplaceGroup(-438678252)
                    // This box's alpha is 1 when the transition's current state equals the key in
                    // `fourth`, and 0 otherwise. The target value follows the same rule, so a move
                    // from key A to key B fades A's box from 1 to 0 and B's box from 0 to 1.
                    val initialAlpha = if (current == fourth) 1.0f else 0.0f
                    composer.end(false)
                    val target = (transition.targetState as ObservableValue).value
                    composer.startReplaceGroup(-438678252)
                    val targetAlpha = if (target == fourth) 1.0f else 0.0f
                    composer.end(false)
                    // The animation spec is produced by a factory built over the spec in `third`
                    // and applied to the transition's current segment. The float converter maps
                    // alpha values for the animation.
                    val alphaAnimation = TransitionAnimations.create(transition, initialAlpha, targetAlpha,
                            specFactory.invoke(transition.segment(), composer, zero) as FiniteSpec, converter, composer, 0)
                    val changedAnimation = composer.changed(alphaAnimation)
                    var layerBlock = composer.rememberedValue()
                    // The layer block is rebuilt only when the animation object changes, so the
                    // graphics layer keeps the same block across passes that reuse the animation.
                    if (changedAnimation || layerBlock === empty) {
                        layerBlock = LayerBlock(alphaAnimation, 3)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(Modifier, layerBlock as Callback)
                    // Box node holding the animated content
                    val boxPolicy = BoxPolicies.of(Alignments.TOP_START, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, layerModifier)
                    val constructor = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdates.set(composer, boxLocals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        Helpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, boxModifier, NodeSetters.SET_MODIFIER)
                    (first as ComposableBlock).invoke(fourth, composer, zero)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind other than 0 to 7 lands here. `first` is the request, `second` the
                // phone number, `third` the password and `fourth` an optional device id.
                val builder = p1 as UrlBuilder
                Paths.append(builder, arrayOf("svod/users/login"))
                // The phone number is normalised before it is written. When the device id is null,
                // its key is left out of the body entirely rather than sent as null.
                val json = JsonBuilder(2)
                JsonPut.put(json, "mobileNumber", PhoneFormats.normalize(second as String))
                JsonPut.put(json, "password", third as String)
                val deviceId = fourth as String?
                if (deviceId != null) {
                    JsonPut.put(json, "deviceId", deviceId)
                }
                val body = json.build()
                val request = first as RequestBuilder
                request.body = body
                // The reified type is resolved both as a KType and as a Java Type and passed, with
                // the class, to the request. This types the body as JsonBody before the request is
                // applied.
                val bodyKType = typeOf<JsonBody>()
                val bodyType = bodyKType.javaType
                Helpers.setBodyType(kotlin.jvm.internal.A_2.a, JsonBody::class.java, bodyType, bodyKType, request)
                // Runs only after the path, the body and its type are all set on the request.
                JsonRequests.apply(request)
                Unit
            }
        }
    }
}
