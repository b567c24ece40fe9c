package config

import app.main.actions.MainViewModel
import app.main.actions.updateDictionary
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Collects the configuration's dictionary into the main view model's state and string provider. */
class ConfigStateCollector(private val viewModel: MainViewModel) : Ve.h_2 {
    override fun emit(value: Any?, continuation: md.e_2): Any? {
        @Suppress("UNCHECKED_CAST")
        val emission: suspend () -> Unit = { viewModel.updateDictionary(value as Map<String, Any>) }
        return emission.startCoroutineUninterceptedOrReturn(continuation)
    }
}
