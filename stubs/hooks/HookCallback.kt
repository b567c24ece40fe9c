// Ktor server's shutdown hook handlers: kind 2 takes the engine's shutdown hook off the JVM once the application
// stops (the JVM may already be shutting down, and then it stays).
package hooks

class HookCallback(private val hook: Thread, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(application: Any?) {
        if (kind == 2) {
            try {
                Runtime.getRuntime().removeShutdownHook(hook)
            } catch (e: IllegalStateException) {
                // The JVM is shutting down.
            }
        }
    }
}
