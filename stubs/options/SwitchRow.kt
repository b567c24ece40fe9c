// Navigation: navOptions(optionsBuilder), called in compiled form as SwitchRow.sus.
package options

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

object SwitchRow {
    @JvmStatic
    fun sus(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(optionsBuilder)
}
