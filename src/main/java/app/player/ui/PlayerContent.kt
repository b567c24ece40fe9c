/*
 * Draws the player bar from the PlayerState held in state. A full-width column holds an optional
 * progress bar, then a row that is 64 high. The row holds artwork, a weighted text column with
 * artist and title, and either the play/pause button or, while status is LOADING or BUFFERING, a
 * Q.L1_2.a call drawn in accentColor. The column's action is PlayerClickAction with id 2 and the
 * button's action is PlayerButtonAction with id 8. Any non-zero kind only wraps a new kind 0
 * instance built from the same fields.
 */
package app.player.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.player.PlaybackStatus
import app.player.PlayerState
import app.player.actions.PlayerButtonAction
import app.player.actions.PlayerClickAction

/**
 * Player bar content. Kind 0 lays out progress, artwork, text and the play button;
 * any other kind provides a left-to-right layout direction around kind 0.
 */
class PlayerContent(
    val player: nf.s_2,
    val context: Context,
    val callbacks: ActionListener,
    val primaryColor: Long,
    val secondaryColor: Long,
    val state: MutableState<Any?>,
    val accentColor: Long,
    val scope: Se.H_2,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * In kind 0, state.value is cast to PlayerState again at each read, so a value of any other
     * type throws at the first read, which is the progress check.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped, leaving only composer.O(), when changed masked with 0xb
                // equals 2 and composer.y() returns true. Example: changed 2 or 6 gives 2 and may
                // skip, while changed 3 gives 3 and always runs the body.
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    // clickableModifier wraps fillWidth with PlayerClickAction(player, 2, context,
                    // callbacks) as its action.
                    val clickableModifier = androidx.compose.foundation.a_2.e(
                        fillWidth, false, null,
                        PlayerClickAction(player, 2, context, callbacks), 7
                    )
                    val columnArrangement = C.o_2.c
                    val startAlignment = j0.c_2.m
                    val columnPolicy = C.C_2.a(columnArrangement, startAlignment, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = j0.a_2.d(composer, clickableModifier)
                    val factory = I0.h_2.b
                    // Every layout node below repeats this sequence. First composer.Y() runs, then
                    // composer.l(factory) when composer.O is true or composer.i0() otherwise, then
                    // the measure policy, locals, hash and modifier are set in that order. The
                    // factory and the four setters are looked up once for this column and reused
                    // by the row, the text column and the box.
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = I0.h_2.f
                    X.b_2.s(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = I0.h_2.e
                    X.b_2.s(composer, columnLocals, setLocals)
                    val setHash = I0.h_2.i
                    if (composer.O || composer.I() != columnHash) {
                        jb.a_2.u(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = I0.h_2.c
                    X.b_2.s(composer, columnModifier, setModifier)

                    // Progress bar only with a known position and duration.
                    composer.U(703224973)
                    // Each condition is needed. A duration above zero keeps the division defined,
                    // and a position of zero or more keeps the fraction from going negative.
                    // Example: position 30000 and duration 120000 give 0.25. Position 130000 with
                    // the same duration gives about 1.08, since position is not compared against
                    // duration.
                    if (!(state.value as PlayerState).info.progressHidden && !(state.value as PlayerState).info.progressUnavailable
                        && ((state.value as PlayerState).info.duration > 0L && (state.value as PlayerState).info.position >= 0L)
                    ) {
                        val progressModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        Q.L1_2.b(
                            (state.value as PlayerState).info.position.toFloat() / (state.value as PlayerState).info.duration,
                            0, 48, primaryColor, secondaryColor, composer, progressModifier
                        )
                    }
                    // composer.q(false) pairs with composer.U(703224973) and runs whether or not
                    // the progress call was made.
                    composer.q(false)

                    val rowWidth = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                    // rowHeight is also the argument of c_2.k for both the artwork and the button
                    // box, so changing it changes all three together.
                    val rowHeight = 64f
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(rowWidth, rowHeight)
                    val centerVertically = j0.c_2.k
                    val rowPolicy = C.k0_2.a(C.o_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = j0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    X.b_2.s(composer, rowPolicy, setMeasurePolicy)
                    X.b_2.s(composer, rowLocals, setLocals)
                    if (composer.O || composer.I() != rowHash) {
                        jb.a_2.u(rowHash, composer, rowHash, setHash)
                    }
                    X.b_2.s(composer, rowMaterialized, setModifier)

                    val artworkModifier = androidx.compose.foundation.layout.c_2.k(Modifier, rowHeight)
                    E5.p.a(
                        (state.value as PlayerState).info.track.artwork, artworkModifier, null, null, null, G0.i_2.a, 0.0f, null, 0,
                        composer, 1573296
                    )
                    val spacerHeight = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f)
                    // The same spacing of 12f is used for the spacer after the artwork and for the
                    // spacer before the button.
                    val spacing = 12f
                    C.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(spacerHeight, spacing))

                    val textHeight = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = Ia.j_2.U(1.0f, Float.MAX_VALUE)
                    // With fill true, LayoutWeightElement gives the text column the row width left
                    // after the other row children.
                    val textModifier = textHeight.then(LayoutWeightElement(weight, true))
                    val textPolicy = C.C_2.a(C.o_2.e, startAlignment, composer, 6)
                    val textHash = composer.P
                    val textLocals = composer.m()
                    val textMaterialized = j0.a_2.d(composer, textModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    X.b_2.s(composer, textPolicy, setMeasurePolicy)
                    X.b_2.s(composer, textLocals, setLocals)
                    if (composer.O || composer.I() != textHash) {
                        jb.a_2.u(textHash, composer, textHash, setHash)
                    }
                    X.b_2.s(composer, textMaterialized, setModifier)
                    // The artist line comes first in the text column. The title follows through
                    // PlayerControlsContent id 0, with Ka.c_2.L(12) in place of Ka.c_2.L(16).
                    Q.G3_2.b(
                        (state.value as PlayerState).info.track.artist, null, 0L, Ka.c_2.L(16), null, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822
                    )
                    val contentAlpha = Q.Z_2.a
                    val contentColorLocal = Q.a0_2.a
                    val contentColor = composer.k(contentColorLocal).a
                    // When Q.Q_2.g() is true, alpha is 1.0f if q0.N_2.y(contentColor) is above
                    // 0.5; when it is false, alpha is 1.0f if that value is below 0.5. Every other
                    // case gives 0.87f. Example: g() true with 0.8 gives 1.0f, and g() true with
                    // 0.3 gives 0.87f.
                    X.b_2.a(
                        contentAlpha.a(
                            if (if ((composer.k(Q.T_2.a) as Q.Q_2).g()) q0.N_2.y(contentColor) > 0.5 else q0.N_2.y(contentColor) < 0.5) 1.0f else 0.87f
                        ),
                        f0.c_2.e(470252992, composer, PlayerControlsContent(state, 0)), composer, 56
                    )
                    composer.q(true)

                    C.f_2.b(
                        composer,
                        androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), spacing)
                    )
                    val buttonModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.k(Modifier, rowHeight), 16f
                    )
                    val boxPolicy = C.v_2.d(j0.c_2.a, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = j0.a_2.d(composer, buttonModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    X.b_2.s(composer, boxPolicy, setMeasurePolicy)
                    X.b_2.s(composer, boxLocals, setLocals)
                    if (composer.O || composer.I() != boxHash) {
                        jb.a_2.u(boxHash, composer, boxHash, setHash)
                    }
                    X.b_2.s(composer, boxMaterialized, setModifier)
                    // Any status other than LOADING and BUFFERING shows the button. Its icon from
                    // PlayerControlsContent id 1 is pause only for PLAYING and play for every
                    // other status.
                    if ((state.value as PlayerState).info.status != PlaybackStatus.LOADING
                        && (state.value as PlayerState).info.status != PlaybackStatus.BUFFERING
                    ) {
                        composer.U(-1030885407)
                        Q.b1_2.a(
                            PlayerButtonAction(8, scope, callbacks), null, false, null,
                            f0.c_2.e(1759388112, composer, PlayerControlsContent(state, 1)), composer, 24576, 14
                        )
                        composer.q(false)
                    } else {
                        composer.U(-1031148318)
                        // accentColor is whatever the creator passed. AnimatedPlayerContent passes
                        // its own contentColor.
                        Q.L1_2.a(null, accentColor, 2f, 0L, 0, composer, 384, 25)
                        composer.q(false)
                    }
                    // The outer column, the row and the box opened above are still open at this
                    // point. Only the text column was ended earlier, by composer.q(true).
                    Q.C1_2.z(composer, true, true, true)
                }
            }
            else -> {
                // This uses the same skip test as kind 0. Otherwise a new kind 0 instance with
                // identical fields is composed under key -496347856, so every non-zero kind
                // behaves the same way.
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val layoutDirection = J0.A0_2.n.a(g1.m_2.Ltr)
                    X.b_2.a(
                        layoutDirection,
                        f0.c_2.e(
                            -496347856, composer,
                            PlayerContent(player, context, callbacks, primaryColor, secondaryColor, state, accentColor, scope, 0)
                        ),
                        composer, 56
                    )
                }
            }
        }
    }
}
