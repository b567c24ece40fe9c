package app.grid

/** A grid of pages that asks for its next page unless it is [disabled] (the last page came, or a load runs). */
class GridState(val disabled: Boolean)
