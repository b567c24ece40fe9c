// Kotlin stdlib: kotlin.Unit as compiled code reads it (C_2.a is Unit itself).
package hd

object C_2 {
    @JvmField val a: Unit = Unit
}
