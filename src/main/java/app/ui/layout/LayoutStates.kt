package app.ui.layout

/** Whether a host lays its content out. */
class LayoutState(val visible: Boolean = true)

/** Whether a panel is open. */
class PanelState(val open: Boolean = true)
