// Compose foundation: MutableInteractionSource.
package interaction

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
