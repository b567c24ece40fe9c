package app.navigation

/** The page header's own action: the subscription step of a user who may not watch everything. */
typealias ContainerClickHandler = () -> Unit
