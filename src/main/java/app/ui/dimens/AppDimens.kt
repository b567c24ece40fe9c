package app.ui.dimens

/** The widths, in dp, of a carousel's cards by their shape. */
object AppDimens {
    fun portraitItemWidth(): Float = 112f

    fun landscapeItemWidth(): Float = 182f

    const val fullWidthItemWidth: Float = 328f
}
