/*
 * Represents a JSON primitive by its text and a flag saying whether it is a string; toString
 * prints strings quoted and escaped by printQuoted and prints all others as raw text. The
 * descriptor field is always null.
 */
package app.json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.printQuoted

internal class JsonLiteral(body: Any, override val isString: Boolean): JsonPrimitive() {
    val descriptor: SerialDescriptor? = null
    override val content: String = body.toString()
    override fun toString(): String {
        if (isString) {
            return buildString {
                printQuoted(content)
            }
        }
        return content
    }
    /**
     * Equality and hash both use isString and content, so the string "1" and the number 1 are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as JsonLiteral
        if (isString != other.isString) return false
        if (content != other.content) return false
        return true
    }
    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
