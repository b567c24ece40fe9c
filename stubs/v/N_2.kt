// Compose animation core: MutableTransitionState of a Boolean (a menu's expanded states).
package v

typealias N_2 = androidx.compose.animation.core.MutableTransitionState<Boolean>
