// Ktor client: HttpTimeout's per-request configuration, its connect (b) and socket (c) timeouts in
// milliseconds (null: not set), as compiled code reads them.
package Pb

class J_2(@JvmField val b: Long?, @JvmField val c: Long?)
