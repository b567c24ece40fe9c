package app.actions

/** A screen's no-argument action. */
typealias Action = () -> Unit

/** A screen's one-argument action (a value it hands on). */
typealias ActionListener = (Any?) -> Unit
