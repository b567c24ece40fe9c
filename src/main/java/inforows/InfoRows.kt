package inforows

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import joins.callComposable
import theme.AppColors

/** A labelled value of the account details: the label, then the value under it. */
object InfoRows {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun row(label: String, value: String, composer: Composer, changed: Int) = callComposable(composer) {
        Column {
            Text(label, color = AppColors.current.textSecondary, fontSize = 14.sp)
            Text(value, color = AppColors.current.primaryText, fontSize = 16.sp)
        }
    }
}
