// Okio: a java.io.File as an okio Path (File.toOkioPath).
package td

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object j_2 {
    fun l(file: File): Path = file.toOkioPath()
}
