package app.ui.events

/** The details' actions: play. */
class DetailsActions(val onPlay: () -> Unit = {})
