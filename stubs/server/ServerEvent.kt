// Ktor server: the application an event is about.
package server

typealias ServerEvent = io.ktor.server.application.Application
