package screens

/** What a full-screen overlay reports when it goes. */
enum class ScreenEvent { Closed }
