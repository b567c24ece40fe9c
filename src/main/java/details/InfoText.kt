package details

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app1001.ui.screen.ComposableTextLambda
import joins.restartGroup

/** An information text under its heading (in compiled form; it restarts through ComposableTextLambda). */
fun InfoText(heading: String, text: String, composer: Composer, changed: Int) =
    restartGroup(composer, 1482306, ComposableTextLambda(heading, text, changed, 2)) {
        Column {
            Text(heading)
            Text(text)
        }
    }
