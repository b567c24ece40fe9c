package app1001.common.domain.model.rating

import androidx.compose.ui.graphics.Color
import tv.app1001.android.R

/** A rating the user gives: its score, 1 to 5, with the face, label and colour the prompt shows for it. */
data class Rating(val score: Int) {
    val index: Int get() = score - 1
    val icon: Int get() = R.drawable.rating_face
    val label: Int get() = labels[index]
    val color: Color get() = colors[index]

    companion object {
        private val labels = listOf(R.string.rating_poor, R.string.rating_fair, R.string.rating_good, R.string.rating_very_good, R.string.rating_excellent)
        private val colors = listOf(Color(0xFFE53935), Color(0xFFFB8C00), Color(0xFFFDD835), Color(0xFF7CB342), Color(0xFF43A047))

        /** The prompt's options, lowest first. */
        val ratings: List<Rating> = (1..5).map(::Rating)
    }
}
