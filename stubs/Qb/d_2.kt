// Ktor client: HttpClientPlugin.
package Qb

abstract class d_2
