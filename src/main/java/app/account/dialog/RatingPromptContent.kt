/*
 * Draws a rating prompt in which tapping an option only records it in remembered local state. The
 * main button reads that state for its label, test tag and style. It runs a RatingSubmitAction
 * that, at click time, either reports the chosen rating through onRatingSelected or calls
 * onDismiss when nothing is chosen. The "ask me later" text always calls onDismiss, whatever is
 * selected. Choosing a rating does not itself call onDismiss.
 */
package app.account.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButtons
import app.ui.theme.AppColorsLocal
import app.ui.theme.AppTypographyLocal
import app.ui.theme.SubtleTextColor
import app1001.common.domain.model.rating.Rating
import tv.app1001.android.R

/**
 * Rating prompt: a title, one option per rating, a submit/dismiss button
 * and an "ask me later" link.
 */
@Composable
fun RatingPromptContent(
    contentTitle: String,
    onRatingSelected: (Rating) -> Unit,
    onDismiss: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Null means nothing is chosen yet. The state survives recomposition, and the option row
        // and the button both read it, so a tap redraws both.
        val ratingState = remember { mutableStateOf<Rating?>(null) }
        Column(
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColorsLocal.current.background, RectangleShape)
                .padding(vertical = 24.dp),
        ) {
            // A non-empty contentTitle is inserted into the format string. For example, an empty
            // title falls back to rating_prompt_title, which has no placeholder.
            val title = when {
                contentTitle.length > 0 ->
                    stringResource(R.string.rating_prompt_title_with_content, contentTitle)
                else ->
                    stringResource(R.string.rating_prompt_title)
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColorsLocal.current.primaryText,
                textAlign = TextAlign.Center,
                style = AppTypographyLocal.current.styles.title,
            )
            // The options sit in one row spanning the full width, minus 10 dp on each side, with 8
            // dp between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 10.dp),
            ) {
                // Options appear in the order of Rating.ratings. An option counts as selected when
                // it equals the stored value.
                for (rating in Rating.ratings) {
                    val ratingIndex = rating.index
                    val isSelected = ratingState.value == rating
                    // Each option gets weight 1 with fill set to true, so every option takes an
                    // equal share of the row's width.
                    val optionModifier = Modifier.weight(1.0f, true)
                    // The weightIndex is fixed at 0 for every option here, and a click only
                    // replaces the stored selection.
                    RatingOption(
                        rating = rating,
                        selected = isSelected,
                        index = ratingIndex,
                        modifier = optionModifier,
                        weightIndex = 0,
                        onClick = {
                            ratingState.value = rating
                        },
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                // The label reads "dismiss" until a rating is chosen and "submit" afterwards.
                val dismissText = when {
                    ratingState.value == null ->
                        stringResource(R.string.rating_dismiss)
                    else ->
                        stringResource(R.string.rating_submit)
                }
                // The test tag changes with the selection, so a lookup by tag finds the dismiss
                // tag before a choice and the submit tag after it.
                val dismissTag = when {
                    ratingState.value == null -> "content_rating_dialog_dismiss"
                    else -> "content_rating_dialog_submit"
                }
                // This constructor order creates the kind that reports a selection or dismisses
                // when there is none. It is keyed only on the callbacks because ratingState is the
                // same remembered object, and the value is read at click time.
                val actionLambda = remember(onRatingSelected, onDismiss) {
                    RatingSubmitAction(onDismiss, ratingState, onRatingSelected)
                }
                // Width is half the column, but never under 120 dp. Secondary styling is used
                // while no rating is selected.
                ActionButtons.button(
                    modifier = Modifier
                        .widthIn(min = 120.dp)
                        .fillMaxWidth(0.5f)
                        .height(48.dp),
                    secondary = ratingState.value == null,
                    tag = dismissTag,
                    text = dismissText,
                    onClick = actionLambda,
                )
                val askLaterText = stringResource(R.string.rating_ask_me_later)
                // Remembered on onDismiss, so the same lambda instance is reused until that
                // callback changes.
                val askLaterLambda = remember(onDismiss) {
                    { onDismiss() }
                }
                // Plain text made clickable, and it dismisses even when a rating is selected.
                Text(
                    text = askLaterText,
                    modifier = Modifier.clickable(onClick = askLaterLambda),
                    color = SubtleTextColor,
                )
            }
        }
    }
}
