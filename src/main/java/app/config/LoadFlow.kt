package app.config

import app.container.VoucherContainerList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the signed-in user: the first value loads the page's containers, and each change loads
 * them again, so what they hold (continue watching first) is the new user's.
 */
class LoadFlow(private val screen: VoucherContainerList) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        screen.load()
    }
}
