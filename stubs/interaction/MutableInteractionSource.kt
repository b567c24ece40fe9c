// Compose foundation: MutableInteractionSource (MutableInteractionSource, MutableInteractionFeed) and InteractionSource
// (InteractionFeed).
package interaction

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

typealias MutableInteractionFeed = androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionFeed = androidx.compose.foundation.interaction.InteractionSource
