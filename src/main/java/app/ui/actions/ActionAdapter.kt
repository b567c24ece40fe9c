/*
 * Wraps either an Action2 or an ActionListener and, when invoked, picks its behaviour from
 * dispatchCase. Most cases run the wrapped action and return Unit. Cases 0 and 7 also post
 * analytics, and cases 2 and 3 pass false or true to a listener. Case 5 checks a returned file,
 * and any other value copies a returned Iterable.
 */
package app.ui.actions

import app.functions.Action2
import app.functions.ActionListener
import app.json.AnalyticsRegistry
import app.player.ui2.ContentRefreshEvent
import app.util.EventTracker
import app.util.FileExtensions
import app.util.Iterables
import java.io.File

/**
 * The stored action is untyped, so each case's cast succeeds only if dispatchCase matches the kind
 * passed to the constructor; a mismatch throws ClassCastException at invoke time.
 */
class ActionAdapter private constructor(
    private val dispatchCase: Int,
    private val action: Any
) : Action2 {

    constructor(dispatchCase: Int, listener: ActionListener) : this(dispatchCase, listener as Any)

    constructor(action: Action2, dispatchCase: Int) : this(dispatchCase, action as Any)

    override fun invoke(): Any {
        return when (dispatchCase) {
            0 -> {
                AnalyticsRegistry.bus.logEvent("start_premium_clicked")
                (action as Action2).invoke()
                Unit
            }
            1 -> {
                (action as Action2).invoke()
                Unit
            }
            2 -> {
                (action as ActionListener).invoke(false)
                Unit
            }
            3 -> {
                (action as ActionListener).invoke(true)
                Unit
            }
            4 -> {
                (action as Action2).invoke()
                Unit
            }
            5 -> {
                val file = (action as Action2).invoke() as File
                val extension = FileExtensions.extension(file)
                // The comparison is exact and case-sensitive, so any other extension throws before
                // the file is returned.
                if (extension != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                file
            }
            6 -> {
                (action as Action2).invoke()
                Unit
            }
            7 -> {
                (action as Action2).invoke()
                AnalyticsRegistry.bus.track(ContentRefreshEvent.INSTANCE)
                Unit
            }
            8 -> {
                (action as Action2).invoke()
                Unit
            }
            else -> {
                Iterables.copyOf((action as Action2).invoke() as Iterable<*>)
            }
        }
    }
}
