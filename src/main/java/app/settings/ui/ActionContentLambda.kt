/*
 * Bundles several two-argument function bodies into one class, and the mode fixed at construction
 * picks which body runs. Modes 0 to 2 are composable bodies that take a Composer and change flags,
 * mode 3 folds coroutine context elements, and every other mode draws into a draw scope. The
 * shared argument and flag fields mean different things per mode, so each branch casts them to the
 * type it expects. A constructor call with a mismatched argument only fails at invoke time, with a
 * ClassCastException.
 */
package app.settings.ui

import C.g0_2
import C.k0_2
import E.L_2
import Q.G3_2
import Q.H3_2
import Q.I3_2
import Q.Q_2
import Q.T_2
import Q.W0_2
import Q.Z_2
import Q.a0_2
import Q.b1_2
import U.w0_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.util.AppColorPalette
import app.util.AppColorsLocal
import app.util.AppDimens
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement
import q0.N_2
import tv.app1001.android.R
import kotlinx.collections.immutable.ImmutableList

class ActionContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
	/**
	 * The caller picks the mode, and argument must match it: an ImmutableList for 0, a Function0
	 * for 1, a Ref.ObjectRef of CoroutineContext for 3, and a w0_2 for any mode above 3.
	 */
	constructor(mode: Int, argument: Any?, flag: Boolean) : super(2) {
		this.mode = mode
		this.argument = argument
		this.flag = flag
	}

	/**
	 * This constructor fixes mode 2, so argument is always the f0.b_2 content that mode wraps.
	 */
	constructor(flag: Boolean, content: f0.b_2) : super(2) {
		this.mode = 2
		this.flag = flag
		this.argument = content
	}

	private val mode: Int
	/**
	 * Read per mode: it is passed to the list items in 0, picks the removed strings over the added
	 * ones in 1, selects the alpha in 2, chooses copyForChild in 3, and is forwarded to w0_2.a
	 * otherwise.
	 */
	private val flag: Boolean
	private val argument: Any?

	@OptIn(InternalComposeApi::class)
	override fun invoke(obj0: Any?, obj1: Any?): Any? {
		val modifier = Modifier
		var alpha = 1.0f
		val unit = Unit
		val flag = this.flag
		val argument = this.argument
		when (this.mode) {
			0 -> {
				val composer = obj0 as Composer
				// Masking with 0xb keeps only the bits that decide skipping; for example, flags 2
				// give 2 and skip while the composer is skipping, and flags 3 give 3 and always
				// compose.
				if (((obj1 as Number).toInt() and 0xb) == 2) {
					if (composer.skipping) {
						composer.skipToGroupEnd()
						return unit
					}
				}
				val listState = L_2.a(composer)
				// Items are spaced by 6, and the list gets 16 of padding on each of its four
				// sides.
				val arrangement = C.o_2.g(6f)
				val padding = 16f
				val contentPadding = g0_2(padding, padding, padding, padding)
				// The items come from ActionListItemsLambda, built over the same list and flag,
				// with index 0.
				Ia.n_2.o(androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, ActionListDefaults.padding, 1), listState, contentPadding, false, arrangement, null,
					null, false, ActionListItemsLambda(argument as ImmutableList<Any?>, flag, 0), composer, 24966, 232)
				return unit
			}

			1 -> {
				val composer = obj0 as Composer
				if (((obj1 as Number).toInt() and 0xb) == 2) {
					if (composer.skipping) {
						composer.skipToGroupEnd()
						return unit
					}
				}
				// The outer node's modifier adds the app's horizontal and vertical padding, then
				// applies c_2.c with 1.0f.
				val fillModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.k(modifier,
					AppDimens.horizontalPadding, AppDimens.verticalPadding), 1.0f)
				val rowMeasurePolicy = k0_2.a(C.o_2.g, j0.c_2.j, composer, 6)
				val rowKeyHash = composer.compoundKeyHash
				val rowLocalMap = composer.currentCompositionLocalMap
				val rowModifier = j0.a_2.d(composer, fillModifier)
				val nodeConstructor = I0.h_2.b
				// Each node is opened with startReusableNode and then created while inserting or
				// reused otherwise. Its measure policy, locals and modifier are set afterwards,
				// and the key hash is applied only when inserting or when it differs from the
				// remembered value.
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = I0.h_2.f
				X.b_2.s(composer, rowMeasurePolicy, setMeasurePolicy)
				val setCompositionLocalMap = I0.h_2.e
				X.b_2.s(composer, rowLocalMap, setCompositionLocalMap)
				val setCompositeKeyHash = I0.h_2.i
				if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
					composer.updateRememberedValue(rowKeyHash)
					composer.apply(rowKeyHash, setCompositeKeyHash)
				}
				val setModifier = I0.h_2.c
				X.b_2.s(composer, rowModifier, setModifier)
				// This inner node holds the two text lines and stays open until the first endNode.
				val columnMeasurePolicy = C.C_2.a(C.o_2.c, j0.c_2.m, composer, 0)
				val columnKeyHash = composer.compoundKeyHash
				val columnLocalMap = composer.currentCompositionLocalMap
				val columnModifier = j0.a_2.d(composer, modifier)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				X.b_2.s(composer, columnMeasurePolicy, setMeasurePolicy)
				X.b_2.s(composer, columnLocalMap, setCompositionLocalMap)
				if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
					composer.updateRememberedValue(columnKeyHash)
					composer.apply(columnKeyHash, setCompositeKeyHash)
				}
				X.b_2.s(composer, columnModifier, setModifier)
				// With flag false both title and subtitle use the added-to-watchlist strings; with
				// flag true they use the removed strings.
				val title = w4.d_2.c(if (!flag) R.string.addedToWatchlist else R.string.itemRemovedFromFavs, composer, 0)
				val typographyLocal = I3_2.b
				val titleStyle = (composer.consume(typographyLocal) as H3_2).j
				composer.startReplaceGroup(-1647318738)
				val colorsLocal = AppColorsLocal.LocalAppColors
				val colorPalette = composer.consume(colorsLocal)
				composer.endReplaceGroup()
				G3_2.b(title, null, colorPalette.textColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
					0, 0, 65530)
				val subtitle = w4.d_2.c(if (!flag) R.string.contentAddedToWatchlist else R.string.contentRemovedFromWatchlist,
					composer, 0)
				val subtitleStyle = (composer.consume(typographyLocal) as H3_2).l
				composer.startReplaceGroup(-1647318738)
				val colorPalette2 = composer.consume(colorsLocal)
				composer.endReplaceGroup()
				val textColor = colorPalette2.textColor()
				// The subtitle passes 0.5f and the palette text color through q0.r_2.b, unlike the
				// title, which uses the text color as is.
				G3_2.b(subtitle, null, q0.r_2.b(0.5f, textColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
					subtitleStyle, composer, 0, 0, 65530)
				// Closing the inner node first makes the trailing element a sibling of it inside
				// the outer node, which the second endNode closes.
				composer.endNode()
				val iconModifier = androidx.compose.foundation.layout.c_2.k(modifier, 24f)
				val iconAlignment = j0.c_2.k
				val alignedIconModifier = iconModifier.then(VerticalAlignElement(iconAlignment))
				val iconContent = ActionComposableSingletons.iconContent
				// argument must be the Function0 for this mode; the element is sized 24 and
				// aligned by j0.c_2.k.
				b1_2.a(argument as Function0<*>, alignedIconModifier, false, null, iconContent, composer, 24576, 12)
				composer.endNode()
				return unit
			}

			2 -> {
				val composer = obj0 as Composer
				// This mode masks with 3 instead of 0xb, so flags 2 and 6 both give 2 and may
				// skip, while flags 3 do not.
				if (((obj1 as Number).toInt() and 3) == 2) {
					if (composer.skipping) {
						composer.skipToGroupEnd()
						return unit
					}
				}
				// With flag true, alpha becomes 0.87 when the check passes and otherwise stays
				// 1.0. If Q_2.g() is true, an N_2.y value of 0.5 or less passes; if not, a value
				// of 0.5 or more passes, so g() false with 0.7 gives 0.87. With flag false alpha
				// is always 0.38.
				if (flag) {
					composer.startReplaceGroup(-187009902)
					val contentColor = composer.consume(a0_2.a).a
					if (if ((composer.consume(T_2.a) as Q_2).g()) !(N_2.y(contentColor) > 0.5) else !(N_2.y(contentColor) < 0.5)) {
						alpha = 0.87f
					}
					composer.endReplaceGroup()
				} else {
					composer.startReplaceGroup(-187009162)
					val contentColor = composer.consume(a0_2.a).a
					if ((composer.consume(T_2.a) as Q_2).g()) {
						N_2.y(contentColor)
					} else {
						N_2.y(contentColor)
					}
					composer.endReplaceGroup()
					alpha = 0.38f
				}
				// The chosen alpha goes through Z_2.a.a, and the content is wrapped in W0_2 with 3
				// and handed over with it.
				X.b_2.a(Z_2.a.a(alpha), f0.c_2.e(-1705995688, composer, W0_2(argument as f0.b_2, 3)), composer, 56)
				return unit
			}

			3 -> {
				// Each call folds one element into the accumulated context, and the ref in
				// argument is shared across the whole fold.
				val accumulatedContext = obj0 as CoroutineContext
				val element = obj1 as CoroutineContext.Element
				val result: CoroutineContext
				// Elements that are not copyable thread-context elements are added unchanged.
				if (element !is CopyableThreadContextElement<*>) {
					result = accumulatedContext.plus(element)
				} else {
					@Suppress("UNCHECKED_CAST")
					val leftoverContext = argument as Ref.ObjectRef<CoroutineContext>
					// When the leftover context in the ref holds the same key, that entry is
					// removed from it and merged with mergeForChild, so the ref keeps only
					// unmatched entries. When it is absent, flag chooses copyForChild over the
					// element itself.
					val existing = leftoverContext.element.get(element.key)
					if (existing == null) {
						result = accumulatedContext.plus(if (flag) element.copyForChild() else element)
					} else {
						leftoverContext.element = leftoverContext.element.minusKey(element.key)
						result = accumulatedContext.plus(element.mergeForChild(existing))
					}
				}
				return result
			}

			else -> {
				val drawScope = obj0 as s0.f_2
				val center = (obj1 as p0.a_2).a
				// argument must be a w0_2. Its a(flag, true) result, half of a0(U.C0_2.b), the
				// position read from the second argument and 120 are passed to s0.f_2.F.
				s0.f_2.F(drawScope, (argument as w0_2).a(flag, true), drawScope.a0(U.C0_2.b) / 2.0f, center, 120)
				return unit
			}
		}
	}
}
