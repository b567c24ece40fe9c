package app.cast.ui

import androidx.compose.runtime.Composer
import app1001.ui.screen.ComposableTextLambda
import joins.restartGroup

/** MediaUiKt.kt's LabelWithSubtitle in the compiled form the first-commit ComposableTextLambda restarts. */
fun LabelWithSubtitle(label: String, subtitle: String, composer: Composer, changed: Int) =
    restartGroup(composer, 1482304, ComposableTextLambda(label, subtitle, changed, 0)) {
        LabelWithSubtitle(label, subtitle)
    }
