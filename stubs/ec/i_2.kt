// Ktor client: HttpClientEngine.
package ec

typealias i_2 = io.ktor.client.engine.HttpClientEngine
