// Stands for Hilt's ApplicationContextModule: it holds the application Context as field a, and the
// application behind it (null when the context belongs to no ComponentApplication).
package Ab

import android.content.Context
import app.di.ComponentApplication

class a_2(@JvmField val a: Context) {
    @JvmField val application: ComponentApplication? = a as? ComponentApplication ?: a.applicationContext as? ComponentApplication
}
