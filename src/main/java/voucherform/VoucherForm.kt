package voucherform

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import joins.callComposable
import tv.app1001.android.R

/**
 * The voucher form of ComposeSheetLambda kind 2: the header's [title], the four fields (the one at [selectedIndex]
 * marked), a tap on a field hands its index to [onSelect], the button runs [onSubmit], close hands null to [onClose].
 */
object VoucherContent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName", "UNCHECKED_CAST")
    fun VoucherForm(
        modifier: Modifier, title: String, first: String, second: String, third: String, fourth: String,
        onSubmit: () -> Unit, onSelect: Function1<*, *>, onClose: Function1<*, *>, selectedIndex: Int,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        Column(modifier.testTag("voucher_form")) {
            Text(title, fontWeight = FontWeight.Bold)
            listOf(first, second, third, fourth).forEachIndexed { index, field ->
                Text(
                    field,
                    Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?)(index) }.padding(8.dp),
                    fontWeight = if (index == selectedIndex) FontWeight.Bold else null,
                )
            }
            Button(onSubmit) { Text(title) }
            TextButton({ (onClose as (Any?) -> Any?)(null) }) { Text(stringResource(R.string.close)) }
        }
    }
}

/** The form's field and close callbacks: each hands its value on to the sheet's callback. */
class VoucherCallback(private val callback: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = callback(value)
}

/** The sheet's action button: hides itself ([shown] false), then hands the action on to the sheet's callback. */
class VoucherHeaderLambda(
    private val callback: (Any?) -> Unit,
    private val shown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
        callback(null)
    }
}

/** The container list's slots that the sheet leaves to the list: a long press and a play do nothing here. */
object VoucherFilter {
    @JvmField val headerContent: (Any?) -> Unit = {}
    @JvmField val footerContent: (Any?) -> Unit = {}
}

object VoucherAction {
    @JvmField val primaryContent: (Any?, Any?) -> Unit = { _, _ -> }
    @JvmField val secondaryContent: (Any?, Any?) -> Unit = { _, _ -> }
}

/** The container list's error body: none beyond the list's own. */
object VoucherMode {
    @JvmField val loadingContent: () -> Unit = {}
}

/** The action button's icon: retry. */
object VoucherDefaults {
    @JvmField val iconContent: (Composer, Int) -> Unit = { composer, _ -> callComposable(composer) { Icon(Icons.Filled.Refresh, null) } }
}
