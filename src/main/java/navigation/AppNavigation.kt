package navigation


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** The app's navigation in compiled form. */
object AppNavigation {
    /** The app's navigation's back: the back press goes to [onBack] and then the navigator's back. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun AppNavigation(onBack: () -> Unit, navigator: routing.Navigator, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.activity.compose.BackHandler { onBack(); navigator() }
    }
}

typealias AppNavigationKt = AppNavigation
