// Stand-in for the session replay SDK's lazy log lines: 22 a web view injection, 26 a view left out
// as invisible, 28 an event appended to its file.
package app.logging

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class LogMessage(private val subject: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        22 -> "[WebView] Injecting rrweb script into ${(subject as WebView).url}"
        26 -> "Skipping invisible view: $subject"
        else -> "Appended event to ${(subject as Ref.ObjectRef<*>).element}"
    }
}
