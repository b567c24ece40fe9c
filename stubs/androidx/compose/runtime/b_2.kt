// Compose runtime: mutableStateOf (j) and mutableIntStateOf (g) under their shrunk names.
package androidx.compose.runtime

@Suppress("ClassName")
object b_2 {
    @JvmStatic
    fun j(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @JvmStatic
    fun g(value: Int): MutableIntState = mutableIntStateOf(value)
}
