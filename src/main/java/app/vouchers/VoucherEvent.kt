package app.vouchers

import app.container.VoucherContainerList
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.CoroutineScope

/** What a page's rails ask of their containers' view model (VoucherContainerList.processEvent). */
sealed interface VoucherEvent

/** A rail at its end asks for the page of [container] that starts at [index] (the items it shows). */
data class Add(val container: Container, val index: Int) : VoucherEvent

/**
 * Loads the page of [container] at [index] into the rail, family-safe only with [familySafe]: once,
 * while the container has more and is not loading, added after the items shown. A container that
 * does not paginate (no query, view-all or hero) keeps its first page.
 */
class OpenContainerTask(
    private val screen: VoucherContainerList,
    private val container: Container,
    private val index: Int,
    private val familySafe: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.loadPage(container, index, familySafe)
}
