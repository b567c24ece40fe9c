// Ktor http: URLBuilder (its parameters j and their append r are joined in app/di/KtorMemberJoins.kt, beside their caller).
package ac

typealias G_2 = io.ktor.http.URLBuilder
