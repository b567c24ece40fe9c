// The deep links of the language selector's nested graph, which has none of its own.
package switches

import androidx.navigation.NavDeepLink

object SwitchDefaults {
    val content: List<NavDeepLink> = emptyList()
}
