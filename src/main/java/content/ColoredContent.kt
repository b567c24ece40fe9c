package content

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app1001.ui.screen.ComposableInvokeLambda
import joins.restartGroup

/** [content] in the colour [color], packed as compiled code passes colours (it restarts through ComposableInvokeLambda). */
fun ColoredContent(color: Long, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    restartGroup(composer, 1482302, ComposableInvokeLambda(color, content, changed, 1)) {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) { content(currentComposer, 0) }
    }
