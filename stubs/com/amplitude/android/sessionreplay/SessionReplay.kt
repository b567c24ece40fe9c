// Stand-in for the session replay SDK's recorder (com.amplitude.android.sessionreplay.SessionReplay),
// which no registry here serves. Attached to a window's root view, it captures the view tree and
// the Compose layouts under it through the first-commit ViewHierarchyMapper, at each draw and once a
// second, writes a meta event and an rrweb full snapshot whenever the screen changed through the
// first-commit PersistentStorage, and once events are stored has them flushed through the
// first-commit ReplayDispatcher: the stored events go to the replay server, which has each sent file
// removed (first-commit SendEventsCoroutine).
package com.amplitude.android.sessionreplay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import app.player.dispatch2.CallbackDispatcher
import app.replay.DispatchTask
import app.replay.Dispatcher2
import app.replay.EventUploader
import app.replay.GsonHolder
import app.replay.PersistentStorage
import app.replay.PreDrawDetachListener
import app.replay.RecordEvent
import app.replay.ReplayConfig
import app.replay.ReplayDispatcher
import app.replay.ReplayLogger
import app.replay.RrwebSnapshot
import app.replay.SequencedRecordEvent
import app.replay.SnapshotPreDrawListener
import app.replay.ViewCache
import app.replay.ViewHierarchyMapper
import app.replay.ViewNode
import app.replay.ViewNodeHolder
import app.replay.ViewState
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tracking.ViewIdCache

class SessionReplay(
    context: Context,
    deviceId: String,
    sessionId: Long,
    serverUrl: () -> String?,
    maskLevel: MaskLevel? = null,
) : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO

    var deviceId = deviceId
        private set
    var sessionId = sessionId
        private set

    val gson = Gson()
    val dispatcher = Dispatcher2(ReplayLogger)

    /** Packs an event for storage: its JSON, compressed, as a JSON string. */
    val packFn: (Any?) -> Any? = CallbackDispatcher(1, GsonHolder(), GsonHolder::class.java, "pack", "pack(Lcom/amplitude/sessionreplay/transform/rrweb/RREvent;)Ljava/lang/String;", 0, 9)

    val storage = PersistentStorage(this, context, dispatcher)
    private val cache = ViewCache(ReplayConfig(maskLevel), dispatcher)
    private val mapper = ViewHierarchyMapper(dispatcher, cache, ViewState(dispatcher) { store(it as RecordEvent) })
    private val uploader = EventUploader(serverUrl, storage, dispatcher)
    private val replayDispatcher = ReplayDispatcher(this, dispatcher)
    // One flush request waits on the dispatcher's channel at a time; later ones fold into it.
    private val flushRequest: () -> Any? = { flush() }
    private val snapshot = RrwebSnapshot()
    private val preDrawListeners = ViewIdCache()
    private val handler = Handler(Looper.getMainLooper())
    private var root: View? = null
    private var captureRequested = false
    private var lastSnapshot: String? = null
    private var sequence = 0L

    fun setDeviceId(id: String) {
        deviceId = id
    }

    fun setSessionId(id: Long) {
        sessionId = id
    }

    fun attachToView(decorView: View, window: Window) {
        root = decorView
        val listener = SnapshotPreDrawListener(::requestCapture)
        decorView.viewTreeObserver.addOnPreDrawListener(listener)
        val viewId = System.identityHashCode(decorView)
        preDrawListeners.entries[viewId] = listener
        decorView.addOnAttachStateChangeListener(PreDrawDetachListener(decorView, listener, preDrawListeners, viewId))
        handler.post(object : Runnable {
            override fun run() {
                // Until another root is attached; a root not yet in its window waits.
                if (root !== decorView) return
                if (decorView.isAttachedToWindow) requestCapture()
                handler.postDelayed(this, 1000)
            }
        })
    }

    private fun requestCapture() {
        if (captureRequested) return
        captureRequested = true
        handler.post {
            captureRequested = false
            root?.let(::capture)
        }
    }

    /** Walks the tree breadth-first from the root view; gives the root's node, or null for an invisible root. */
    fun captureTree(rootView: View): ViewNode? {
        val tasks = ArrayDeque<DispatchTask>()
        tasks.add(ViewNodeHolder(rootView, null))
        val rootNode = mapper.mapNode(tasks)
        while (tasks.isNotEmpty()) mapper.mapNode(tasks)
        return rootNode
    }

    private fun capture(rootView: View) {
        val rootNode = captureTree(rootView) ?: return
        val document = snapshot.document(rootNode)
        val json = gson.toJson(document)
        if (json == lastSnapshot) return
        val now = System.currentTimeMillis()
        if (lastSnapshot == null) {
            store(SequencedRecordEvent(4, now, mapOf("href" to "", "width" to rootNode.width, "height" to rootNode.height), sequence++))
        }
        lastSnapshot = json
        store(SequencedRecordEvent(2, now, mapOf("node" to document, "initialOffset" to mapOf("top" to 0, "left" to 0)), sequence++))
    }

    /** Stores events recorded elsewhere (a web page's), for this session. */
    fun storeEventsForSessionInBackgroundQueue(events: List<RecordEvent>) = events.forEach(::store)

    fun eventToJson(event: RecordEvent): String = gson.toJson(event)

    private fun store(event: RecordEvent) {
        synchronized(storage) { storage.write(event) }
        replayDispatcher.eventChannel.trySend(flushRequest)
    }

    /** Sends what is stored; the returned job ends once the files are sent. */
    fun flush(): Job = launch { uploader.upload(this, deviceId, sessionId) }
}
