// AndroidX Fragment's FragmentActivity (an AAR, not on the class path): an activity that hosts fragments.
package androidx.fragment.app

open class FragmentActivity : androidx.activity.ComponentActivity()
