/*
 * Holds unrelated content blocks that share one MutableState and are chosen by actionId. Because
 * p1 and p2 are cast per id, callers must pass matching types. Id 4 expects two g1.k_2 values and
 * writes a packed pivot into the state; every other id expects a Composer and a Number of changed
 * bits. Ids 0 and 1 read a PlayerState. Ids 2, 3 and 6 use the state as expansion or Boolean data.
 * Ids 5, 7 and any unlisted id pass the state value on as a Function2 content lambda.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.player.PlaybackStatus
import app.player.PlayerState
import app.ui.components2.AppColorPalette
import app.ui.dialogs.DialogButtonContent
import app.ui.state.ExpandState
import tv.app1001.android.R

/**
 * Two-argument content blocks bound to one state; the action id selects the block.
 */
class PlayerControlsContent(
    val state: MutableState<Any?>,
    val actionId: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (actionId) {
            0 -> {
                val composer = p1 as Composer
                // With the 0xb mask, changed 2 or 6 skips when composer.y() is true, while changed
                // 3 always draws.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                // The title is drawn at Ka.c_2.L(12). PlayerContent composes this block under its
                // chosen alpha.
                Q.G3_2.b(
                    (state.value as PlayerState).info.track.title, null, 0L, Ka.c_2.L(12), null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, composer, 3072, 3120, 120822
                )
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                // The icon is pause only while status is PLAYING; every other status shows play.
                Q.d1_2.a(
                    Ka.c_2.T(
                        if ((state.value as PlayerState).info.status == PlaybackStatus.PLAYING) R.drawable.pause else R.drawable.play,
                        composer, 0
                    ),
                    null, null, 0L, composer, 56, 12
                )
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                // Each branch has its own composer.U key and calls composer.q(false) before
                // yielding its icon. The content description is "arrow_down" for both icons.
                val icon = if (ExpandState.isExpanded(state)) {
                    composer.U(410349586)
                    val arrowUp = Ka.c_2.T(R.drawable.arrow_up, composer, 0)
                    composer.q(false)
                    arrowUp
                } else {
                    composer.U(410352500)
                    val arrowDown = Ka.c_2.T(R.drawable.arrow_down, composer, 0)
                    composer.q(false)
                    arrowDown
                }
                Q.d1_2.a(icon, "arrow_down", null, AppColorPalette.iconTint, composer, 56, 4)
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                composer.U(-906567585)
                // When composer.I() yields Composer.Empty, a new StateSetterAction(state, 15) is
                // created and handed to composer.f0; otherwise the earlier value is used as is. Id
                // 15 writes false into the state, so this button clears the flag.
                var remembered = composer.I()
                if (remembered === Composer.Empty) {
                    remembered = StateSetterAction(state, 15)
                    composer.f0(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.q(false)
                s2.c_2.f(onClick, null, false, null, null, null, null, null, null, DialogButtonContent.label, composer, 805306374, 510)
            }
            4 -> {
                // Stores the relative pivot of the overlap between both bounds.
                val parentBounds = p1 as g1.k_2
                val menuBounds = p2 as g1.k_2
                Q.l1_2.a
                val menuLeft = menuBounds.a
                val parentRight = parentBounds.c
                var pivotY = 1.0f
                val pivotX: Float
                // If menuLeft is at or past parentRight, pivotX is 0. If menuRight is at or before
                // parentLeft, it is 1. Otherwise it is the midpoint of the horizontal overlap,
                // measured from menuLeft and divided by the menu width, and a zero width gives 0.
                // Example: parent 0..100 and menu 50..150 give (100 + 50) / 2 = 75, then (75 - 50)
                // / 100 = 0.25. The halving is integer division, so 101 + 50 also gives 75.
                if (menuLeft < parentRight) {
                    val menuRight = menuBounds.c
                    val parentLeft = parentBounds.a
                    if (menuRight <= parentLeft) {
                        pivotX = 1.0f
                    } else if (menuRight - menuLeft != 0) {
                        val max = Math.max(parentLeft, menuLeft)
                        pivotX = ((Math.min(parentBounds.c, menuRight) + max) / 2 - menuLeft).toFloat() / (menuRight - menuBounds.a)
                    } else {
                        pivotX = 0.0f
                    }
                } else {
                    pivotX = 0.0f
                }
                val menuTop = menuBounds.b
                val parentBottom = parentBounds.d
                // pivotY starts at 1 and stays 1 when menuBottom is not greater than parentTop. If
                // menuTop is at or past parentBottom, it is 0. Otherwise the overlap midpoint is
                // divided by menuBounds.a(), and a zero divisor gives 0. Example: parent 0..200
                // with menu 150..250 and a() of 100 gives (200 + 150) / 2 - 150 = 25, so pivotY is
                // 0.25.
                if (menuTop < parentBottom) {
                    val menuBottom = menuBounds.d
                    val parentTop = parentBounds.b
                    if (menuBottom > parentTop) {
                        if (menuBounds.a() != 0) {
                            val max = Math.max(parentTop, menuTop)
                            pivotY = ((Math.min(parentBottom, menuBottom) + max) / 2 - menuTop).toFloat() / menuBounds.a()
                        } else {
                            pivotY = 0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                // The packed pair is stored as q0.V_2 and replaces whatever the state held.
                val packed = q0.N_2.i(pivotX, pivotY)
                state.value = q0.V_2(packed)
            }
            5 -> {
                val composer = p1 as Composer
                // Ids 5, 7 and the default mask changed with 3 instead of 0xb. Example: changed 10
                // gives 2 here and may skip, while 10 masked with 0xb gives 10.
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                S.h_2.a
                (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                // A true state selects hide_password and false selects show_password. A null or
                // non-Boolean state throws at the cast.
                Q.d1_2.a(
                    Ka.c_2.T(
                        if ((state.value as Boolean)) R.drawable.hide_password else R.drawable.show_password,
                        composer, 0
                    ),
                    "Password toggle", null, 0L, composer, 56, 12
                )
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.y()) {
                        composer.O()
                        return
                    }
                }
                // This builds one node with the same sequence used in PlayerContent. The state's
                // content lambda is invoked after the modifier is set and before composer.q(true).
                val modifier = Q0.l_2.a(Modifier, false, U.j_2.k)
                val measurePolicy = C.v_2.d(j0.c_2.a, false)
                val hash = composer.P
                val locals = composer.m()
                val materialized = j0.a_2.d(composer, modifier)
                val factory = I0.h_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                X.b_2.s(composer, measurePolicy, I0.h_2.f)
                X.b_2.s(composer, locals, I0.h_2.e)
                val setHash = I0.h_2.i
                // The hash is written only when composer.O is true or composer.I() differs from the
                // current hash.
                if (composer.O || composer.I() != hash) {
                    jb.a_2.u(hash, composer, hash, setHash)
                }
                X.b_2.s(composer, materialized, I0.h_2.c)
                (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                composer.q(true)
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Example: changed 2 gives shouldRun false and forced 0, while changed 3 gives
                // true and 1. Whenever composer.L returns false, only composer.O() runs.
                val shouldRun = (changed and 3) != 2
                val forced = 1 and changed
                if (composer.L(forced, shouldRun)) {
                    j4.a_2.u(Q0.l_2.a(Modifier, false, k1.b_2.h), state.value as Function2<Any?, Any?, Any?>, composer, 0)
                } else {
                    composer.O()
                }
            }
        }
    }
}
