// Stand-in for the session replay SDK's uploader (no registry here serves the SDK): it closes the file
// being written, sends each stored file's events to the replay server, and has a file removed once the
// server took it.
package app.replay

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stored events can be removed by file name once sent. */
interface ReplayStorage {
    fun remove(name: String) = (this as PersistentStorage).deleteFile(name)
}

class EventUploader(private val serverUrl: () -> String?, @JvmField val eventStore: PersistentStorage, private val dispatcher: Dispatcher2) {
    fun upload(scope: CoroutineScope, deviceId: String, sessionId: Long) {
        // The SDK's own servers can't be reached from here: with no server set, the events stay stored.
        val server = serverUrl()
        if (server.isNullOrEmpty()) return dispatcher.debug { "No replay server set; events kept" }
        val names = synchronized(eventStore) {
            eventStore.rotateFile()
            val current = eventStore.prefs.getString("persistent-storage-current-file-uri", null)
            eventStore.directory.list().orEmpty().filter { it != current }.sorted()
        }
        for (name in names) {
            val events = eventStore.readEntries(name) ?: continue
            val response = send(server, events, deviceId, sessionId)
            dispatcher.debug { "Uploaded ${events.size} rrweb events from $name: $response" }
            if (response.code in 200..299) {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = SendEventsCoroutine(this, name, null, 0) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    private fun send(server: String, events: List<String>, deviceId: String, sessionId: Long): SimpleUrlResponse {
        val connection = URL("${server}sessions/v2/track?device_id=$deviceId&session_id=$sessionId").openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // Each event is already a JSON string literal, as it was stored.
            connection.outputStream.use { it.write("{\"version\":1,\"events\":[${events.joinToString(",")}]}".toByteArray()) }
            val code = connection.responseCode
            val body = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }
            SimpleUrlResponse(code, body, 0)
        } catch (e: Exception) {
            dispatcher.error { "Failed to upload events: $e" }
            SimpleUrlResponse(0, null, 1)
        } finally {
            connection.disconnect()
        }
    }
}
