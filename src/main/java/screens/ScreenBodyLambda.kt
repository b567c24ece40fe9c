package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable
import androidx.navigation.NavHostController

/**
 * A screen's body inside its scaffold: laid out inside the scaffold's padding. It holds the screen's navigator, its
 * three actions and two callbacks for the body's parts, which no file names.
 */
class ScreenBodyLambda(
    private val navController: NavHostController?,
    private val first: Function0<*>?,
    private val second: Function0<*>?,
    private val third: Function0<*>?,
    private val onFirst: Function1<*, *>?,
    private val onSecond: Function1<*, *>?,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = callComposable(composer) {
        Box(Modifier.fillMaxSize().padding(padding))
    }
}
