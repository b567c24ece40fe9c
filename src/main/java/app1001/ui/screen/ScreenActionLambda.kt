/*
 * Packs many small receiver lambdas into one class: each instance carries a string and an id, and
 * invoke casts its untyped argument to the receiver that id expects and applies the string to it.
 * Branches set semantics for accessibility and tests, fill deep-link URI patterns, name and fill
 * analytics events, or register functions and properties on a signature builder. Most branches
 * return Unit, but branch 10 returns an effect result and branch 11 returns a Boolean. An argument
 * of the wrong type for the id throws a ClassCastException at the cast.
 */
package app1001.ui.screen

import analytics.EventBuilder
import analytics.EventTracker
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.navigation.NavDeepLinkDslBuilder
import formatting.QueryNormalizer
import signature.ArgTypes
import signature.FunctionBuilder
import app.json.AnalyticsRegistry

class ScreenActionLambda(
    val text: String,
    val id: Int,
) : (Any?) -> Any? {
    // id picks which of the shared lambda bodies runs
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 28 have their own bodies, and any other value, negatives included, reaches the
        // property registration in else.
        return when (id) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Setting this flag also exposes the test tag as a resource id.
                receiver.testTagsAsResourceId = true
                receiver.testTag = text
                Unit
            }

            1 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                // Cases 1 to 6 differ only in the fixed scheme and host prefix, with text as the
                // path after it, so text "movies" yields a pattern ending in "/movies".
                builder.uriPattern = "https://www.streaming.example/$text"
                Unit
            }

            2 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                builder.uriPattern = "https://www.stage.streaming.example/$text"
                Unit
            }

            3 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                builder.uriPattern = "https://streaming.example/$text"
                Unit
            }

            4 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                builder.uriPattern = "https://stage.streaming.example/$text"
                Unit
            }

            5 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                builder.uriPattern = "streamapp://android.streaming.example/$text"
                Unit
            }

            6 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                builder.uriPattern = "tvstreamapp://android.streaming.example/$text"
                Unit
            }

            7 -> {
                val builder = p1 as NavDeepLinkDslBuilder
                // Here text is the whole pattern, and no prefix is added.
                builder.uriPattern = text
                Unit
            }

            8 -> {
                val event = p1 as EventBuilder
                event.name = "invalid_voucher_entered"
                // The voucher string goes through QueryNormalizer before it is stored, so the
                // event carries the normalized form rather than the raw input.
                event.put("voucher", QueryNormalizer.normalize(text))
                Unit
            }

            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = text
                receiver.role = Role.Image
                Unit
            }

            10 -> {
                p1 as DisposableEffectScope
                // Empty text skips tracking, but the disposer is returned either way.
                if (text.isNotEmpty()) {
                    val eventBus = AnalyticsRegistry.eventBus()
                    // Variant 7 lands in ScreenViewLambda's else branch, so the tracked lambda
                    // fills a screen.view event with text as the title and "details" as the type.
                    val eventData = ScreenViewLambda(
                        text,
                        "details",
                        7,
                    )
                    eventBus.track(eventData)
                }
                EffectDisposer(2)
            }

            // Acts as a predicate that is true only when p1 is a String equal to text; a null p1
            // throws at the cast instead of yielding false.
            11 -> {
                (p1 as String) == text
            }

            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = text
                receiver.role = Role.Image
                Unit
            }

            13 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The error call marks the node as holding invalid input, with text as the
                // message.
                receiver.error(text)
                Unit
            }

            14 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = text
                Unit
            }

            15 -> {
                val event = p1 as EventBuilder
                event.name = "switch_account_popup_opened"
                // Cases 15 to 18 tag each account-switch event with text under tv_flow_id, so all
                // four events share the same key for the flow.
                event.put("tv_flow_id", text)
                Unit
            }

            16 -> {
                val event = p1 as EventBuilder
                event.name = "switch_account_popup_opened"
                event.put("tv_flow_id", text)
                Unit
            }

            17 -> {
                val event = p1 as EventBuilder
                event.name = "switch_account_clicked"
                event.put("tv_flow_id", text)
                Unit
            }

            18 -> {
                val event = p1 as EventBuilder
                event.name = "switch_account_canceled"
                event.put("tv_flow_id", text)
                Unit
            }

            19 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.paneTitle = text
                Unit
            }

            20 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = text
                Unit
            }

            21 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = text
                receiver.role = Role.Image
                Unit
            }

            22 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.paneTitle = text
                // Index 0.0 is the default traversal index, so this pane keeps its usual position
                // among its siblings.
                receiver.traversalIndex = 0.0f
                Unit
            }

            23 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.error(text)
                Unit
            }

            24 -> {
                val builder = p1 as FunctionBuilder
                // Registers a function named text that takes two string arguments.
                builder.function(text, ArgTypes.string, ArgTypes.string)
                Unit
            }

            25 -> {
                val builder = p1 as FunctionBuilder
                builder.function(text, ArgTypes.string)
                Unit
            }

            26 -> {
                val builder = p1 as FunctionBuilder
                builder.function(text, ArgTypes.string)
                builder.function(text, ArgTypes.string)
                Unit
            }

            27 -> {
                val builder = p1 as FunctionBuilder
                builder.function(text, ArgTypes.string)
                // Registers both a function and a property under the same name, text.
                builder.property(text, ArgTypes.string)
                Unit
            }

            28 -> {
                val builder = p1 as FunctionBuilder
                builder.function(text, ArgTypes.string)
                builder.function(text, ArgTypes.string)
                builder.property(text, ArgTypes.string)
                Unit
            }

            else -> {
                val builder = p1 as FunctionBuilder
                // Fallback for every unlisted id, which registers only a string property named
                // text.
                builder.property(text, ArgTypes.string)
                Unit
            }
        }
    }
}
