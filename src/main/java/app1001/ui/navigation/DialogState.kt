package app1001.ui.navigation

/**
 * A generic dialog of the main shell; content holds its title and message.
 */
data class DialogState(
    val show: Boolean,
    val content: Pair<String, String>,
)
