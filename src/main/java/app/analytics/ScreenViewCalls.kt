package app.analytics

import androidx.compose.runtime.Composer
import app.pages.tracking.ScreenData
import joins.callComposable
import rows.SwitchRow

/** A screen's view in compiled form: logged once while the screen shows, with its title and type. */
object ScreenViewCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trackScreen(data: ScreenData, type: String, composer: Composer, changed: Int) =
        callComposable(composer) { SwitchRow.trackScreen(data.title, type) }
}

/** The facade the screens call the screen view through. */
typealias ScreenViewKt = ScreenViewCalls
