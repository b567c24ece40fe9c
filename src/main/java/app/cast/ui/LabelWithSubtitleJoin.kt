package app.cast.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app1001.ui.screen.ComposableTextLambda
import joins.restartGroup

/**
 * MediaUiKt.kt's LabelWithSubtitle (a label with its subtitle under it) in the compiled form the
 * first-commit ComposableTextLambda restarts; MediaUiKt.kt is not in the build yet, and once it is,
 * its composable is this one and this join goes.
 */
fun LabelWithSubtitle(label: String, subtitle: String, composer: Composer, changed: Int) =
    restartGroup(composer, 1482304, ComposableTextLambda(label, subtitle, changed, 0)) {
        Column {
            Text(label)
            Text(subtitle)
        }
    }
