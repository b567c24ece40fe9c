package matchactions

/** A match list's actions: a match's tap. */
class MatchActions(val onMatchClick: (Any?) -> Unit = {})
