// Bitmovin Player SDK internal (stand-in): the player's event emitter. on() adds a handler for one event
// class, off() removes a handler wherever it was added (an equal one: a function reference equals another to
// the same method and receiver), emit() hands an event to each handler of its class. The SDK's private cast
// events go through an emitter of their own (CastEventEmitter).
package app.playback.event

import kotlin.reflect.KClass

class EventBus {
    private class Handler(val type: KClass<*>, val run: Function1<Any?, Any?>)

    private val handlers = java.util.concurrent.CopyOnWriteArrayList<Handler>()

    @Suppress("UNCHECKED_CAST")
    fun <E : Any> on(type: KClass<E>, handler: (E) -> Any?) {
        handlers += Handler(type, handler as Function1<Any?, Any?>)
    }

    fun off(handler: Function1<*, *>) {
        handlers.removeAll { it.run == handler }
    }

    fun emit(event: Any) {
        handlers.filter { it.type.isInstance(event) }.forEach { it.run(event) }
    }
}

typealias CastEventEmitter = EventBus
