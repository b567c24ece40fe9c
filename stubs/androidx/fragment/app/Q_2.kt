// AndroidX Activity result: ActivityResultContract, on the AAR, not on the class path.
package androidx.fragment.app

abstract class Q_2
