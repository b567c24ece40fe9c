// A smaller version of the first-commit dispatch2.AppViewState (a merged lambda not in the build yet)
// with the session replay kinds that the built replay files use: 10 builds a Compose layout's modifier
// entry (its modifier hashes and a weak reference to its children), 13 the web view injection log
// line. It goes when the first-commit file compiles.
package dispatch2

import android.webkit.WebView
import app.replay.ComposeFields
import app.replay.ComposeNodeData
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class AppViewState(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                val list = first as ArrayList<*>
                // best-effort reflective lookup; failures leave the owner empty
                val owner = try {
                    ComposeFields.children.value.invoke(second)
                } catch (e: Throwable) {
                    null
                }
                return ComposeNodeData(list, WeakReference(owner))
            }
            13 -> {
                val webView = first as WebView
                val resultAsString = second as String?
                return "[WebView] Injected rrweb script into " + webView.url + ": " + resultAsString
            }
        }
        return Unit
    }
}
