// Compose UI: Composer.materializeModifier(modifier), under the name compiled Layout code calls the public
// Composer.materialize(modifier) by.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
