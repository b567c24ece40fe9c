// The NPAW proxy's engine: Ktor's server engine.
package proxy

typealias Engine = io.ktor.server.engine.ApplicationEngine
