package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.PagerState
import details.ContentDetailsViewModel

/** A bottom sheet's content, composed with the composer and changed flags it is handed. */
typealias SheetContent = Function2<Composer, Int, Any?>

/** Kind 26: the related content tab's tap; the view model shows that tab's page of the details. */
class TabSelectLambda(private val kind: Int, private val viewModel: ContentDetailsViewModel, private val state: PagerState) : () -> Unit {
    override fun invoke() {
        val page = viewModel.state.value.tabs.indexOf(ContentDetailsTabType.RELATED_CONTENT_TYPE)
        if (page >= 0) viewModel.selectTab(page)
    }
}

/** Kind 13: an item's options button; the options show ([visible]) for the item handed to [onAction]. */
@Suppress("UNCHECKED_CAST")
class ItemActionLambda(
    private val onAction: Function1<*, *>,
    private val kind: Int,
    private val item: Any?,
    private val visible: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (visible as MutableState<Boolean>).value = true
        (onAction as (Any?) -> Any?).invoke(item)
    }
}

/** Kind 6: redeem a voucher; the callback gets no code yet (the voucher's screen asks for it). */
@Suppress("UNCHECKED_CAST")
class CallbackLambda(private val kind: Int, private val callback: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke("")
    }
}
