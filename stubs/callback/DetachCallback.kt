// The session replay SDK's web view cleanup as Java code calls it (WebViewCleanup is one).
package callback

interface DetachCallback {
    fun invoke()
}
