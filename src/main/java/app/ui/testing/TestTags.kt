package app.ui.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Compose UI's testTag, under the name the player's options call it by. */
fun Modifier.withTag(tag: String): Modifier = testTag(tag)
