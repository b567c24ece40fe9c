package graphnav

/** Opens another navigation item's page (the view-all page's form of actions.GraphAction). */
typealias GraphNavigatorAction = actions.GraphAction
