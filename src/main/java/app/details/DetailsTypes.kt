package app.details

/** The details page: its entries (name and value) and the status message to show, if any. */
data class DetailsState(val entries: List<Pair<String, String>> = emptyList(), val message: String? = null)

typealias DetailsViewModel = DetailsItem
