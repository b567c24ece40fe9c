// Navigation: NavController's back stack (g, with i() = last entry and c = size) and popBackStack() (o()).
package app.di

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** A read-only view of the back stack, the graph's own entry included, as NavController keeps it. */
class BackStackView(private val entries: List<NavBackStackEntry>) {
    @JvmField
    val c: Int = entries.size

    fun i(): NavBackStackEntry? = entries.lastOrNull()
}

val NavController.g: BackStackView
    get() = BackStackView(currentBackStack.value)

fun NavController.o(): Boolean = popBackStack()
