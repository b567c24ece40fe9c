// Stands for Hilt's ApplicationContextModule: it holds the application Context as field a.
package Ab

import android.content.Context

class a_2(@JvmField val a: Context)
