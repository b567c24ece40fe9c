// Compose runtime: IntState (its value read as j(), in the callers' packages).
package X

typealias C0_2 = androidx.compose.runtime.IntState
