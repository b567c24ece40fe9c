package app.settings.ui

import androidx.compose.ui.graphics.Color

/** A packed colour at another alpha (q0.r_2.b, as compiled code calls it), packed. */
internal fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** A colour's packed value (its field a in compiled code). */
internal val Color.a: Long get() = value.toLong()
