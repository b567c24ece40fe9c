// Compose runtime snapshots: the registry of state-read observers a text input session observes with.
package observation

class ObserverRegistry {
    val observers = ArrayList<Any?>()
}
