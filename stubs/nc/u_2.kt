// Ktor http: HeadersBuilder (its builder m and append i are joined in app/di/KtorMemberJoins.kt, beside their caller).
package nc

typealias u_2 = io.ktor.http.HeadersBuilder
