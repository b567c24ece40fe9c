// Compose foundation (internal): a shape of the magnifier's modifier element, from its source centre, kind,
// size callback and whether text defaults apply; no magnifier is drawn on the desktop.
package Cg

import androidx.compose.ui.Modifier

class f_2(val sourceCenter: () -> Any?, val kind: Int, val onSizeChanged: (Any?) -> Any?, val useTextDefault: Boolean) : Modifier.Element

/** The ad banner's state the cast screen's bar draws from (a shape; nothing creates one). */
class k_2
