package result

/** The player's holder of its last results (no member is read yet). */
class ResultScope
