// Material 3: LocalTypography, internal to material3 (its own composables read it), reached through Java.
@file:JvmName("LocalTypographyJoin")
package androidx.compose.material3

val LocalTypography: androidx.compose.runtime.ProvidableCompositionLocal<Typography> = Material3Locals.typography
