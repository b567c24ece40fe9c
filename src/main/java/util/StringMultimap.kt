package util

// Names with their lists of values (headers, parameters), as Ktor keeps them.
typealias StringMultimap = io.ktor.util.StringValues
