// Ktor server: io.ktor.server.application.PipelineCall (an ApplicationCall with its request and response pipelines).
package app.http

typealias HttpCall = io.ktor.server.application.PipelineCall
