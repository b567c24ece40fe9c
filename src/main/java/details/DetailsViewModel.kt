package details

/** The details page's view model, by the name the trailer collector gives it. */
typealias DetailsViewModel = ContentDetailsViewModel
