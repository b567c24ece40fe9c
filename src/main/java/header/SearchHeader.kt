package header

/** The search screen's header: the title its top bar shows. */
class SearchHeader(val title: String)
