package app.references

/** A bound reference to a one-argument method (the view model's onEvent in the main shell). */
typealias BoundFunctionReference = app.player.PlayerEventHandler2

/** A bound reference to a no-argument method, as the voucher route holds it. */
abstract class BoundActionReference : () -> Unit
