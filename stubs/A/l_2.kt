// Compose foundation: MutableInteractionSource.
package A

typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
