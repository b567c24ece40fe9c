package app.model

/** An item whose details show: its title and description. */
data class DetailsItem(val title: String = "", val description: String = "")
