package layouts

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import composition.ComposableContent
import navgraph.screen

/**
 * Kind 18 registers the environment switch link's screen: first goes back when it is done, second
 * restarts the activity. Smaller form: the title, until the settings job's environment panel
 * writes it.
 */
class PairContent(private val kind: Int, private val first: Any?, private val second: Any?) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen("env-switch_destination", content = ComposableContent(-1689440186, RouteTitleContent("env-switch"), true))
    }
}
