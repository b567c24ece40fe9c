// Ktor server's pipeline call.
package server

typealias HttpCall = io.ktor.server.application.PipelineCall
