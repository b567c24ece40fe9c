package app.account.dialog

import app1001.common.domain.model.rating.Rating
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import callbacks.Action
import callbacks.Callback
import joins.callComposable
import tv.app1001.android.R

object RatingDialogs {
    /** Asks the user to rate the content titled [title] from 1 to 5; the score goes to [onSubmit] as a Rating. */
    fun ratingDialog(
        visible: Boolean,
        title: String?,
        onDismiss: Action,
        onSubmit: Callback,
        modifier: Modifier?,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (visible) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.askMeLater)) } },
                    modifier = modifier ?: Modifier,
                    title = { Text(stringResource(R.string.ratingTitle, title.orEmpty())) },
                    text = { Row { (1..5).forEach { score -> TextButton(onClick = { onSubmit(Rating(score)) }) { Text("$score") } } } },
                )
            }
        }
    }
}
