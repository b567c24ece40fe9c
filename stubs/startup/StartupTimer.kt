// Ktor server's StartupInfo (app.timing.Stopwatch), under the name MultiActionLambda gives it.
package startup

typealias StartupTimer = app.timing.Stopwatch
