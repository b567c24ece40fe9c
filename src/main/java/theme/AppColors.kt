package theme

/** The app's colours, packed as compiled code passes colours. */
class AppColors(private val statusBarColor: Long) {
    fun statusBarColor(): Long = statusBarColor
}
