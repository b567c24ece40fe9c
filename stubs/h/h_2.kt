// AndroidX Activity result: ActivityResultRegistry.register(key, contract, callback) (d), on the AAR, not on the class path.
package h

abstract class h_2 {
    abstract fun d(key: String, contract: androidx.fragment.app.Q_2, callback: Any): Any?
}
