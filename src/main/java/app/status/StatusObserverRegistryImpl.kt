package app.status

/**
 * Keeps the observers registered for application status changes, in registration order.
 */
class StatusObserverRegistryImpl {
    private val observers = mutableListOf<Any>()

    @Synchronized
    fun register(observer: Any) {
        observers.add(observer)
    }

    companion object {
        @JvmStatic
        val instance = StatusObserverRegistryImpl()
    }
}
