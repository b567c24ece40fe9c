/*
 * Groups unrelated helpers: two Compose composables for the player (a loading spinner and a
 * slide-and-fade wrapper), lookups over maps of handler lists keyed by class, a built-in package
 * reader that checks the binary version before parsing, a per-window callback wrapper cache, a
 * coroutine context merge and a one-decimal float formatter. `allUrls` is the only chain here: it
 * walks the parent loaders, tries the `ucp` field found by `findUrlClassPathField`, and on any
 * failure falls back to `findResourceRootUrls`.
 */
package app.cast

import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.URL
import java.net.URLClassLoader
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.pow
import kotlin.reflect.KClass
import player.PlayerViewState
import tv.app1001.android.R
import video.Buffering
import video.VideoState

// showAdsBanner is in PlayerUtilsAds.kt (a part of the same facade): this file reads Curtains' private window
// callback cache (Window.listeners), so it is not built (README).

@Composable
public fun showVideoLoading(
    videoState: VideoState,
    playerViewState: PlayerViewState,
    modifier: Modifier,
) {
    // The spinner shows only while buffering at position exactly 0.0, so a rebuffer after playback
    // has advanced draws nothing here.
    if (videoState == Buffering && playerViewState.playbackPosition == 0.0 && !playerViewState.isLoadingHidden) {
        CircularProgressIndicator(
            modifier = modifier.size(56.dp),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

@Composable
public fun showAnimatedContent(
    visible: Boolean,
    modifier: Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Both offsets are a third of the content's height, so content 90px tall enters from 30px
    // below and leaves toward the same point while fading.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it / 3 }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it / 3 }) + fadeOut(),
        content = content,
    )
}

/**
 * Keeps entries where either the `a` or the `b` collection holds an element whose `a` equals
 * `handler`, and the result follows HashMap iteration order.
 */
fun <K> findEntriesWithHandler(
    map: HashMap<K, t8.i_2>,
    handler: Function1<*, *>,
): ArrayList<Pair<K, t8.i_2>> =
    map.entries
        .filter { entry ->
            entry.value.a.any { it.a == handler } || entry.value.b.any { it.a == handler }
        }.mapTo(ArrayList()) { Pair(it.key, it.value) }

fun handlersFor(
    map: HashMap<KClass<*>, *>,
    event: E7.a_2,
    filters: ArrayList<(KClass<*>) -> Boolean>,
): List<t8.h_2> {
    // The lookup uses the event's exact runtime class, so handlers stored under a supertype are
    // not found, and a value that is not a `t8.i_2` yields an empty list.
    val handlers = map[event::class] as? t8.i_2
    return if (handlers != null) {
        // A rejecting filter limits the result to the second handler list.
        if (filters.any { !it(event::class) }) {
            if (handlers.a.isNotEmpty()) {
                event::class.simpleName
                handlers.a.size
            }
            // This returns from the function itself, bypassing the combined list below.
            return handlers.b.toList()
        }
        // Handlers from `a` come before those from `b`.
        handlers.a + handlers.b
    } else {
        emptyList()
    }
}

fun adjustOffset(
    value: Int,
    offset: Int,
    limit: Int,
    fromEnd: Boolean,
): Int {
    // Traced with limit 10 and fromEnd false: value 5, offset 3 gives 2; value 2, offset 3 gives
    // 2; value 8, offset 9 gives 0.
    if (offset < limit) {
        if (if (!fromEnd) offset <= value else limit - offset > value) {
            return if (fromEnd) value else value - offset
        }
        // With fromEnd true the first test returns value when limit - offset exceeds it, this one
        // returns value - offset (value 8, offset 3 gives 5), and otherwise limit - offset is
        // returned (value 5, offset 6 gives 4).
        if (if (fromEnd) offset <= value else limit - offset > value) {
            return if (!fromEnd) value else value - offset
        }
        if (!fromEnd) {
            return 0
        }
    } else if (fromEnd) {
        // When offset reaches limit, fromEnd gives 0 and the other case returns limit - offset,
        // which is zero or negative.
        return 0
    }
    return limit - offset
}

// Collects the URLs of this class loader and of all its parents.
fun ClassLoader.allUrls(): Set<URL> {
    // Parents are resolved first, and the sets are unioned, so a URL shared with a parent appears
    // once.
    val parentUrls = parent?.allUrls() ?: emptySet()
    if (this is URLClassLoader) {
        return urLs.filterNotNull().toSet() + parentUrls
    }
    var urls: List<URL>? = null
    try {
        // Loaders that are not URLClassLoader may still keep a `ucp` field; its URL list is read
        // by reflection.
        val field = findUrlClassPathField(javaClass)
        if (field != null) {
            field.isAccessible = true
            val urlClassPath = field.get(this)
            if (urlClassPath != null) {
                // getMethod throws rather than returning null when the method is absent, which
                // lands in the catch below.
                val method: Method? = urlClassPath.javaClass.getMethod("getURLs")
                if (method != null) {
                    method.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    val result = method.invoke(urlClassPath) as Array<URL>?
                    if (result != null) {
                        urls = result.toList()
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Any reflective failure, including access checks, switches to resource scanning; if that
        // also throws, only the parents' URLs are returned.
        try {
            urls = findResourceRootUrls(this)
        } catch (e: Throwable) {
        }
    }
    if (urls == null) {
        return parentUrls
    }
    return parentUrls + urls
}

/**
 * Same filter as findEntriesWithHandler, applied to a single iterable per key.
 */
fun <K> findEntriesMatching(
    map: HashMap<K, Iterable<t8.g_2>>,
    handler: Function1<*, *>,
): ArrayList<Pair<K, Iterable<t8.g_2>>> =
    map.entries
        .filter { entry -> entry.value.any { it.a == handler } }
        .mapTo(ArrayList()) { Pair(it.key, it.value) }

/**
 * A missing key or a value that is not a List gives an empty list.
 */
fun handlersOfType(
    map: HashMap<KClass<*>, *>,
    type: KClass<*>,
): List<*> = map[type] as? List<*> ?: emptyList<Any>()

// Reads the binary version first and parses the fragment only when that version is supported.
fun createBuiltInsPackageFragment(
    fqName: ke.c_2,
    storageManager: Ae.p,
    module: Md.z_2,
    stream: InputStream,
): ye.c_2 {
    val version: ge.a_2
    val ourVersion: ge.a_2
    val proto: fe.E_2?
    stream.use {
        // The version is read from the same stream, so the parser below continues after those
        // bytes.
        version = Ra.f_2.W(stream)
        ourVersion = ge.a_2.f
        // When version.b is 0 both b values must be 0 and c must match exactly; otherwise b must
        // match and c may not exceed ours, so with ours b=1, c=4 a file with c=3 passes and c=5 is
        // rejected.
        proto =
            if (
                if (version.b == 0) {
                    ourVersion.b == 0 && version.c == ourVersion.c
                } else {
                    version.b == ourVersion.b && version.c <= ourVersion.c
                }
            ) {
                val registry = le.h_2()
                ge.b_2.a(registry)
                val parser = fe.E_2.k
                val input = le.f_2(stream)
                val message = parser.a(input, registry) as le.b_2
                try {
                    input.a(0)
                } catch (e: le.r_2) {
                    // The partly built message is attached to the exception before rethrowing.
                    e.a = message
                    throw e
                }
                if (!message.isInitialized()) {
                    val e = le.r_2(G9.a_2(12).message)
                    e.a = message
                    throw e
                }
                message as fe.E_2
            } else {
                null
            }
    }
    // A null proto means only that the version check failed; the stream is already closed by use.
    if (proto == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: expected $ourVersion, actual $version. Please update Kotlin",
        )
    }
    return ye.c_2(fqName, storageManager, module, proto, version)
}

// Looks for the JDK's internal URLClassPath field in the class hierarchy.
fun findUrlClassPathField(type: Class<*>): Field? {
    val field =
        type.declaredFields.firstOrNull {
            // Checking the type's simple name too avoids matching an unrelated field named ucp.
            it.name == "ucp" && it.type.simpleName == "URLClassPath"
        }
    if (field != null) {
        return field
    }
    // declaredFields excludes inherited fields, so the search climbs superclasses until Object's
    // null superclass.
    val superclass = type.superclass
    if (superclass != null) {
        val superField = findUrlClassPathField(superclass)
        if (superField != null) {
            return superField
        }
    }
    return null
}

val Window.listeners: v2.m_2
    get() {
        // One shared lock guards the cache, so two threads cannot wrap the same window twice.
        synchronized(vb.e_2.f) {
            val existing = vb.e_2.e[this]?.get()
            if (existing == null) {
                val currentCallback = callback
                // Without a callback a new, uncached v2.m_2 is returned, so each such call gets a
                // different instance.
                return if (currentCallback == null) {
                    v2.m_2()
                } else {
                    val wrapper = vb.e_2(currentCallback)
                    // The wrapper replaces the window's callback and is cached weakly, so later
                    // calls reuse its `b`.
                    callback = wrapper
                    vb.e_2.e[this] = WeakReference(wrapper)
                    wrapper.b
                }
            }
            return existing.b
        }
    }

fun combineContext(
    base: CoroutineContext,
    context: CoroutineContext,
): CoroutineContext =
    if (context !== EmptyCoroutineContext) {
        // Each element of context replaces any base element with the same key: base {Job J,
        // dispatcher A} with context {dispatcher B} gives {J, B}.
        context.fold(base) { acc, element -> acc.minusKey(element.key) + element }
    } else {
        base
    }

fun formatDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // This is always 1, so values round to one decimal place.
    val decimals = max(1, 0)
    val factor = 10.0f.pow(decimals)
    val scaled = value * factor
    val truncated = scaled.toInt()
    // Rounding is half up on the scaled value: 2.46 becomes 24.6, rounds to 25, giving "2.5";
    // -2.46 truncates to -24 and gives "-2.4".
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}

// Looks up resources for every path prefix of the listed names and keeps one URL per archive.
@Throws(IOException::class)
fun findResourceRootUrls(loader: ClassLoader): ArrayList<URL> {
    val names = rc.w_2(loader).a()
    val paths = names.map { it.replace('.', '/') }
    val prefixes = HashSet<String>()
    for (path in paths) {
        val parts = path.split('/')
        // "a/b/c" yields "a", "a/b" and "a/b/c"; the trailing full path is absorbed by the set.
        prefixes.addAll((1..parts.size).map { parts.subList(0, it).joinToString("/") } + path)
    }
    // The empty name, appended after sorting, is looked up last.
    val resourceNames = prefixes.sortedWith(rc.x_2()) + ""
    val urls = ArrayList<URL>()
    for (resourceName in resourceNames) {
        urls.addAll(loader.getResources(resourceName)?.toList() ?: emptyList())
    }
    val seenPaths = HashSet<String>()
    val result = ArrayList<URL>()
    for (url in urls) {
        // Dedup is by the path before '!', so "file:/x.jar!/a" and "file:/x.jar!/a/b" count as one
        // archive and the first URL seen is kept.
        if (seenPaths.add(url.path.substringBefore('!'))) {
            result.add(url)
        }
    }
    return result
}
