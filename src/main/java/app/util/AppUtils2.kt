/*
 * Groups standalone helpers that share no state. Stream reading builds on the copy loop. Image
 * decoding corrects rotation from the EXIF orientation tag. Two helpers unpack pairs of floats or
 * ints stored in one Long. The rest connect intents, configuration building, drawables and
 * multipart requests.
 */
package app.util

import action.ActionListener
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.V0_2
import androidx.compose.runtime.Composable
import app.dispatch2.LaunchedEffect
import config.Config
import config.ConfigBuilder
import coroutines.Dispatchers
import errors.Exceptions
import exif.ExifReader
import geometry.Rect
import gestures.Orientation
import http.header
import io.ktor.utils.io.ByteReadChannel
import measure.MeasuredItem
import multipart.MultipartBody
import navigation.IntentHandler
import pipeline.PipelineContext
import server.HttpCall
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

object AppUtils2 {
    @Composable
    fun handleIntent(intent: Intent?, handler: IntentHandler) {
        // Runs again whenever a different intent arrives.
        LaunchedEffect(intent) {
            handler.handle(intent)
        }
    }

    /**
     * Loops until read returns a negative count at end of stream, then returns the total written;
     * for example, 10000 bytes with bufferSize 4096 take writes of 4096, 4096 and 1808.
     */
    fun InputStream.copyStream(out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var bytesCopied: Long = 0
        var bytes = read(buffer)
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
        }
        return bytesCopied
    }

    fun InputStream.readBytes(): ByteArray {
        // available() is only an estimate, so it just sizes the initial capacity, and the output
        // stream grows as needed.
        val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
        copyStream(buffer, DEFAULT_BUFFER_SIZE)
        return buffer.toByteArray()
    }

    // The builder is marked as built once the action has configured it.
    fun buildConfig(action: ActionListener): Config = Config(ConfigBuilder().apply {
        action.invoke(this)
        built = true
    })

    fun decodeOrientedBitmap(
        length: Int,
        bytes: ByteArray
    ): Bitmap {
        // Only the first length bytes are decoded, while EXIF is read from the whole array; a null
        // result means the data was undecodable.
        val bm = BitmapFactory.decodeByteArray(bytes, 0, length, null)
            ?: throw Exceptions.withMessage(IllegalStateException(), "Could not decode image data")
        val exif = bytes.inputStream().use { ExifReader(it) }

        val tag = exif.getTag("Orientation")
        // A missing tag or an unparsable value falls back to 1, which leads to no rotation.
        val orientation = try {
            tag?.getIntValue(exif.byteOrder) ?: 1
        } catch (e: NumberFormatException) {
            1
        }

        // Only rotation is derived from the code: 6 gives 90, 3 gives 180, and values such as 1 or
        // 2 give 0, returning the decoded bitmap itself.
        val rotateDegrees = when (orientation) {
            3, 4 -> 180
            6, 7 -> 90
            5, 8 -> 270
            else -> 0
        }

        return if (rotateDegrees != 0) {
            val matrix = Matrix().also {
                it.postRotate(rotateDegrees.toFloat())
            }

            // For 90 or 270 degrees the new bitmap has width and height swapped relative to bm.
            Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, false)
        } else {
            bm
        }
    }

    fun getDrawable(
        context: Context,
        resourceId: Int
    ): Drawable? {
        val drawableManager = V0_2.b()
        return drawableManager.c(context, resourceId)
    }

    fun PipelineContext<Unit, HttpCall>.multipartFromRequest(
        receiveChannel: ByteReadChannel
    ): MultipartBody {
        val call = context
        // Multipart parsing needs the boundary carried in this header, so a missing header fails
        // at once.
        val contentType = call.request.header("Content-Type")
            ?: throw IllegalStateException("Content-Type header is required for multipart processing")

        // An absent header yields null, while a non-numeric value makes toLong throw
        // NumberFormatException.
        val contentLength = call.request.header("Content-Length")?.toLong()
        return MultipartBody(
            coroutineContext + Dispatchers.b,
            receiveChannel,
            contentType,
            contentLength,
        )
    }


    // Both values pack two floats: the high 32 bits hold x/width, the low 32 bits y/height.
    fun toRect(
        offset: Long,
        size: Long
    ): Rect {
        // For example, offset packing 10f and 20f with size packing 30f and 40f yields Rect(10,
        // 20, 40, 60).
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits((offset and 0xFFFFFFFF).toInt())
        val right = left + Float.fromBits((size shr 32).toInt())
        val bottom = top + Float.fromBits((size and 0xFFFFFFFF).toInt())
        return Rect(left, top, right, bottom)
    }


    // The packed size keeps the width in the high 32 bits and the height in the low 32 bits.
    fun MeasuredItem.getSizeForOrientation(orientation: Orientation) =
        if (orientation == Orientation.Vertical) (size and 0xFFFFFFFF).toInt() else (size shr 32).toInt()
}
