// androidx.lifecycle: Lifecycle.addObserver as compiled code calls it (a), for SwitchingLambda's composition wrapper.
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

fun Lifecycle.a(observer: Any) {
    if (observer is LifecycleObserver) addObserver(observer)
}
