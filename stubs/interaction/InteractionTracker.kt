// Compose foundation: an interaction source whose interactions a composition tracks.
package interaction

typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
