// Kotlin's kotlin.io file extensions (FilesKt) under the name ActionAdapter calls: extension(file).
package app.util

import java.io.File

object FileExtensions {
    fun extension(file: File): String = file.extension
}
