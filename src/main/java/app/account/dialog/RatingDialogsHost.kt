package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.Action
import callbacks.Callback
import joins.callComposable

/**
 * The rating prompt as the main shell calls it, in compiled form (with its composer): the
 * first-commit showRatingDialog with the content's title ([title]; none, the generic prompt).
 */
object RatingDialogs {
    @Suppress("UNUSED_PARAMETER")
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
            showRatingDialog(visible, title.orEmpty(), { onDismiss() }, { onSubmit(it) }, modifier ?: Modifier)
        }
    }
}
