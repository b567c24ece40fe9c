@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose material's LocalTypography (internal to the library; MaterialTheme.typography reads it).
package Q

object TypographyLocal {
    val local get() = androidx.compose.material.LocalTypography
}
