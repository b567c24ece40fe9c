// Ktor server's StartupInfo, private to the engine: whether the application started before, and when it did.
package app.timing

class Stopwatch {
    var started = false
    var startTime = 0L
}
