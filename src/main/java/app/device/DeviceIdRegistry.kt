package app.device

/** Device ids that name no one device: the id many devices of one Android release share, an unset id, and none. */
object DeviceIdRegistry {
    val blockedIds = setOf("9774d56d682e549c", "0000000000000000", "unknown")
}
