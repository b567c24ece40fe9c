package app.details

import app1001.common.domain.model.Show

/** A show's details page: the show. */
class ShowDetailsState(val show: Show)
