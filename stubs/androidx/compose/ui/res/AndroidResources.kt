// Stand-in for the Android resource readers of Compose UI (stringResource and painterResource with R ids, in an
// AAR): strings come from LocalContext's resources; a drawable is read from the resources and decoded as a bitmap,
// or as a vector drawable when it is XML. Compiled-form overloads take the composer and $changed.
@file:JvmName("AndroidResourcesKt")

package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import joins.callComposable
import org.xml.sax.InputSource

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun pluralStringResource(id: Int, count: Int): String = LocalContext.current.resources.getQuantityString(id, count)

@Composable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

@JvmName("stringResourceCompiled")
fun stringResource(id: Int, composer: Composer, changed: Int): String =
    callComposable(composer) { stringResource(id) }

@JvmName("stringResourceCompiled")
fun stringResource(id: Int, formatArgs: Array<out Any>, composer: Composer, changed: Int): String =
    callComposable(composer) { stringResource(id, *formatArgs) }

private sealed interface DrawableData {
    class Bitmap(val painter: BitmapPainter) : DrawableData
    class Vector(val text: String) : DrawableData
}

private fun Context.readDrawable(id: Int): DrawableData {
    val bytes = resources.openRawResource(id).use { it.readBytes() }
    val head = String(bytes, 0, minOf(bytes.size, 64), Charsets.UTF_8).trimStart()
    // Picks vector or bitmap by whether the first 64 bytes, leading whitespace trimmed, start with
    // "<"; Compose UI on Android decides instead by whether the resource's file path ends in .xml.
    return if (head.startsWith("<")) {
        DrawableData.Vector(String(bytes, Charsets.UTF_8))
    } else {
        DrawableData.Bitmap(BitmapPainter(loadImageBitmap(bytes.inputStream())))
    }
}

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    val density = LocalDensity.current
    return when (val data = remember(context, id) { context.readDrawable(id) }) {
        is DrawableData.Bitmap -> data.painter
        is DrawableData.Vector -> rememberVectorPainter(
            remember(data, density) { loadXmlImageVector(InputSource(data.text.reader()), density) }
        )
    }
}

@JvmName("painterResourceCompiled")
fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
    callComposable(composer) { painterResource(id) }
