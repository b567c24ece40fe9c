package toolbar

/** A header's content: its title and the logo shown before it. */
data class ToolbarConfig(val title: String = "", val logoUrl: String = "")
