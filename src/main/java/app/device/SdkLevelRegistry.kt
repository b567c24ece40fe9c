package app.device

/** The SDK levels the device has reached, as the build checks register them. */
object SdkLevelRegistry {
    val levels = mutableSetOf<Int>()

    fun register(level: Int) {
        levels += level
    }
}
