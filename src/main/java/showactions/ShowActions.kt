package showactions

/** A show's actions: play, and add to my list. */
class ShowActions(val onPlay: () -> Unit = {}, val onFavorite: () -> Unit = {})
