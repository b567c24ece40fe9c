package todsheets

import androidx.compose.runtime.Composer
import callbacks.Action
import callbacks.Callback
import joins.callComposable
import sheets.PartnerContentSheet
import tv.app1001.android.R

object TodSheets {
    /** The second partner's content sheet. */
    fun todContentBottomSheet(
        show: Boolean,
        onDismiss: Action,
        onMoreInfo: Action,
        onActivate: Callback,
        loading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            PartnerContentSheet(show, R.string.sportsContentTitle, onDismiss, onMoreInfo, onActivate, loading)
        }
    }
}
