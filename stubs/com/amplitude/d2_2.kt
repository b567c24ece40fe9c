// Stand-in for the session replay SDK's mask modifier (Modifier.amp...): its value a is "amp-mask",
// "amp-unmask" or "amp-block", which the capture applies to the node and its children.
package com.amplitude

import androidx.compose.ui.Modifier

class d2_2(val a: String) : Modifier.Element
