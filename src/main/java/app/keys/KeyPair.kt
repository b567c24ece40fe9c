package app.keys

/** Two keys that together name one thing. */
data class KeyPair(val first: Any?, val second: Any?)
