package labels

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.ui.screen.ComposableTextLambda
import joins.restartGroup

/** A title with its value beside it (in compiled form; it restarts through ComposableTextLambda). */
fun TitleWithValue(title: String, value: String, composer: Composer, changed: Int) =
    restartGroup(composer, 1482305, ComposableTextLambda(title, value, changed, 1)) {
        Row {
            Text(title)
            Spacer(Modifier.width(4.dp))
            Text(value)
        }
    }
