/*
 * Serves two roles chosen by variant: building a screen.view analytics event, and registering
 * functions and properties on a signature builder with title and id as names. Variant 0 is an
 * effect body that creates another instance with variant 7, whose else branch holds the
 * event-building body, and hands it to the tracker.
 */
package app1001.ui.screen

import analytics.EventBuilder
import analytics.EventTracker
import androidx.compose.runtime.DisposableEffectScope
import signature.ArgTypes
import signature.FunctionBuilder
import app.json.AnalyticsRegistry

class ScreenViewLambda(
    val title: String,
    val id: String,
    val variant: Int,
) : (Any?) -> Any? {
    // variant picks which of the shared lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        // Variants 0 to 6 are explicit, and 7 or any other value reaches the event branch.
        return when (variant) {
            0 -> {
                p1 as DisposableEffectScope
                val eventBus = AnalyticsRegistry.eventBus()
                val eventData = ScreenViewLambda(
                    title,
                    id,
                    7,
                )
                eventBus.track(eventData)
                // Returned as the effect body's result after tracking has been requested.
                EffectDisposer(0)
            }

            1 -> {
                val builder = p1 as FunctionBuilder
                builder.function(title, ArgTypes.string)
                // Here id is used as a function name with four parameter types, unlike the else
                // branch, where it becomes the screen type.
                builder.function(id, ArgTypes.string, ArgTypes.string, ArgTypes.any, ArgTypes.any)
                builder.property(title, ArgTypes.any)
                Unit
            }

            2 -> {
                val builder = p1 as FunctionBuilder
                builder.function(title, ArgTypes.string)
                builder.function(id, ArgTypes.string, ArgTypes.string, ArgTypes.string)
                builder.property(title, ArgTypes.string)
                Unit
            }

            3 -> {
                val builder = p1 as FunctionBuilder
                builder.function(title, ArgTypes.string)
                builder.function(id, ArgTypes.string, ArgTypes.string, ArgTypes.int, ArgTypes.any)
                builder.property(title, ArgTypes.any)
                Unit
            }

            4 -> {
                val builder = p1 as FunctionBuilder
                builder.function(title, ArgTypes.string)
                builder.function(title, ArgTypes.int)
                builder.function(id, ArgTypes.string, ArgTypes.int, ArgTypes.int, ArgTypes.any)
                builder.property(title, ArgTypes.any)
                Unit
            }

            5 -> {
                val builder = p1 as FunctionBuilder
                builder.function(title, ArgTypes.int)
                // Variants 5 and 6 register id as a property rather than as a function.
                builder.property(id, ArgTypes.string, ArgTypes.int)
                Unit
            }

            6 -> {
                val builder = p1 as FunctionBuilder
                builder.function(title, ArgTypes.any)
                builder.property(id, ArgTypes.string, ArgTypes.int)
                Unit
            }

            else -> {
                val event = p1 as EventBuilder
                // Title and id are stored under screenTitle and screenType, so
                // ScreenViewLambda("Home", "details", 7) yields a screen.view event with those two
                // values.
                event.name = "screen.view"
                event.put("screenTitle", title)
                event.put("screenType", id)
                Unit
            }
        }
    }
}
