// Compose runtime: the Composer under its shrunk name; its shrunk members are joined beside their callers.
package X

typealias o_2 = androidx.compose.runtime.Composer
