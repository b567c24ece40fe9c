package menuactions

/** What opens a settings entry: the navigator's push of its route. */
typealias MenuActionHandler = (String) -> Any?
