package app.status

/** A status held in a state before it is known (DefaultValueSupplier kind 6); the code names no other value. */
enum class Status { UNKNOWN }
