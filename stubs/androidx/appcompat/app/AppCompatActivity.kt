// Stand-in for AndroidX AppCompat's AppCompatActivity and ActionBar (an AAR that Maven puts on no class path):
// a ComponentActivity whose support action bar is absent (the app's themes have none).
package androidx.appcompat.app

abstract class ActionBar {
    abstract fun show()
    abstract fun hide()
}

open class AppCompatActivity : androidx.activity.ComponentActivity() {
    open val supportActionBar: ActionBar? get() = null
}
