/*
 * Builds the body of an activation bottom sheet as a two-argument function that takes a Composer
 * and an integer of change flags and returns Unit. The constructor captures a mutable acceptance
 * state, the continue, cancel and dismiss callbacks, an enabled flag and a variant. Variant 0
 * picks one set of title, dismiss icon, image and description resources, and any other value picks
 * a second set, while the layout, checkbox and buttons stay the same. Each pass sets up a padded
 * full-width column and then a header row with the title and a call that receives onDismiss. After
 * that come the image, the description, a checkbox row bound to acceptedState, a primary continue
 * button and a secondary cancel button. The checkbox toggle and the continue handler are cached
 * objects, rebuilt only when their inputs are reported as changed.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import app.ui.actions.ConfigRequest
import app.ui.buttons.CrashReporter
import app.ui.components.UncaughtExceptionHandler
import app.ui.compose.ComposerUpdates
import app.ui.theme.AppColorPalette2
import app.ui.theme.AppColorsLocal
import kotlin.jvm.internal.Lambda
import tv.app1001.android.R
import androidx.compose.runtime.MutableState

/**
 * Each instance serves one sheet configuration and reads its fields on every invoke. The only test
 * on variant is a comparison with 0, so 1, 2 or -1 all produce the second layout. The Lambda arity
 * of 2 matches the two invoke parameters.
 */
class ActivationSheetContent2(
    @JvmField val acceptedState: MutableState<Any?>,
    @JvmField val onContinue: wd.k_2,
    @JvmField val enabled: Boolean,
    @JvmField val onCancel: wd.a_2,
    @JvmField val onDismiss: wd.a_2,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. The result is always Unit,
     * whichever branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skip when the composer reports nothing changed
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = j0.p.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val padding = 8f
                    // The column modifier is built by chaining, with full width first and then the
                    // padding of 8 applied to that result. The same padding value is passed again
                    // to the title modifier below.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, padding)
                    val horizontalAlignment = j0.c_2.n
                    val columnPolicy = C.C_2.a(C.o_2.g(24), horizontalAlignment, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = j0.a_2.d(composer, paddedModifier)
                    val nodeFactory = I0.h_2.b
                    // Column node
                    composer.Y()
                    // Node setup branches on composer.O. The true path hands nodeFactory to
                    // composer.l and the false path calls composer.i0, and both paths then run the
                    // same setters.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // Setters run in a fixed order: policy, locals, key hash, modifier. The header
                    // row below repeats that order with the same setter objects and the same
                    // nodeFactory.
                    val setPolicy = I0.h_2.f
                    X.b_2.s(composer, columnPolicy, setPolicy)
                    val setLocals = I0.h_2.e
                    X.b_2.s(composer, columnLocals, setLocals)
                    val setKeyHash = I0.h_2.i
                    // The key-hash update runs only when composer.O is true or when composer.I()
                    // differs from columnKeyHash. The policy, locals and modifier setters run on
                    // every pass.
                    if (composer.O || composer.I() != columnKeyHash) {
                        ComposerUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = I0.h_2.c
                    X.b_2.s(composer, columnModifier, setModifier)
                    val headerWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The header row reuses setPolicy, setLocals, setKeyHash and setModifier from
                    // the column, so any change to how one node is configured must be mirrored in
                    // the other.
                    val rowPolicy = C.k0_2.a(C.o_2.g, j0.c_2.k, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = j0.a_2.d(composer, headerWidth)
                    // Header row node
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    X.b_2.s(composer, rowPolicy, setPolicy)
                    X.b_2.s(composer, rowLocals, setLocals)
                    if (composer.O || composer.I() != rowKeyHash) {
                        ComposerUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    X.b_2.s(composer, rowModifier, setModifier)
                    // The title comes from osnBottomSheetTitle in this branch and from
                    // todBottomSheetTitle in the other. Size 20 and titleWeight are identical in
                    // both.
                    val title = w4.d_2.c(R.string.osnBottomSheetTitle, composer, 0)
                    val titleSize = Ka.c_2.L(20)
                    val titleWeight = X0.z_2.d
                    val titleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 0.0f, padding, 0.0f, 11)
                    // Each color lookup reads AppColorsLocal.LocalAppColors through composer.k
                    // between composer.U(-1647318738) and composer.q(false). The description
                    // repeats that same key and pair, and so does the other branch.
                    composer.U(-1647318738)
                    val colorsLocal = AppColorsLocal.LocalAppColors
                    val titleColors = composer.k(colorsLocal)
                    composer.q(false)
                    U.e1_2.a(title, titleModifier, titleColors.textColor(), titleSize, null, titleWeight, null, 0L, null, e1.k_2(5), 0L, 0, false, 0, 0,
                            null, null, composer, 199728, 0, 130512)
                    // The dismiss icon is ContentLoadKeyContinuation.content here and
                    // TodDismissIcon.content in the other branch. Both are passed together with
                    // onDismiss and the same trailing arguments.
                    val dismissIcon = ContentLoadKeyContinuation.content
                    U.n0_2.d(onDismiss, null, false, null, null, dismissIcon, composer, 196608, 30)
                    composer.q(true)
                    // The image resource is osn_app_image for variant 0 and
                    // tod_logo_with_container otherwise. Nothing else in this call differs between
                    // the branches.
                    l4.a_2.b(Ka.c_2.T(R.drawable.osn_app_image, composer, 0), null, null, null, null, 0.0f, null,
                            composer, 56, 124)
                    val descriptionModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    composer.U(-1647318738)
                    val descriptionColors = composer.k(colorsLocal)
                    composer.q(false)
                    val descriptionColor = descriptionColors.textColor()
                    U.e1_2.a(w4.d_2.c(R.string.osnAccessDescription, composer, 0), descriptionModifier, descriptionColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                    val state = acceptedState
                    // acceptedState must hold a Boolean here. A null or any other type makes the
                    // as Boolean cast throw before the checkbox is emitted.
                    val accepted = state.getValue() as Boolean
                    composer.U(-969569406)
                    val stateChanged = composer.g(state)
                    var onToggle = composer.I()
                    val empty = X.k_2.a
                    // Remembered toggle callback
                    if (stateChanged || onToggle == empty) {
                        // A new ConfigRequest is created only when composer.g(state) returns true
                        // or when the value from composer.I() equals X.k_2.a. Otherwise the
                        // earlier object is reused, so the checkbox keeps one callback instance
                        // across passes. The integer passed with the state is 5 here and 6 in the
                        // other branch.
                        onToggle = ConfigRequest(state, 5)
                        composer.f0(onToggle)
                    }
                    // The cast to wd.k_2 throws if the reused value has another type, so whatever
                    // is passed to composer.f0 above must be assignable to it.
                    val toggle = onToggle as wd.k_2
                    composer.q(false)
                    // checkboxRow receives the accepted value that was read earlier in this pass,
                    // together with the cached toggle.
                    UncaughtExceptionHandler.checkboxRow(accepted, toggle, composer, 0)
                    val continueModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val continueText = w4.d_2.c(R.string.continueButton, composer, 0)
                    composer.U(-969561340)
                    val continueCallback = onContinue
                    // Kotlin's infix or on Booleans evaluates both operands, so composer.g runs
                    // for both onContinue and state on every pass. Rewriting it as || would skip
                    // the second call whenever the first returns true.
                    val callbackChanged = composer.g(continueCallback) or composer.g(state)
                    var onClick = composer.I()
                    // Remembered continue click handler
                    if (callbackChanged || onClick == empty) {
                        // ContinueClickAction captures both onContinue and state, which is why a
                        // change to either one rebuilds it. The third argument is 0 here and 1 in
                        // the other branch.
                        onClick = ContinueClickAction(continueCallback, state, 0)
                        composer.f0(onClick)
                    }
                    val click = onClick as wd.a_2
                    composer.q(false)
                    // enabled is passed straight to the primary button. The checkbox value reaches
                    // this button only through the state captured inside click, not as an
                    // argument.
                    CrashReporter.primaryButton(continueText, click, continueModifier, null, false, enabled, false, null, null, 0L,
                            "tod_activation_dialog_watch_on_tod", composer, 384, 6, 984)
                    val cancelModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The cancel button receives onCancel directly, with no cached wrapper and no
                    // change check.
                    CrashReporter.secondaryButton(w4.d_2.c(R.string.cancel, composer, 0), onCancel, "tod_activation_dialog_cancel_button",
                            cancelModifier, false, false, false, composer, 3456, 112)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 lands here. The body matches the branch above except
                // for the title, dismiss icon, image and description resources, the composer.U
                // keys, and the integers given to ConfigRequest and ContinueClickAction.
                val composer = p1 as Composer
                // Skip when the composer reports nothing changed
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = j0.p.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val padding = 8f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, padding)
                    val horizontalAlignment = j0.c_2.n
                    val columnPolicy = C.C_2.a(C.o_2.g(24), horizontalAlignment, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = j0.a_2.d(composer, paddedModifier)
                    val nodeFactory = I0.h_2.b
                    // Column node
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = I0.h_2.f
                    X.b_2.s(composer, columnPolicy, setPolicy)
                    val setLocals = I0.h_2.e
                    X.b_2.s(composer, columnLocals, setLocals)
                    val setKeyHash = I0.h_2.i
                    if (composer.O || composer.I() != columnKeyHash) {
                        ComposerUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = I0.h_2.c
                    X.b_2.s(composer, columnModifier, setModifier)
                    val headerWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = C.k0_2.a(C.o_2.g, j0.c_2.k, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = j0.a_2.d(composer, headerWidth)
                    // Header row node
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    X.b_2.s(composer, rowPolicy, setPolicy)
                    X.b_2.s(composer, rowLocals, setLocals)
                    if (composer.O || composer.I() != rowKeyHash) {
                        ComposerUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    X.b_2.s(composer, rowModifier, setModifier)
                    val title = w4.d_2.c(R.string.todBottomSheetTitle, composer, 0)
                    val titleSize = Ka.c_2.L(20)
                    val titleWeight = X0.z_2.d
                    val titleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 0.0f, padding, 0.0f, 11)
                    composer.U(-1647318738)
                    val colorsLocal = AppColorsLocal.LocalAppColors
                    val titleColors = composer.k(colorsLocal)
                    composer.q(false)
                    U.e1_2.a(title, titleModifier, titleColors.textColor(), titleSize, null, titleWeight, null, 0L, null, e1.k_2(5), 0L, 0, false, 0, 0,
                            null, null, composer, 199728, 0, 130512)
                    val dismissIcon = TodDismissIcon.content
                    U.n0_2.d(onDismiss, null, false, null, null, dismissIcon, composer, 196608, 30)
                    composer.q(true)
                    l4.a_2.b(Ka.c_2.T(R.drawable.tod_logo_with_container, composer, 0), null, null, null, null,
                            0.0f, null, composer, 56, 124)
                    val descriptionModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    composer.U(-1647318738)
                    val descriptionColors = composer.k(colorsLocal)
                    composer.q(false)
                    val descriptionColor = descriptionColors.textColor()
                    U.e1_2.a(w4.d_2.c(R.string.todAccessDescription, composer, 0), descriptionModifier, descriptionColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                    val state = acceptedState
                    val accepted = state.getValue() as Boolean
                    composer.U(334336611)
                    val stateChanged = composer.g(state)
                    var onToggle = composer.I()
                    val empty = X.k_2.a
                    // Remembered toggle callback
                    if (stateChanged || onToggle == empty) {
                        onToggle = ConfigRequest(state, 6)
                        composer.f0(onToggle)
                    }
                    val toggle = onToggle as wd.k_2
                    composer.q(false)
                    UncaughtExceptionHandler.checkboxRow(accepted, toggle, composer, 0)
                    val continueModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val continueText = w4.d_2.c(R.string.continueButton, composer, 0)
                    composer.U(334345061)
                    val continueCallback = onContinue
                    val callbackChanged = composer.g(continueCallback) or composer.g(state)
                    var onClick = composer.I()
                    // Remembered continue click handler
                    if (callbackChanged || onClick == empty) {
                        onClick = ContinueClickAction(continueCallback, state, 1)
                        composer.f0(onClick)
                    }
                    val click = onClick as wd.a_2
                    composer.q(false)
                    // Both branches pass the same test tag strings to the primary and secondary
                    // buttons, so the tags alone do not tell the two variants apart.
                    CrashReporter.primaryButton(continueText, click, continueModifier, null, false, enabled, false, null, null, 0L,
                            "tod_activation_dialog_watch_on_tod", composer, 384, 6, 984)
                    val cancelModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    CrashReporter.secondaryButton(w4.d_2.c(R.string.cancel, composer, 0), onCancel, "tod_activation_dialog_cancel_button",
                            cancelModifier, false, false, false, composer, 3456, 112)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
