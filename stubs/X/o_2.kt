// Compose runtime: the Composer (ComposerImpl behind it), as compiled code casts the composer it is handed.
package X

typealias o_2 = androidx.compose.runtime.Composer
