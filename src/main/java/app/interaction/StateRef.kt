package app.interaction

/** Refers to the state that resetValue puts back to [ResetMarker.instance]. */
class StateRef(val state: Any?)
