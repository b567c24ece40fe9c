// Ktor server's shutdown hook (internal to the engine): a thread that stops the server when the JVM shuts down.
package support

class ShutdownHook(private val stop: () -> Unit) : Thread("KtorShutdownHook") {
    override fun run() = stop()
}
