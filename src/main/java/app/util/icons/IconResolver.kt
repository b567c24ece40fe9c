package app.util.icons

import android.content.Context

/** A menu entry's icon: the app's drawable of that name, else [placeholder]. */
object IconResolver {
    fun resolve(context: Context, icon: String, placeholder: Int): Int =
        context.resources.getIdentifier(icon, "drawable", context.packageName).takeIf { it != 0 } ?: placeholder
}
