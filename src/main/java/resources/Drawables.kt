package resources

import android.content.Context

/** The drawable named [name], or [default] when the app has none by that name. */
fun drawableIdByName(context: Context, name: String, default: Int): Int =
    context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 } ?: default
