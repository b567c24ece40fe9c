/*
 * Supplies a two-argument composable body for several activation-sheet call sites, with kind
 * choosing the work. Kinds 0 and 1 call ActivationScreen again with the stored status, strings,
 * callbacks and saved flags. Kind 2 wraps the stored body and host scope in a remembered
 * composable lambda and passes it, with the other stored parts, to ActivationSheetHost. The two
 * constructors fill the same fields with unrelated types, so invoke casts each field to match the
 * kind that wrote it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app1001.common.domain.model.isp.GracePeriodStatus
import graceperiod.ActivationScreen
import hostcontent.HostContentLambda
import kotlin.jvm.internal.Lambda
import sheethost.ActivationSheetHost
import sheethost.SheetHostProperties
import sheethost.SheetHostScope

/**
 * Composable body shared by several call sites; [kind] selects which one runs.
 * Kinds 0 and 1 re-render [ActivationScreen], any other kind renders [ActivationSheetHost].
 */
class ActivationSheetContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The host constructor always sets 2, and the other takes it from its caller; invoke runs
     * ActivationScreen for 0 or 1 and the host path for anything else.
     */
    val kind: Int
    val visible: Boolean
    val flags: Int
    val status: Any?
    val primary: Any?
    val secondary: Any?
    val onDismiss: Any?
    val onCancel: Function<*>
    val onPause: Function<*>
    val onResume: Any?

    constructor(
        visible: Boolean,
        flags: Int,
        content: Function2<*, *, *>,
        title: ComposableLambda,
        action: Function2<*, *, *>,
        properties: SheetHostProperties,
        bottomBar: Function2<*, *, *>,
        body: Function3<*, *, *, *>,
        hostScope: SheetHostScope,
    ) : super(2) {
        // Host form: content goes into status, title into primary, action into secondary,
        // properties into onDismiss, bottomBar into onCancel, body into onPause and hostScope into
        // onResume.
        kind = 2
        this.visible = visible
        this.flags = flags
        status = content
        primary = title
        secondary = action
        onDismiss = properties
        onCancel = bottomBar
        onPause = body
        onResume = hostScope
    }

    constructor(
        visible: Boolean,
        gracePeriodStatus: GracePeriodStatus,
        primary: String,
        secondary: String,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onPause: () -> Unit,
        onResume: () -> Unit,
        flags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.visible = visible
        status = gracePeriodStatus
        this.primary = primary
        this.secondary = secondary
        this.onDismiss = onDismiss
        this.onCancel = onCancel
        this.onPause = onPause
        this.onResume = onResume
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming p2 is read but not used; instead the stored flags, with the lowest
                // bit set, go through updateChangedFlags before the call.
                val changed = updateChangedFlags(flags or 1)
                ActivationScreen(
                    visible,
                    status as GracePeriodStatus,
                    primary as String,
                    secondary as String,
                    onDismiss as () -> Unit,
                    onCancel as () -> Unit,
                    onPause as () -> Unit,
                    onResume as () -> Unit,
                    composer,
                    changed,
                )
                return Unit
            }
            // Same work as kind 0: both kinds restart the same screen with the same arguments.
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = updateChangedFlags(flags or 1)
                ActivationScreen(
                    visible,
                    status as GracePeriodStatus,
                    primary as String,
                    secondary as String,
                    onDismiss as () -> Unit,
                    onCancel as () -> Unit,
                    onPause as () -> Unit,
                    onResume as () -> Unit,
                    composer,
                    changed,
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Skips the group when the flags show no change and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Remembered under a fixed key, so recompositions keep one wrapper around the
                    // stored body and host scope.
                    val content = rememberComposableLambda(
                        433906483,
                        true,
                        HostContentLambda(18, onPause as Function3<*, *, *, *>, onResume as SheetHostScope),
                        composer,
                    )
                    // The remembered wrapper goes in fifth, between title and action; each other
                    // argument is cast back from the field the host constructor reused for it.
                    ActivationSheetHost(
                        visible,
                        flags,
                        status as Function2<*, *, *>,
                        primary as ComposableLambda,
                        content,
                        secondary as Function2<*, *, *>,
                        onDismiss as SheetHostProperties,
                        onCancel as Function2<*, *, *>,
                        composer,
                        24576,
                    )
                }
                return Unit
            }
        }
    }
}
