package app1001.core.resources

/**
 * Texts from the backend dictionary, by key. A key the dictionary lacks gives null, so callers can
 * fall back to their own resources.
 */
open class StringResourceProvider {
    @Volatile
    var dictionary: Map<String, Any> = emptyMap()

    fun updateDictionary(dictionary: Map<String, String>) {
        this.dictionary = dictionary
    }

    fun getString(key: String): String? = dictionary[key] as? String
}
