package app1001.common.domain.model.mika.assets

/** A match of the configuration's matches: its two clubs' codes and its date. */
data class MatchItem(val club_code_1: String = "", val club_code_2: String = "", val date: String = "")
