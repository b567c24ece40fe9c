// The names ScreenContentLambda calls in shrunk form, joined to what holds them: Compose's text, layout, modifier,
// animation and view-model calls in compiled form, their shrunk members, and the app's screens it composes (the
// downloads page, the matches schedule, a sign-in step's continue, the ISP activation banner, the skip intro button).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE")

package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.material.Typography
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import androidx.hilt.navigation.compose.hiltViewModel
import app.download.ui.DownloadsScreen
import app.downloads.DownloadsViewModel
import app.json.provideViewModel
import app1001.common.domain.model.DownloadMedia
import joins.CompiledText
import joins.callComposable
import rows.SwitchRow
import theme.AppColors
import tv.app1001.android.R

// The unqualified shrunk names of this package: the column's measure policy and arrangement, a row's scope, and the
// small values the lambdas build (a remembered callback, a source's holder, a placement).
typealias C_2 = C.C_2
typealias o_2 = C.o_2
typealias n0_2 = RowScope

class G_2(@JvmField val function: Any?)

class v0_2

class T_2(@JvmField val source: v0_2)

/** Places [placeable] at the origin (kind 10: a measured text's minimum size). */
class p(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}

// Compose runtime, layout and text members under their shrunk names.
val C.o_2.c: Arrangement.Vertical get() = Arrangement.Top
val Constraints.a: Long get() = value
fun Constraints.Companion.j(constraints: Long) = Constraints(constraints).minWidth
fun Constraints.Companion.h(constraints: Long) = Constraints(constraints).maxWidth
fun Constraints.Companion.i(constraints: Long) = Constraints(constraints).minHeight
fun Constraints.Companion.g(constraints: Long) = Constraints(constraints).maxHeight

/** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) on a packed value; a set bit of [mask] keeps that bound. */
fun Constraints.Companion.a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val c = Constraints(constraints)
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth,
        if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight,
        if (mask and 8 != 0) c.maxHeight else maxHeight,
    ).value
}

fun Measurable.X(constraints: Long): Placeable = measure(Constraints(constraints))
val Placeable.a: Int get() = width
val Placeable.b: Int get() = height
fun MeasureScope.U(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Placeable.PlacementScope) -> Unit): MeasureResult =
    layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>, placement)
val Dp.a: Float get() = value
val TabPosition.a: Dp get() = left
val TabPosition.b: Dp get() = width
val Typography.i: TextStyle get() = body2
/** A back stack entry's arguments, read as compiled code reads a Bundle. */
val NavBackStackEntry.c: EntryArguments? get() = arguments?.let(::EntryArguments)

class EntryArguments(private val state: androidx.savedstate.SavedState) {
    fun getBoolean(key: String): Boolean? = state.read { getBooleanOrNull(key) }
    fun getString(key: String): String? = state.read { getStringOrNull(key) }
    fun getInt(key: String): Int? = state.read { getIntOrNull(key) }
}
val PointerInputChange.c: Offset get() = position
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
val AnnotatedString.b: String get() = text
val FontWeight.Companion.d: FontWeight get() = SemiBold
val FontWeight.Companion.h: FontWeight get() = Normal
val J0.A0_2.k get() = LocalFontFamilyResolver
val J0.A0_2.n get() = LocalLayoutDirection
val j0.c_2.g: Alignment get() = Alignment.BottomStart
val j0.c_2.k: Alignment.Vertical get() = Alignment.CenterVertically
val v.B_2.a: Easing get() = FastOutSlowInEasing

// A text style's span style and its font members (f family, c weight, d style, e synthesis, a their values).
val TextStyle.a: SpanStyle get() = toSpanStyle()
val SpanStyle.f: FontFamily? get() = fontFamily
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val FontStyle.a: Int get() = value
val FontSynthesis.a: Int get() = value

/** The font resolver's typeface for a family, weight, style and synthesis, as a state. */
fun FontFamilyResolverImpl.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): androidx.compose.runtime.State<Any?> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))


/** Keeps the view model bound to the screen's lifecycle; the view models here do nothing on lifecycle events. */
fun md.h_2.g(viewModel: Any?, composer: Composer, changed: Int) = Unit

/** The package page's state flow, and the copy compiled code makes of a state with the route's subscription source. */
fun app.subscription.SubscriptionViewModel.e() = state
fun app.subscription.ConsentRepository.Companion.a(
    state: app.subscription.ConsentRepository, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, subscriptionSource: Any?,
    i: Any?, j: Any?, k: Any?, l: Any?, m: Any?, n: Any?, o: Any?, p: Any?, q: Any?, mask: Int,
) = state.copy(subscriptionSource = subscriptionSource as String)

/** The theme's text colour, packed. */
fun AppColors.f(): Long = textColor()

fun Tg.a_2.i(start: Int, end: Int): TextRange = TextRange(start, end)
fun Ia.j_2.Y(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
fun Ia.j_2.J0(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
fun a.a_2.T(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
fun j0.a_2.b(modifier: Modifier, inspectorInfo: Any?, other: Any): Modifier = modifier.then(other as Modifier)

fun androidx.compose.foundation.layout.a_2.l(modifier: Modifier, horizontal: Number, vertical: Number, defaults: Int): Modifier =
    modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.toFloat().dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.toFloat().dp,
    )
fun androidx.compose.foundation.layout.a_2.n(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, defaults: Int): Modifier =
    modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
fun androidx.compose.foundation.layout.a_2.h(modifier: Modifier, offset: (Any?) -> Any?): Modifier = modifier.offset { offset(this) as IntOffset }
fun androidx.compose.foundation.layout.c_2.r(modifier: Modifier, alignment: Alignment, defaults: Int): Modifier = modifier.wrapContentSize(alignment)
fun androidx.compose.foundation.layout.c_2.o(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

/** clickable(interactionSource, indication, enabled, role, onClick) in compiled form. */
fun androidx.compose.foundation.a_2.d(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(interactionSource, null, enabled = defaults and 4 != 0 || enabled, role = role as Role?, onClick = onClick)

private val material3Text = object : CompiledText(material3 = true) {}

/** Material 3 Text in compiled form. */
fun U.e1_2.a(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
    changed1: Int, defaults: Int,
) = material3Text.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
    softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)

/** The view model of [modelClass] from [owner] through [factory] (viewModel() in compiled form), with the owner's extras. */
fun t6.a_2.S(modelClass: Class<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): ViewModel {
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras) else ViewModelProvider.create(owner)
    return provider[(modelClass as Class<ViewModel>).kotlin]
}

/** The Hilt view-model factory of [owner] (a back stack entry's over the activity's graph). */
fun s2.c_2.t(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = callComposable(composer) {
    val activity = LocalContext.current as? ComponentActivity
    if (activity != null && owner is HasDefaultViewModelProviderFactory) provideViewModel(activity, owner.defaultViewModelProviderFactory) else null
}

/** A screen view of [title] of kind [type] for the analytics, while in composition. */
fun La.i_2.j(title: String, type: String, composer: Composer, changed: Int) = callComposable(composer) { SwitchRow.trackScreen(title, type) }

/** The downloads page: the downloads listed, a row's play sent to the play request (as a DownloadMedia). */
fun j4.a_2.d(modifier: Modifier?, controller: app.di.E_2, composer: Composer, changed: Int) = callComposable(composer) {
    val viewModel = hiltViewModel<DownloadsViewModel>()
    DownloadsScreen(viewModel) { controller(DownloadMedia(viewModel.downloader.assetOf(it))) }
}

/** The matches schedule's body: each match, or nothing while there are none. */
fun Oa.l_2.k(state: f5.d_2, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) = callComposable(composer) {
    Column { state.matches.forEach { Text(it) } }
}

/** A sign-in step's continue (kind 11): a button running its action. */
@androidx.compose.runtime.Composable
private fun ContinueButton(action: () -> Unit) = Button(onClick = action, modifier = Modifier.testTag("sign_in_step_continue")) {
    Text(stringResource(R.string.continueButton))
}

fun ih.g_2.b(action: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) = callComposable(composer) { ContinueButton(action) }
/** Kind 12: the forgot-password code of the route's login; the right code runs the action (on to reset the password). */
fun La.i_2.h(action: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) = callComposable(composer) { app.login.OtpResetScreen(action) }

/** Kind 13: the password is changed; continue runs the action (the sign-in ends). */
fun Ka.c_2.i(action: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) { app.login.ResetSuccessScreen(action) }

/** The automatic sign-in link's page: the link's code is sent once; while it is being used, the page says so. */
fun La.i_2.c(state: Xf.b_2, onEvent: (Any?) -> Any?, code: String, navigator: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
    androidx.compose.runtime.LaunchedEffect(code) { onEvent(code) }
    Text(stringResource(if (state.isLoading) R.string.signingIn else R.string.signIn))
}

/** The ISP activation error banner; a tap asks the view model for the sign-in. */
fun Ka.c_2.d(a: Int, b: Int, c: Int, modifier: Modifier?, onClick: () -> Unit, content: Any?, composer: Composer, changed: Int, defaults: Int) =
    callComposable(composer) {
        Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).clickable(onClick = onClick).padding(16.dp)) {
            Text(stringResource(R.string.ispActivationError), color = MaterialTheme.colorScheme.onErrorContainer)
        }
    }

/** The player's skip intro button with its text, click, modifier and test tag. */
fun Ra.f_2.d(
    text: String, onClick: () -> Unit, modifier: Modifier, icon: Any?, a: Boolean, b: Boolean, c: Boolean, d: Any?, e: Any?, color: Long,
    testTag: String, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = callComposable(composer) { Button(onClick = onClick, modifier = modifier.testTag(testTag)) { Text(text) } }
