// Ktor server's StartupInfo, private to the engine: whether the application is loading for the first time (started,
// until its first start is logged) and when its loading began.
package app.timing

class Stopwatch {
    var started = true
    var startTime = System.currentTimeMillis()
}
