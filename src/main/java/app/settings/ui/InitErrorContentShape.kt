package app.error

import androidx.compose.runtime.Composer

/** Bare shape of the init-error route's content; the errors branch writes it. */
class InitErrorContent(a: Any?, b: Any?, c: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
