// Stand-in for AppCompat's ResourceManagerInternal (an AAR): the shared manager (b) and a drawable by its id (c).
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class V0_2 private constructor() {
    fun c(context: Context, resourceId: Int): Drawable? = context.getDrawable(resourceId)

    companion object {
        private val instance = V0_2()

        @JvmStatic
        fun b() = instance
    }
}
