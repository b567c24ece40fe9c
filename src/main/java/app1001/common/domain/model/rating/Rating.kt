package app1001.common.domain.model.rating

/** A rating the user gives: its score. */
data class Rating(val score: Int)
