// AndroidX Activity Compose: the result callback that hands the result to the remembered onResult state (kind 19).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import androidx.compose.runtime.MutableState

class e_2(private val onResult: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (onResult.value as? (Any?) -> Unit)?.invoke(result)
    }
}
