/*
 * Packs many small no-argument callbacks into one class. The primary constructor stores a numeric
 * kind and two captured values, and invoke switches on kind, casts the values back and runs the
 * matching body. The bodies scan a set's slots into a collector, build serialization descriptors
 * and name maps, format session-replay log lines, dispatch player and screen events, and flip
 * mutable state. The secondary constructors fix the kind and the order of the captured pair for
 * three of the cases. Each branch needs first and second to have exactly the types its kind
 * expects, otherwise the casts throw ClassCastException.
 */
package dispatch2

import app.main.actions.MainActivityState
import app.main.actions.OnConfirmProceedToLoginDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.events.CallbackAdapter
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.ConfigManager
import app.player.dispatch2.CallbackDispatcher
import events.ErrorEvent
import events.OnCompleteEvent
import app.cast.ui.MutableFlag
import holder.ActionHolder
import holder.Dispatch2Event
import io.sentry.instrumentation.file.SentryFileInputStream
import mobile.app.Mobile1001Activity
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import app.player.ContextEvent
import app.player.FinishEvent
import app.player.PlayerEventHandler2
import app.player.SetVolumeEvent
import playerstate.PlayerState
import playerstate.ScreenState
import request.RequestData
import session.SessionProvider
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.collection.MutableVector

// A no-argument function whose behaviour is selected by [kind].
class AppViewState(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 5 and stores scope as first and descriptorRef as second, the order branch 5 casts
     * them in.
     */
    constructor(scope: Zd.A_2, source: Sd.u_2, descriptorRef: Ref.ObjectRef<*>) : this(5, scope, descriptorRef)

    /**
     * Fixes kind 14 and swaps the arguments, so the header becomes first and the manager second,
     * as branch 14 reads them.
     */
    constructor(manager: ConfigManager, header: String) : this(14, header, manager)

    /**
     * Fixes kind 23, with the listener as first and the player state as second.
     */
    constructor(listener: Function1<*, *>, state: PlayerState) : this(23, listener, state)

    /**
     * Branches that return nothing fall through to the final return of Unit, so every call yields
     * either a value or Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // pass every element of the set to the collector
                val objectSet = first as s.I_2
                val elements = objectSet.b
                val metadata = objectSet.a
                // Groups are indexed from 0 to size minus 2. A metadata array shorter than two
                // words therefore yields a negative bound, and the method returns without
                // recording anything.
                val arrayProbeLoopMax = metadata.size - 2
                if (arrayProbeLoopMax < 0) return Unit
                var probeArrayIndex = 0
                do {
                    var arrayElem = metadata[probeArrayIndex]
                    // the group holds at least one full slot
                    if (arrayElem.inv() shl 7 and arrayElem and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // For every group before the last, the subtraction is negative, its
                        // inversion is non-negative and the shift gives 0, so 8 slots are scanned.
                        // On the last group the difference is 0, its inversion is -1 and the shift
                        // gives 1, so 7 slots are scanned. For example, with 3 metadata words the
                        // scan covers 8 slots in group 0 and 7 in group 1.
                        val bitCount = 8 - ((probeArrayIndex - arrayProbeLoopMax).inv() ushr 31)
                        for (i in 0 until bitCount) {
                            // the slot is full
                            if (arrayElem and 0xffL < 128L) {
                                // Each metadata word covers 8 slots, so the element index is the
                                // group times 8 plus the slot position. For example, group 2, slot
                                // 3 reads elements[19].
                                val value = elements[(probeArrayIndex shl 3) + i]
                                (second as Collector).record(value)
                            }
                            // Moves the next slot's byte into the low 8 bits, so the same test
                            // applies to every slot in the group.
                            arrayElem = arrayElem shr 8
                        }
                        // Only the last group scans fewer than 8 slots, so this ends the scan
                        // right after that group is processed.
                        if (bitCount != 8) {
                            return Unit
                        }
                    }
                    if (probeArrayIndex == arrayProbeLoopMax) {
                        return Unit
                    }
                    probeArrayIndex++
                } while (true)
            }
            1 -> {
                // Branches 1 and 2 run the same deserializer call. Branch 1 takes its annotations
                // from a property, while branch 2 receives them directly as second.
                val property = second as Md.g_2
                val annotations = property.annotations
                val context = first as D1.d_2
                val moduleDescriptor = context.b as Yd.a_2
                // Reading the lazy value here forces its initialization on first use.
                val lazyJavaPackageFragment = (context.e as Lazy<*>).value as Vd.u_2
                val deserializer = moduleDescriptor.q
                return deserializer.b(lazyJavaPackageFragment, annotations)
            }
            2 -> {
                val context = first as D1.d_2
                val annotations = second as Nd.h_2
                val moduleDescriptor = context.b as Yd.a_2
                val lazyJavaPackageFragment = (context.e as Lazy<*>).value as Vd.u_2
                val deserializer = moduleDescriptor.q
                return deserializer.b(lazyJavaPackageFragment, annotations)
            }
            3 -> {
                return Zd.r_2((first as Yd.d_2).a, second as Sd.y_2)
            }
            4 -> {
                val finder = ((first as D1.d_2).b as Yd.a_2).b
                val packageName = (second as Zd.w_2).o.f
                return null
            }
            5 -> {
                val components = (first as Zd.A_2).b.b as Yd.a_2
                val descriptor = (second as Ref.ObjectRef<*>).element as Md.M_2
                return null
            }
            6 -> {
                val callbackDispatcher = first as CallbackAdapter;
                val contentId = second as String
                // Reports an error event carrying the captured content id.
                callbackDispatcher.invoke(ErrorEvent(contentId))
            }
            7 -> {
                (first as () -> Any?).invoke();
                (second as CallbackAdapter).invoke(OnCompleteEvent())
            }
            8 -> {
                // A set flag makes every later call fail before any file is opened.
                if ((first as Ref.BooleanRef).element) {
                    throw IllegalStateException("Already disposed")
                }
                val file = second as File
                // Wraps the plain stream in Sentry's file instrumentation before handing it to the
                // pooled reader.
                val fileInput = SentryFileInputStream.Factory.create(FileInputStream(file), file)
                val internalPool = Kc.b_2.a
                return Nc.c_2(fileInput, internalPool)
            }
            9 -> {
                val serializable = hf.c_2.d
                val typeParameters = arrayOf<hf.g_2>()
                val name = first as String
                val elements = second as ff.g_2
                // Passes the captured elements into the descriptor builder, and the descriptor is
                // then built under the captured name with no type parameters.
                val bla = ff.f_2(elements, 1)
                return Oa.l_2.O(name, serializable, typeParameters, bla)
            }
            10 -> {
                val list = first as ArrayList<*>
                val node = second as G0.x_2
                var owner: MutableVector<*>? = null
                // best-effort reflective lookup; failures leave the owner empty
                try {
                    val method = j6.r_2.f.value as Method?
                    val result = if (method != null) method.invoke(node) else null
                    if (result is MutableVector<*>) {
                        owner = result
                    }
                } catch (e: Throwable) {
                }
                // The owner is held weakly and may be null when the lookup failed. The resulting
                // object gets the list together with this reference.
                val reference = WeakReference(owner)
                return app.replay.F_2(list, reference)
            }
            11 -> {
                val sessionReplay = first as SessionReplay
                // Serializes the meta event to JSON for the log line.
                val json = sessionReplay.gson.toJson(second as app.replay.W_2)
                return "Created meta event " + json
            }
            12 -> {
                val numberEvents = (first as ArrayList<*>).size
                val resultAsString = (second as app.replay.I0_2).c
                return "Uploaded " + numberEvents + " rrweb events, " + resultAsString + " bytes uploaded."
            }
            13 -> {
                val webView = first as WebView
                val resultAsString = second as String
                return "[WebView] Injected rrweb script into " + webView.url + ": " + resultAsString
            }
            14 -> {
                val configSource = first as String
                val configManager = second as ConfigManager
                // Values reached through the nullable sampling and privacy configs become the text
                // null in the templates when the config is absent.
                val configSourceString = "configSource: " + configManager.configSource
                val apiKey = "apiKey: " + configManager.apiKey
                val optOut = "optOut: " + configManager.optOut
                val enableRemoteConfig = "enableRemoteConfig: " + configManager.enableRemoteConfig
                val captureEnabled = configManager.sessionReplayConfig.samplingConfig?.captureEnabled
                val captureEnabledString = "captureEnabled: $captureEnabled"
                val sampleRate = configManager.sessionReplayConfig.samplingConfig?.sampleRate
                val sampleRateString = "sampleRate: $sampleRate"
                val maskLevel = configManager.sessionReplayConfig.privacyConfig?.maskLevel
                val maskLevelString = "maskLevel: $maskLevel"
                // trimIndent strips the common leading whitespace, so the fields stay indented two
                // spaces below the header line.
                return """
                -------------------------------------------
                $configSource
                  $configSourceString
                  $apiKey
                  $optOut
                  $enableRemoteConfig
                  $captureEnabledString
                  $sampleRateString
                  $maskLevelString
                -------------------------------------------
            """.trimIndent()
            }
            15 -> {
                val contextual = first as jf.q_2
                // The stored factory turns the given type into a descriptor, which is then
                // wrapped.
                val factory = contextual.a as (Any?) -> Any?
                val descriptor = factory.invoke(second as Dd.d_2) as ff.b_2
                val dedicated = jf.k_2(descriptor)
                return dedicated
            }
            16 -> {
                val enumCache = first as jf.A_2
                // An existing value in c is returned as is. Only when c is null is a fresh one
                // built from the enum constants.
                var result = enumCache.c as jf.z_2?
                if (result == null) {
                    val bla = enumCache.b as Array<Enum<*>>
                    val size = bla.size
                    val serialName = second as String
                    // The new value is sized to the number of enum constants, and each constant's
                    // name is added with false.
                    result = jf.z_2(serialName, size)
                    for (enum in bla) {
                        result.j(enum.name, false)
                    }
                }
                return result
            }
            17 -> {
                val enumKind = hf.l_2.f
                val typeParameters = arrayOf<hf.g_2>()
                // The enum holder is passed to the builder action, which builds the descriptor
                // under the given serial name with the enum kind and no type parameters.
                val descriptorBuilderAction = df.h_2(second as jf.A_2, 11)
                val descriptor = Oa.l_2.O(first as String, enumKind, typeParameters, descriptorBuilderAction)
                return descriptor
            }
            18 -> {
                val callbackDispatcher = first as CallbackDispatcher
                // Dispatches the finish event before closing the activity.
                callbackDispatcher.invoke(FinishEvent())
                (second as BitmovinPlayerActivity).finish()
            }
            19 -> {
                val dispatcher = first as CallbackDispatcher
                val state = second as MutableState<*>
                // Requests the opposite of the current mute setting. The state itself is not
                // written here and is left to whoever handles the event.
                val newState = !(state.value as PlayerState).muted
                dispatcher.invoke(SetVolumeEvent(newState))
            }
            20 -> {
                val isLiked = first as MutableState<Boolean>
                // Flips the liked value and then raises the flag unconditionally.
                isLiked.value = !isLiked.value
                val flag = second as MutableFlag
                flag.value = true
            }
            21 -> {
                // index from element names (lower-cased when names are case-insensitive) to element index
                val map = LinkedHashMap<String, Int>()
                val serializable = second as kf.d_2
                val bla = serializable.a
                val descriptor = first as hf.g_2
                // Lower-casing is applied only when the configuration flag is set and the
                // descriptor's kind equals hf.k_2.c.
                val normIsIgnoreCase = bla.m && descriptor.kind == hf.k_2.c
                lf.q_2.p(descriptor, serializable)
                val descriptorSize = descriptor.d()
                for (i in 0 until descriptorSize) {
                    val annotations = descriptor.f(i)
                    val names = annotations.filterIsInstance<kf.z_2>()
                    // Each element's alternative names come from its annotations of type kf.z_2.
                    // For example, in ignore-case mode, names "A" and "b" on element 0 add entries
                    // a→0 and b→0.
                    val jsonNames = id.n_2.c1(names) as kf.z_2?
                    if (jsonNames?.names != null) {
                        for (name in jsonNames.names) {
                            val tmp = if (normIsIgnoreCase) name.lowercase() else name
                            lf.q_2.f(map, descriptor, tmp, i)
                        }
                    }
                    // The element's own name is added, lower-cased, only in ignore-case mode.
                    // Otherwise the map holds only the alternative names.
                    val strang = (if (normIsIgnoreCase) descriptor.e(i).lowercase() else null)
                    if (strang != null) {
                        lf.q_2.f(map, descriptor, strang, i)
                    }
                }
                // When no names were added, an empty map is returned instead of the mutable one.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            22 -> {
                // The dispatcher is taken from the request data and receives the captured context.
                val callbackDispatcher = (first as RequestData).dispatcher as CallbackDispatcher
                val context = second as Context
                callbackDispatcher.invoke(ContextEvent(context))
            }
            23 -> {
                val state = second as PlayerState
                // The listener receives the opposite of the current playing value, for example
                // false while playing.
                val changedTo = !state.playing
                (first as (Any?) -> Any?).invoke(changedTo)
            }
            24 -> {
                // The listener gets the current position converted to Float.
                val float = ((second as PlayerState).position).toFloat()
                (first as (Any?) -> Any?).invoke(float)
            }
            25 -> {
                val holder = first as ActionHolder
                val dispatch2Event = second as Dispatch2Event
                val dispatcher = holder.handler
                dispatcher.invoke(dispatch2Event)
            }
            26 -> {
                val eventHandler = first as PlayerEventHandler2
                val stateData = second as MutableState<*>
                // Both fields come from the state's current value at click time, not from when
                // this callback was created.
                val assetId = (stateData.value as MainActivityState).assetId
                val backToContentDetails = (stateData.value as MainActivityState).backToContentDetails
                eventHandler.invoke(OnConfirmProceedToLoginDialog(assetId, backToContentDetails))
            }
            27 -> {
                // open the store page in the Play Store app
                val mobileActivity = first as Mobile1001Activity
                val uri = Uri.parse(((second as MutableState<*>).value as ScreenState).storeUrl)
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(uri);
                // Limits resolution to the Play Store package, so startActivity throws
                // ActivityNotFoundException when that app is missing.
                intent.setPackage("com.android.vending");
                mobileActivity.startActivity(intent)
            }
            28 -> {
                val object2 = second as SessionProvider
                // Stores the provider's current value into the shared reference for the caller to
                // read.
                val date = object2.current()
                val string = first as Ref.ObjectRef<Any?>
                string.element = date
            }
            else -> {
                (second as MutableState<Boolean>).value = false
                // Any kind not listed above lands here. It clears the boolean state before running
                // the listener, so the listener already sees false.
                val actionListener = first as () -> Any?
                actionListener.invoke()
                return Unit
            }
        }
        return Unit
    }
}
