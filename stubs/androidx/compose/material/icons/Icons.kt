// Compose material icons (not among the served jars here): the icons the app draws.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled
}
