package app.settings

/** The language code of the interface, read anew on each use. */
interface LocaleProvider {
    val locale: String
}
