// VerticalAlignElement (a row child's vertical alignment, kind 6) is internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import L.H0_2
import Q.G3_2
import Q.H3_2
import Q.I3_2
import Q.V2_2
import Q.b1_2
import U.e1_2
import X.T0_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import tv.app1001.android.R
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.TextStyle
import app.ui.actions.ActionAdapter
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.channels.Channel
import androidx.compose.runtime.MutableState

/**
 * Several composable, layout and callback lambdas merged into one class; [caseIndex] selects
 * which body runs and [captured] holds the value that body closes over.
 */
class ScreenContentLambda(val captured: Any?, val caseIndex: Int) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores a wd.a_2 function as [captured] through the primary constructor; cases 2 and 17 cast
     * [captured] back to wd.a_2.
     */
    constructor(function: wd.a_2, caseIndex: Int) : this(function as Any?, caseIndex)

    /**
     * As ScreenBuilder kind 10 builds it: the voucher route's five callbacks, which no case of this class composes.
     * That 6-value form is ComposeSheetLambda's voucher kind; kind 10 is not run (see handlers.VoucherContent).
     */
    constructor(caseIndex: Int, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) : this(listOf(a, b, c, d, e), caseIndex)

    /**
     * Lambda arity is 3, so every case receives three arguments even when it reads fewer.
     * Composable cases take the Composer as p2 and often an Int flag word as p3. Case 4 takes
     * scope, measurable and constraints, and case 7 takes two offsets and a Boolean. Most cases
     * return Unit. Cases 0, 1, 5, 8, 10 and the else branch return a cached or built value, case 7
     * returns a Boolean, and cases 4, 15 and 20 return whatever their last expression yields.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = j0.p.a
        // Each slot value read through I() is compared to this object by identity. A match means
        // the slot holds nothing yet, so on that path the value below is built and written back
        // with f0.
        val empty = X.k_2.a
        return when (caseIndex) {
            0 -> {
                val composerImpl = p2 as Composer
                composerImpl.U(-1608161351)
                val function = captured as wd.k_2
                // The cached G_2 is rebuilt only when g(function) reports true or the slot is
                // still empty. Otherwise the instance from an earlier pass is returned, so callers
                // keep the same object while the captured function stays the same.
                val changed = composerImpl.g(function)
                var cached = composerImpl.I()
                if (changed || cached === empty) {
                    cached = G_2(function)
                    composerImpl.f0(cached)
                }
                val result = cached as G_2
                // q(false) pairs with the U call that opened this case, and it must run on every
                // path before the case returns a value.
                composerImpl.q(false)
                result
            }
            1 -> {
                val composerImpl = p2 as Composer
                composerImpl.U(-1415685722)
                // Uses the same cache rule as case 0, keyed on the captured v0_2 source, and
                // yields a T_2.
                val source = captured as v0_2
                val changed = composerImpl.g(source)
                var cached = composerImpl.I()
                if (changed || cached === empty) {
                    cached = T_2(source)
                    composerImpl.f0(cached)
                }
                val result = cached as T_2
                composerImpl.q(false)
                result
            }
            2 -> {
                val composer = p2 as Composer
                // Example: flags 16 give 16 and 0x51 = 16, so when composer.y() is also true only
                // composer.O() runs. Flags 17 give 17, so the body always runs.
                if (((p3 as Number).toInt() and 0x51) == 16 && composer.y()) {
                    composer.O()
                } else {
                    Fg.U_2.a(captured as wd.a_2, composer, 0)
                }
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // A title from R.string.cast, sized with Ka.c_2.L(20), is emitted first, then
                    // one text row for each string in [captured], in list order. An empty list
                    // leaves only the title.
                    val title = w4.d_2.c(R.string.cast, composer, 0)
                    val fontSize = Ka.c_2.L(20)
                    val fontWeight = X0.z_2.d
                    composer.U(-1647318738)
                    val colors = composer.k(Lg.c_2.a)
                    composer.q(false)
                    e1_2.a(title, null, colors.f(), fontSize, null, fontWeight, null, 0L, null, e1.k_2(5), 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 130514)
                    // [captured] must be a List of strings. Each entry goes to w4.d_2.e with an
                    // empty argument array and gets its own modifier and a fresh read of the
                    // colors.
                    for (name in captured as List<String>) {
                        val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 0.0f, 4, 1)
                        composer.U(-1647318738)
                        val itemColors = composer.k(Lg.c_2.a)
                        composer.q(false)
                        val color = itemColors.f()
                        e1_2.a(w4.d_2.e(name, arrayOf<Any?>(), composer), modifier, color, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                    }
                }
                Unit
            }
            4 -> {
                // This is the measure body that case 5 creates with its H0_2 holder as [captured].
                // Field f packs two sizes into one Long, in the high and low 32 bits. Example: f =
                // (120L shl 32) or 48L yields 120 and 48. Each value is combined through Ia.j_2.Y
                // with two values read from the constraints before the measurable is measured.
                val scope = p1 as G0.Q_2
                val measurable = p2 as G0.N_2
                val constraints = (p3 as g1.a_2).a
                val size = (captured as H0_2).f
                val placeable = measurable.X(g1.a_2.a(constraints, Ia.j_2.Y((size shr 32).toInt(), g1.a_2.j(constraints), g1.a_2.h(constraints)), 0,
                    Ia.j_2.Y((size and 0xffffffffL).toInt(), g1.a_2.i(constraints), g1.a_2.g(constraints)), 0, 10))
                // The placeable's a and b values, not the raw packed size, are passed to scope.U
                // together with the placement block built by p(placeable, 10).
                val width = placeable.a
                val height = placeable.b
                val placement = p(placeable, 10)
                scope.U(width, height, id.w_2.a, placement)
            }
            5 -> {
                val composerImpl = p2 as Composer
                composerImpl.U(1582736677)
                // Three composition locals are read on every pass, and the caches below depend on
                // them in a chain. The captured style plus the layout direction feed the resolved
                // style. The resolved style plus the resolver feed the typeface. All of these feed
                // the H0_2 holder.
                val density = composerImpl.k(J0.A0_2.h)
                val fontFamilyResolver = composerImpl.k(J0.A0_2.k)
                val layoutDirection = composerImpl.k(J0.A0_2.n)
                val style = captured as TextStyle
                val styleChanged = composerImpl.g(style) or composerImpl.g(layoutDirection)
                var resolvedCache = composerImpl.I()
                if (styleChanged || resolvedCache === empty) {
                    resolvedCache = a.a_2.T(style, layoutDirection)
                    composerImpl.f0(resolvedCache)
                }
                val resolvedStyle = resolvedCache as TextStyle
                val typefaceChanged = composerImpl.g(fontFamilyResolver) or composerImpl.g(resolvedStyle)
                var typefaceCache = composerImpl.I()
                if (typefaceChanged || typefaceCache === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Missing span attributes take defaults before the resolver call: a null
                    // weight becomes X0.z_2.h, a null font style becomes 0 and a null synthesis
                    // becomes 65535.
                    val fontWeight = weight ?: X0.z_2.h
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typefaceCache = (fontFamilyResolver as X0.p).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composerImpl.f0(typefaceCache)
                }
                val typeface = typefaceCache as T0_2
                // The H0_2 holder is created once per slot and afterwards changed in place, so its
                // identity stays fixed while its fields track the latest inputs.
                var sizeCache = composerImpl.I()
                if (sizeCache === empty) {
                    val value = typeface.value
                    val newSize = H0_2()
                    sizeCache = newSize
                    newSize.a = layoutDirection
                    newSize.b = density
                    newSize.c = fontFamilyResolver
                    newSize.d = style
                    newSize.e = value
                    newSize.f = L.v0_2.b(style, density, fontFamilyResolver)
                    composerImpl.f0(sizeCache)
                }
                val fieldSize = sizeCache as H0_2
                val value = typeface.value
                // If any of the five inputs differs from the stored copy, all five are rewritten
                // and f is recomputed through L.v0_2.b. layoutDirection is compared by identity
                // and the rest with equals. If none differ, f keeps its earlier value.
                if (layoutDirection !== fieldSize.a || density != fieldSize.b || fontFamilyResolver != fieldSize.c
                    || resolvedStyle != fieldSize.d || value != fieldSize.e) {
                    fieldSize.a = layoutDirection
                    fieldSize.b = density
                    fieldSize.c = fontFamilyResolver
                    fieldSize.d = resolvedStyle
                    fieldSize.e = value
                    fieldSize.f = L.v0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // Because the holder is the same object on every pass, the case-4 measure block is
                // rebuilt only when composerImpl.i reports true for it or the slot is empty. Each
                // block captures the holder itself, so it reads the holder's current f.
                val sizeChanged = composerImpl.i(fieldSize)
                var measureBlock = composerImpl.I()
                if (sizeChanged || measureBlock === empty) {
                    measureBlock = ScreenContentLambda(fieldSize, 4)
                    composerImpl.f0(measureBlock)
                }
                // The result wraps modifierCompanion with the measure block and is the only value
                // this case yields.
                val result = androidx.compose.ui.layout.a_2.b(modifierCompanion, measureBlock as Function3<Any?, Any?, Any?, Any?>)
                composerImpl.q(false)
                result
            }
            6 -> {
                val rowScope = p1 as n0_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // When bits 0xe of flags are clear, 4 or 2 is added depending on
                // composer.g(rowScope). Example: flags 16 with g false give dirty 18, and 18 and
                // 0x5b = 18, so with y() true only O() runs. Flags 0 with g true give 4, which
                // never equals 18, so the text is emitted.
                val dirty = if ((flags and 0xe) == 0) flags or (if (composer.g(rowScope)) 4 else 2) else flags
                if ((dirty and 0x5b) == 18 && composer.y()) {
                    composer.O()
                } else {
                    val typographyLocal = I3_2.b
                    val textStyle = (composer.k(typographyLocal) as H3_2).i
                    val modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val alignment = j0.c_2.k
                    // The alignment is attached by constructing VerticalAlignElement directly,
                    // which the file-level suppression permits.
                    val alignedModifier = modifier.then(VerticalAlignElement(alignment))
                    // The label formats R.string.seasonWithNumber with [captured] as its only
                    // argument and styles it with field i of the typography read from I3_2.b.
                    G3_2.b(w4.d_2.d(R.string.seasonWithNumber, arrayOf(captured), composer), alignedModifier, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532)
                }
                Unit
            }
            7 -> {
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val isTransformed = p3 as Boolean
                val state = captured as N.j_2
                // Offsets that are not already transformed are mapped through state.i.z, both
                // start and end, before any comparison.
                if (!isTransformed) {
                    start = state.i.z(start)
                }
                if (!isTransformed) {
                    end = state.i.z(end)
                }
                // Returns true only when state.g is set, the mapped range differs from the current
                // selection and lies within the text. In that case onValueChange receives a value
                // built from the same text and the new range. Example: with text length 5 and
                // selection 1..1, start 2 and end 4 give true. Start 2 and end 7 fail the bounds
                // check and return false after resetting the manager. Start 1 and end 1 return
                // false without touching the manager.
                if (state.g) {
                    val selection = state.d.b
                    // The current selection is one packed Long: start in the high 32 bits, end in
                    // the low 32 bits.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= state.d.a.b.length) {
                            // A non-empty range from untransformed offsets calls h(true) on the
                            // manager. A collapsed or transformed range instead calls s(false) and
                            // q with L.Q_2.None, the same pair of calls made when the range is out
                            // of bounds.
                            if (!isTransformed && start != end) {
                                state.j.h(true)
                            } else {
                                val manager = state.j
                                manager.s(false)
                                manager.q(L.Q_2.None)
                            }
                            val onValueChange = state.e.v
                            val text = state.d.a
                            val range = Tg.a_2.i(start, end)
                            onValueChange.invoke(Y0.w_2(text, range, null))
                            true
                        } else {
                            val manager = state.j
                            manager.s(false)
                            manager.q(L.Q_2.None)
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            8 -> {
                val modifier = p1 as Modifier
                val composerImpl = p2 as Composer
                composerImpl.U(1980580247)
                val density = composerImpl.k(J0.A0_2.h)
                // The MutableState starts from g1.l_2(0L) and is stored only once, so both lambdas
                // built below share this one state object.
                var sizeCache = composerImpl.I()
                if (sizeCache === empty) {
                    sizeCache = androidx.compose.runtime.b_2.j(g1.l_2(0L))
                    composerImpl.f0(sizeCache)
                }
                val magnifierSize = sizeCache as MutableState<Any?>
                val manager = captured as P.U_2
                val managerChanged = composerImpl.i(manager)
                var centerCache = composerImpl.I()
                // The center lambda is rebuilt only when i(manager) reports true, and the size
                // lambda only when density changes. Both keep the same magnifierSize state, so
                // rebuilding one does not replace the state the other holds.
                if (managerChanged || centerCache === empty) {
                    centerCache = J0.G_2(19, manager, magnifierSize)
                    composerImpl.f0(centerCache)
                }
                val sourceCenter = centerCache as wd.a_2
                val densityChanged = composerImpl.g(density)
                var sizeUpdateCache = composerImpl.I()
                if (densityChanged || sizeUpdateCache === empty) {
                    sizeUpdateCache = P.Y_2(density, magnifierSize, 1)
                    composerImpl.f0(sizeUpdateCache)
                }
                val onSizeChanged = sizeUpdateCache as wd.k_2
                val magnifier = Cg.f_2(sourceCenter, 5, onSizeChanged, false)
                val result = j0.a_2.b(modifier, J0.q_2.l, magnifier)
                composerImpl.q(false)
                result
            }
            9 -> {
                val composer = p2 as Composer
                // There is no cache and no check of the p3 flags here, so both calls run on every
                // invocation.
                j4.a_2.d(null, captured as app.di.E_2, composer, 0)
                La.i_2.j("Downloads", "downloads", composer, 54)
                Unit
            }
            10 -> {
                val modifier = p1 as Modifier
                val composerImpl = p2 as Composer
                composerImpl.U(-398757863)
                val indicator = captured as V2_2
                val width = indicator.b
                val easing = v.B_2.a
                // Width and offset animate with specs built from identical arguments and the same
                // easing, so both follow one timing when the indicator changes.
                val animatedWidth = v.h_2.a(width, v.e_2.s(250, 0, easing, 2), null, composerImpl, 0, 12)
                val offsetSpec = v.e_2.s(250, 0, easing, 2)
                val animatedOffset = v.h_2.a(indicator.a, offsetSpec, null, composerImpl, 0, 12)
                val alignedModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(modifier,
                    1.0f), j0.c_2.g, 2)
                val offsetChanged = composerImpl.g(animatedOffset)
                var offsetCache = composerImpl.I()
                // Only the offset lambda is cached, keyed on the animatedOffset object. The width
                // is read again from animatedWidth.value on each pass.
                if (offsetChanged || offsetCache === empty) {
                    offsetCache = Jb.i_2(animatedOffset, 21)
                    composerImpl.f0(offsetCache)
                }
                val result = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.h(alignedModifier,
                    offsetCache as wd.k_2), animatedWidth.value.a)
                composerImpl.q(false)
                result
            }
            11 -> {
                val entry = p1 as P3.l_2
                val arguments = entry.c
                // Missing arguments or keys fall back to false, false and an empty asset id, so
                // this body still runs when the entry carries no bundle.
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                val composerImpl = p2 as Composer
                composerImpl.U(1177078654)
                val viewModel = captured as Gf.a_2
                // All four inputs key the cache, so a change to the view model or to any
                // navigation argument rebuilds the action. The trailing 0 is passed to Tf.k_2
                // unchanged.
                val changed = composerImpl.g(viewModel) or composerImpl.g(assetId) or
                    composerImpl.h(proceedToSubscription) or composerImpl.h(backToContentDetails)
                var actionCache = composerImpl.I()
                if (changed || actionCache === empty) {
                    actionCache = Tf.k_2(viewModel, assetId, proceedToSubscription, backToContentDetails, 0)
                    composerImpl.f0(actionCache)
                }
                val action = actionCache as wd.a_2
                composerImpl.q(false)
                ih.g_2.b(action, null, composerImpl, 0)
                Unit
            }
            12 -> {
                val entry = p1 as P3.l_2
                val arguments = entry.c
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                val composerImpl = p2 as Composer
                composerImpl.U(1177150470)
                val navigate = captured as vf.z_2
                // Uses the same argument parsing and four-input cache key as case 11, but the
                // action comes from Tf.i_2 with 2 and is handed to La.i_2.h.
                val changed = composerImpl.g(navigate) or composerImpl.g(assetId) or
                    composerImpl.h(proceedToSubscription) or composerImpl.h(backToContentDetails)
                var actionCache = composerImpl.I()
                if (changed || actionCache === empty) {
                    actionCache = Tf.i_2(navigate, assetId, proceedToSubscription, backToContentDetails, 2)
                    composerImpl.f0(actionCache)
                }
                val action = actionCache as wd.a_2
                composerImpl.q(false)
                La.i_2.h(action, null, composerImpl, 0)
                Unit
            }
            13 -> {
                val entry = p1 as P3.l_2
                val arguments = entry.c
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                val composerImpl = p2 as Composer
                composerImpl.U(1177169756)
                val navigate = captured as vf.z_2
                // Uses the same parsing and cache key again, with the action built by Tf.m_2 with
                // 1 and passed to Ka.c_2.i.
                val changed = composerImpl.g(navigate) or composerImpl.g(assetId) or
                    composerImpl.h(proceedToSubscription) or composerImpl.h(backToContentDetails)
                var actionCache = composerImpl.I()
                if (changed || actionCache === empty) {
                    actionCache = Tf.m_2(navigate, assetId, proceedToSubscription, backToContentDetails, 1)
                    composerImpl.f0(actionCache)
                }
                val action = actionCache as wd.a_2
                composerImpl.q(false)
                Ka.c_2.i(action, composerImpl, 0)
                Unit
            }
            14 -> {
                val entry = p1 as P3.l_2
                val arguments = entry.c
                val code = arguments?.getString("code") ?: ""
                val composerImpl = p2 as Composer
                composerImpl.V(-550968255)
                // Throws IllegalStateException when no ViewModelStoreOwner is available. Otherwise
                // the Xf.d_2 view model is obtained through that owner and its factory.
                val owner = j2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = s2.c_2.t(owner, composerImpl)
                composerImpl.V(564614654)
                val viewModel = t6.a_2.S(Xf.d_2::class.java, owner, factory, composerImpl) as Xf.d_2
                // These two q(false) calls match the two V calls above, innermost first.
                composerImpl.q(false)
                composerImpl.q(false)
                // onEvent is a reference to the view model's processEvent method, described by its
                // JVM signature string.
                val onEvent = S8.k_2(1, viewModel, Xf.d_2::class.java, "processEvent",
                    "processEvent(Lmobile/feature/login/ui/magic_login/MagicLoginEvent;)V", 0, 16)
                val state = a.a_2.z(viewModel.e(), composerImpl)
                md.h_2.g(viewModel, composerImpl, 8)
                val navigator = captured as vf.x_2
                // The effects object joins the view model with the captured navigator and is
                // handed to X.b_2.f together with viewModel.c.
                val effects = Tf.p(viewModel, navigator, null)
                X.b_2.f(composerImpl, viewModel.c, effects)
                // The code argument, empty when absent, is passed along with the current state
                // value, onEvent and the navigator.
                La.i_2.c(state.value, onEvent, code, navigator, composerImpl, 0)
                Unit
            }
            15 -> {
                val item = p1 as bf.h_2
                val source = captured as Channel<Any>
                // p3 is forwarded unread, together with the captured channel and the item; p2 is
                // ignored.
                Ag.K_2(p3, 22, source, item)
            }
            16 -> {
                val composerImpl = p2 as Composer
                composerImpl.V(-550968255)
                val owner = j2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = s2.c_2.t(owner, composerImpl)
                composerImpl.V(564614654)
                val viewModel: A5.g_2 = t6.a_2.S(f5.c_2::class.java, owner, factory, composerImpl) as f5.c_2
                composerImpl.q(false)
                composerImpl.q(false)
                val state = a.a_2.z(viewModel.e(), composerImpl)
                val onEvent = bg.d_2(1, viewModel, f5.c_2::class.java, "processEvent",
                    "processEvent(Lapp1001/common/feature/matches_schedule/MatchesScheduleEvent;)V", 0, 7)
                val modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c,
                    0.0f, 0.0f, 0.0f, 32, 7)
                val measurePolicy = C_2.a(o_2.c, j0.c_2.m, composerImpl, 0)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = j0.a_2.d(composerImpl, modifier)
                val nodeFactory = I0.h_2.b
                composerImpl.Y()
                // When composerImpl.O is true the node is created with l(nodeFactory); otherwise
                // i0() is called. The measure policy, local map and modifier are written in either
                // case.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                X.b_2.s(composerImpl, measurePolicy, I0.h_2.f)
                X.b_2.s(composerImpl, localMap, I0.h_2.e)
                val setCompositeKeyHash = I0.h_2.i
                // The composite key hash is written when O is true or when the slot value differs
                // from it.
                if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                    jb.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                X.b_2.s(composerImpl, materializedModifier, I0.h_2.c)
                val onBack = captured as Db.i_2
                // The title comes from R.string.laLigaSchedule, and the slot content is built
                // around the captured onBack through Ag.g_2(onBack, 20).
                Fg.U_2.b(modifierCompanion, 0L, 0L, f0.c_2.e(796781048, composerImpl, Ag.g_2(onBack, 20)),
                    w4.d_2.c(R.string.laLigaSchedule, composerImpl, 0), null, null, 0L, composerImpl, 3078, 230)
                // state.value must be an f5.d_2 here, or this cast throws.
                Oa.l_2.k(state.value as f5.d_2, onEvent, composerImpl, 8)
                // q(true) closes the node opened by Y() after its children are emitted. The
                // Unit-keyed call that follows has a constant key.
                composerImpl.q(true)
                X.b_2.f(composerImpl, Unit, eg.b_2(2, null))
                Unit
            }
            17 -> {
                val composer = p2 as Composer
                val modifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 150)
                val text = w4.d_2.c(R.string.skipIntroText, composer, 0)
                composer.U(-1161602783)
                val onSkip = captured as wd.a_2
                val changed = composer.g(onSkip)
                var clickCache = composer.I()
                if (changed || clickCache === empty) {
                    // The adapter wrapping onSkip is cached and rebuilt only when onSkip changes,
                    // so the click lambda keeps one identity while the callback is the same.
                    clickCache = ActionAdapter(onSkip, 8)
                    composer.f0(clickCache)
                }
                val onClick = clickCache as wd.a_2
                composer.q(false)
                Ra.f_2.d(text, onClick, modifier, null, false, false, false, null, null, 0L, "player_screen_skip_intro",
                    composer, 384, 6, 1016)
                Unit
            }
            18 -> {
                val composerImpl = p2 as Composer
                composerImpl.U(1020936624)
                val player = captured as m5.j0_2
                val changed = composerImpl.g(player)
                var clickCache = composerImpl.I()
                if (changed || clickCache === empty) {
                    // Uses the same cache rule as case 17, keyed on the captured player, with the
                    // lambda from app.di.G_2 passed to Ka.c_2.d.
                    clickCache = app.di.G_2(player, 16)
                    composerImpl.f0(clickCache)
                }
                val onClick = clickCache as wd.a_2
                composerImpl.q(false)
                Ka.c_2.d(0, 0, 0, null, onClick, null, composerImpl, 0, 47)
                Unit
            }
            19 -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // Uses the same flag check as case 2. The button gets the
                    // search_close_icon_button tag and [captured] as its first argument.
                    val modifier = Ia.j_2.J0(modifierCompanion, "search_close_icon_button")
                    val icon = tg.c_2.a
                    b1_2.a(captured as Db.i_2, modifier, false, null, icon, composer, 24576, 12)
                }
                Unit
            }
            20 -> {
                val composerImpl = p2 as Composer
                // Opens and at once closes a U group, then returns [captured] as v.C_2 without
                // reading p1 or p3.
                composerImpl.U(438406499)
                composerImpl.q(false)
                captured as v.C_2
            }
            21 -> {
                val entry = p1 as P3.l_2
                val arguments = entry.c
                val subscriptionSource = arguments?.getString("subscription_source") ?: ""
                // Missing arguments default to an empty source and package code 0. The source is
                // copied into the state value through K_2.a, while the package code goes
                // separately to F_2.b.
                val packageCode = arguments?.getInt("package_code") ?: 0
                val composerImpl = p2 as Composer
                composerImpl.V(-550968255)
                val owner = j2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = s2.c_2.t(owner, composerImpl)
                composerImpl.V(564614654)
                val viewModel = t6.a_2.S(app.subscription.J_2::class.java, owner, factory, composerImpl)
                composerImpl.q(false)
                composerImpl.q(false)
                app.subscription.F_2.b(app.subscription.K_2.a(a.a_2.z((viewModel as app.subscription.J_2).e(), composerImpl).value, null, null, null, null, null,
                    0, 0, subscriptionSource, null, null, 0, null, null, null, 0L, null, false, 261887), packageCode, captured as app.navigation.B_2, composerImpl, 8)
                Unit
            }
            22 -> {
                val first = (p1 as Number).toInt()
                val subscriptionSource = p2 as String
                val third = (p3 as Number).toInt()
                (captured as vf.z_2).invoke(first, subscriptionSource, third)
                Unit
            }
            23 -> {
                val change = p2 as PointerInputChange
                // Only the position c of the change in p2 is used, and it goes to field h of the
                // captured object.
                val position = change.c
                (captured as L.k0_2).h.b(position)
                Unit
            }
            24 -> {
                // Passes null, [captured] and the composer straight through, with no cache or flag
                // check.
                app.cast.E_2.e(null, captured as Cg.k_2, p2 as Composer, 0)
                Unit
            }
            else -> {
                // Any caseIndex not matched above, including negatives or values past 24, reaches
                // this body. It expects a Modifier as p1 and an Ag.p as [captured].
                val modifier = p1 as Modifier
                val composerImpl = p2 as Composer
                composerImpl.U(1503444280)
                composerImpl.U(-1778445083)
                val remembered = composerImpl.I()
                // When the slot holds the empty marker, a new interaction source comes from
                // u.C_2.f; otherwise the slot value is reused.
                val interactionSource = (if (remembered === empty) u.C_2.f(composerImpl) else remembered) as MutableInteractionSource
                composerImpl.q(false)
                composerImpl.U(-1778443000)
                val item = captured as Ag.p
                // The click lambda from xe.k_2 is cached keyed on the item. It is passed with the
                // interaction source and the incoming modifier to
                // androidx.compose.foundation.a_2.d.
                val changed = composerImpl.g(item)
                var clickCache = composerImpl.I()
                if (changed || clickCache === empty) {
                    clickCache = xe.k_2(item, 4)
                    composerImpl.f0(clickCache)
                }
                val onClick = clickCache as wd.a_2
                composerImpl.q(false)
                val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, onClick, 28)
                composerImpl.q(false)
                result
            }
        }
    }
}
