// Stand-in for androidx.compose.ui.viewinterop.AndroidView (Compose UI for Android, an AAR), called in compiled
// form: the view is made once by the factory with LocalContext and updated on each composition; the headless
// scene has no Android view system to draw it, so a Box with the modifier holds its place.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import joins.callComposable

@Suppress("ClassName")
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        val make = factory as (Context) -> View
        val onUpdate = update as ((View) -> Unit)?
        callComposable(composer) {
            val context = LocalContext.current
            val view = remember(context) { make(context) }
            SideEffect { onUpdate?.invoke(view) }
            Box(modifier ?: Modifier)
        }
    }
}
