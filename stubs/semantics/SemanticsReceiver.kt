// Compose UI's SemanticsPropertyReceiver.
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
