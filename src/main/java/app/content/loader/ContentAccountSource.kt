package app.content.loader

import app.account.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in user as the content views follow it: the user's id (empty while nobody is signed
 * in), once at collection and again whenever another user signs in or out.
 */
class ContentAccountSource(private val repository: AccountRepository, private val kind: Int) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        repository.observeAuthState().map { it.userId }.distinctUntilChanged().collect(collector)
    }
}
