package clicks

/** A click's action. */
typealias ClickAction = () -> Unit
