package app.cast

/** The float with one decimal place, as geometry's descriptions print their values (4f is "4.0"). */
fun Float.formatFloatTrimmed(): String = String.format(java.util.Locale.ROOT, "%.1f", this)
