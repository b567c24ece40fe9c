/*
 * Reads a MutableState only when invoked, so it acts on the value current at click time rather
 * than when it was built. The order of the public constructor parameters picks the kind:
 * (onDismiss, state, onRatingSelected) gives kind 0, and (onRatingSelected, onDismiss, state)
 * gives kind 1.
 */
package app.account.dialog

import androidx.compose.runtime.MutableState

/**
 * Kind 0 passes the selected value on, or dismisses when nothing is selected.
 * Kind 1 always passes the current value on and then dismisses.
 */
class RatingSubmitAction<T : Any> private constructor(
    private val kind: Int,
    private val onRatingSelected: (T) -> Unit,
    private val onDismiss: () -> Unit,
    private val ratingState: MutableState<T?>,
) : Function0<Unit> {

    /**
     * Kind 0 calls at most one of the two callbacks.
     */
    constructor(
        onDismiss: () -> Unit,
        ratingState: MutableState<T?>,
        onRatingSelected: (T) -> Unit,
    ) : this(0, onRatingSelected, onDismiss, ratingState)

    /**
     * Kind 1 calls onRatingSelected first and then onDismiss.
     */
    constructor(
        onRatingSelected: (T) -> Unit,
        onDismiss: () -> Unit,
        ratingState: MutableState<T?>,
    ) : this(1, onRatingSelected, onDismiss, ratingState)

    /**
     * Any kind other than 0 takes the second branch.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val current = ratingState.value
                if (current != null) onRatingSelected(current) else onDismiss()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                onRatingSelected(ratingState.value as T)
                onDismiss()
            }
        }
    }
}
