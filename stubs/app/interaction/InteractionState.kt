// Compose foundation: a link's interaction source (MutableInteractionSource), whose hover and focus a text link
// follows.
package app.interaction

typealias InteractionState = androidx.compose.foundation.interaction.MutableInteractionSource
