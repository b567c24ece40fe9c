// The profile graph's event handler: it takes each profile destination's event.
package m5

typealias j0_2 = (Any?) -> Unit
