package app.preferences

/** The preferences page: each preference's name with whether it is on. */
data class PreferenceState(val items: List<Pair<String, Boolean>> = emptyList())

typealias PreferenceViewModel = PreferenceItem
