// Compose UI's BlendMode.
package blend

typealias BlendModeKind = androidx.compose.ui.graphics.BlendMode
