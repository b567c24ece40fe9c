package app.consent.details

/** What the consent details sheet tells: the partner and what the user's consent shares with it. */
data class ConsentDetailsModel(val partner: String, val sharedData: List<String>)
