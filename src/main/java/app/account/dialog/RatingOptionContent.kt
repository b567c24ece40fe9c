/*
 * Holds the arguments of one RatingOption call and, when invoked with a composer, calls
 * RatingOption again with them in the same order.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app1001.common.domain.model.rating.Rating

/**
 * Recomposition callback that draws one rating option again with the captured arguments.
 */
class RatingOptionContent(
    private val rating: Rating,
    private val selected: Boolean,
    private val index: Int,
    private val modifier: Modifier,
    private val weightIndex: Int,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, value: Int?) {
        // The value argument is not read, and the flags always get their lowest bit set before
        // updateChangedFlags.
        RatingOption(rating, selected, index, modifier, weightIndex, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
