// Stand-in for the session replay SDK's MaskLevel (no registry here serves the SDK): how much text a
// capture masks. LIGHT masks passwords, MEDIUM all editable text, CONSERVATIVE all text.
package com.amplitude.android.sessionreplay.config

enum class MaskLevel { LIGHT, MEDIUM, CONSERVATIVE }
