// Ktor http: HttpStatusCode (its status names the password and state errors read are in
// app1001/common/service/login/model/LoginModelJoins.kt, beside their callers).
package ac

typealias B_2 = io.ktor.http.HttpStatusCode
