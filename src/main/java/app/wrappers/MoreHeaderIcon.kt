/*
 * Wraps an icon of three vertical dots in restartGroup with key 1482303, handing
 * ComposableInvokeLambda the modifier, tint and changed flags beside the block that draws it.
 */
package app.wrappers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app1001.ui.screen.ComposableInvokeLambda
import joins.restartGroup

/** The "more" page header's icon, tinted [tint] (packed); it restarts through ComposableInvokeLambda. */
fun MoreHeaderIcon(modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
    restartGroup(composer, 1482303, ComposableInvokeLambda(modifier, tint, changed)) {
        // The tint arrives as a Long holding Color's packed value; toULong keeps its bits, so
        // Color rebuilds the same colour, and a null description marks the icon decorative.
        Icon(Icons.Filled.MoreVert, null, modifier, Color(tint.toULong()))
    }
