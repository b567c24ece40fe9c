// Stands for kotlin's ResultKt and kotlin.io's FilesKt: R is throwOnFailure, l is File.appendText.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Dd

import java.io.File

object I_2 {
    @JvmStatic
    fun R(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    fun l(file: File, text: String) = file.appendText(text)
}
