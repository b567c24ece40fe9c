package app1001.core.version

/**
 * A dotted version such as "2.10.1". Missing parts count as 0, so "2.1" equals "2.1.0".
 */
class Version(val parts: List<Int>) {
    // Negative, zero or positive as this version is lower than, equal to or higher than other.
    fun compareWith(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (difference != 0) return difference
        }
        return 0
    }
}

// Throws NumberFormatException for a part that is not a number, e.g. "2.x" or an empty string.
fun parseVersion(version: String): Version =
    Version(version.trim().split('.').map { it.trim().toInt() })
