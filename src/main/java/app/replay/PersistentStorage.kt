/*
 * Appends serialized record events to files in an app-private directory, ending each event with a
 * NUL character. The current file name and a sequence counter are kept in SharedPreferences so
 * they survive restarts. write asks rotateFile for a new name when no file is current or when the
 * size limit would be passed. rotateFile raises the counter, saves the new name and deletes the
 * previous file if it has no entries. readEntries splits a file back into events on the same
 * delimiter.
 */
package app.replay

import android.content.Context
import android.content.SharedPreferences
import app.logging.LogMessage
import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.SessionReplay
import java.io.File
import kotlin.jvm.internal.Ref

class PersistentStorage(
    val session: SessionReplay,
    context: Context,
    val dispatcher: Dispatcher2,
) : ReplayStorage {

    val prefs: SharedPreferences = context.getSharedPreferences("amplitude-session-replay-replay-sequence", 0)
    val sequenceIdKey = "replay-storage-current-sequence-id"

    /**
     * Counter added to each new file name; it is stored as a string under sequenceIdKey and raised
     * by one on each rotation.
     */
    var sequenceId: Int

    val directory: File

    init {
        directory = context.getDir("amplitude-session-replay", 0)
        val fromPrefs = prefs.getString(sequenceIdKey, null)
        sequenceId = if (fromPrefs != null) {
            fromPrefs.toInt()
        } else {
            0
        }
        // On first run "0" is saved at once, so later starts read the counter back instead of
        // defaulting.
        if (fromPrefs == null) {
            saveSetting(sequenceIdKey, sequenceId.toString())
        }
    }

    fun write(data: RecordEvent) {
        val items = listOf<Any>(data)
        val fileName = prefs.getString("persistent-storage-current-file-uri", null)
            ?: rotateFile()
        try {
            var totalSize = 0L
            // Each item is packed by session.packFn; a null result is dropped. Any value
            // containing NUL is also dropped, because NUL is the record delimiter and readEntries
            // would split it into several events.
            val serialized = items.map { item ->
                val value = if (item is RecordEvent) session.packFn(item) as String? else null
                val logger = dispatcher.logger
                if (value == null) {
                    logger?.d("Failed to serialize data")
                    null
                } else if (!value.contains("\u0000")) {
                    // The size is measured in UTF-8 bytes, so it matches what goes to disk; -1 is
                    // used if encoding throws.
                    val size = try {
                        value.toByteArray(Charsets.UTF_8).size.toLong()
                    } catch (e: Throwable) {
                        -1L
                    }
                    totalSize += size
                    dispatcher.verbose(SizeMessage(size, 2))
                    value
                } else {
                    logger?.d("Data contains delimiter, rejecting data")
                    Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                    null
                }
            }
            val text = serialized.filterNotNull().joinToString(separator = "\u0000", postfix = "\u0000")
            val file = Ref.ObjectRef<File>()
            file.element = File(directory, fileName)
            // Start a new file once the current one would grow past 9 MiB
            if (file.element.length() + totalSize > 9437184L) {
                file.element = File(directory, rotateFile())
            }
            val target = file.element
            // The file may not exist yet after a rotation or a delete, so it and its parent
            // directory are created first.
            if (!target.exists()) {
                target.parentFile?.mkdirs()
                target.createNewFile()
            }
            // A failed write is sent to Diagnostics and logged; failures earlier in write are only
            // logged by the outer catch.
            try {
                Dd.I_2.l(file.element, text)
                dispatcher.debug(LogMessage(file, 28))
            } catch (e: Throwable) {
                Diagnostics.trackError(e, "PersistentStorage")
                dispatcher.error(ErrorMessage(e, 5))
            }
        } catch (e: Throwable) {
            dispatcher.error(ErrorMessage(e, 6))
        }
    }

    /**
     * An error is logged only when the file is missing; a delete that returns false still counts
     * as handled.
     */
    fun deleteFile(name: String) {
        File(directory, name)
            .takeIf { it.exists() }
            ?.let { it.delete() } ?: dispatcher.error(FileMessage(name, 2))
    }

    fun saveSetting(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * The previous name is read before the new one is saved. With session id 42 and counter 3 the
     * new name is "replay-sequence-42-3" and the counter becomes 4. The previous file is deleted
     * when it has no entries or cannot be read. The return inside apply exits rotateFile.
     */
    fun rotateFile(): String {
        prefs.getString("persistent-storage-current-file-uri", null)
            .apply {
                val newFileName = "replay-sequence-${session.sessionId}-$sequenceId"
                sequenceId += 1
                saveSetting(sequenceIdKey, sequenceId.toString())
                prefs.edit().putString("persistent-storage-current-file-uri", newFileName).apply()
                if (this != null) {
                    val eventsFromPreviousFile = readEntries(this)
                    val isFileEmpty = eventsFromPreviousFile == null || eventsFromPreviousFile.isEmpty()

                    if (isFileEmpty) {
                        deleteFile(this)
                    }
                }
                return newFileName
            }
    }

    /**
     * Reads the whole file into memory. Empty pieces are dropped, including the one after the
     * trailing delimiter. A missing file logs an error and yields null.
     */
    fun readEntries(uri: String): ArrayList<String>? {
        val text = File(directory, uri)
            .takeIf { it.exists() }
            ?.readText()
            ?: let {
                dispatcher.error(FileMessage(uri, 4))
                return null
            }

        val events = text
            .split("\u0000")
            .mapNotNull { it.takeIf { it.isNotEmpty() } }
            .toCollection(ArrayList())

        return events
    }
}
