// Compose animation's four-dimensional vector as the colour converter reads an Oklab colour from it.
package colormath

typealias LabColor = androidx.compose.animation.core.AnimationVector4D
