// Compose UI (internal): the owner of a composition's layout nodes, which on Android is the composition's view
// (AndroidComposeView). The library keeps its Owner interface internal, so compiled callers outside it hold the view.
package androidx.compose.ui.node

typealias Owner = android.view.View
