// Kotlin ranges: IntRange.
package app.ranges

typealias IndexRange = IntRange
