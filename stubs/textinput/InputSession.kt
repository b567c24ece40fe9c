// Compose UI text input (internal): a text input session and the observer it releases.
package textinput

class InputSession {
    var observer: Any? = null

    fun release(observer: Any?) {
        if (this.observer === observer) this.observer = null
    }
}
