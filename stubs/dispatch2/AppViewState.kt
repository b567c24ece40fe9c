// A smaller version of the first-commit dispatch2.AppViewState (a merged lambda not in the build yet)
// with the session replay kinds that the built replay files use: 10 builds a Compose layout's modifier
// entry (its modifier hashes and a weak reference to its children), 13 the web view injection log
// line. It stays while the first-commit file is out for reason 2: its kind 3 (kotlin-reflect's
// LazyJavaPackageFragmentProvider lambda) reads the provider's private `c`, kind 5 (LazyJavaScope's
// property initializer lambda) the scope's private `c`, and kind 16 (EnumSerializer's descriptor lambda)
// the serializer's private `values` and `overriddenDescriptor`; no public call gives any of them.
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
