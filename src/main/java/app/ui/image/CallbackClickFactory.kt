package app.ui.image

/** A click that runs [callback] (kind tells the call sites apart). */
class CallbackClickFactory(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}
