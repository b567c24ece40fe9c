package app.account.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app1001.common.domain.model.rating.Rating
import joins.callComposable

/*
 * The rating prompt's pieces under the names RatingDialogs, RatingPromptContent and
 * RatingOptionContent call them by.
 */

/** The prompt's body inside the dialog. */
@Composable
internal fun ViewContent(contentTitle: String, onRatingClicked: (Rating) -> Unit, onDismiss: () -> Unit) =
    RatingPromptContent(contentTitle, onRatingClicked, onDismiss)

/** One rating option: drawRatingOption. */
@Composable
internal fun RatingOption(rating: Rating, selected: Boolean, index: Int, modifier: Modifier, weightIndex: Int, onClick: () -> Unit) =
    drawRatingOption(rating, selected, index, modifier, weightIndex, onClick)

/** The same, called in compiled form by its recomposition callback. */
@Suppress("UNUSED_PARAMETER")
@JvmName("RatingOptionCompiled")
internal fun RatingOption(rating: Rating, selected: Boolean, index: Int, modifier: Modifier, weightIndex: Int, onClick: () -> Unit, composer: Composer?, changed: Int) =
    callComposable(composer!!) { drawRatingOption(rating, selected, index, modifier, weightIndex, onClick) }

/** A selected option's label is bold, the others normal. */
internal val FontWeight.Companion.k: FontWeight get() = Bold
internal val FontWeight.Companion.h: FontWeight get() = Normal
