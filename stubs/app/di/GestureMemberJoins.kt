// Compose UI and foundation: Offset's packed value (a: x's bits high, y's bits low), ScrollScope.scrollBy (a) and the
// drag channel's trySend (c), under the member names the compiled code of app.di calls.
package app.di

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.SendChannel

val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)

fun SendChannel<Any>.c(event: Any) = trySend(event)
