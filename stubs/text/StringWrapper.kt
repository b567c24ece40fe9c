// A string held as a value (wrapString), as the merged AppUtilsKt builds it.
package text

class StringWrapper(val value: String) {
    override fun toString() = value
}
