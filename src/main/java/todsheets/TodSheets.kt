package todsheets

import androidx.compose.runtime.Composer
import callbacks.Action
import callbacks.Callback
import joins.callComposable
import sheets.PartnerContentSheet

// The second partner's content sheet as the main screen calls it; no first-commit file holds this host.
object TodSheets {
    /** The second partner's content sheet (the first-commit ActivationSheetContent2, variant 1). */
    fun todContentBottomSheet(
        show: Boolean,
        onDismiss: Action,
        onMoreInfo: Action,
        onActivate: Callback,
        loading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) { PartnerContentSheet(show, 1, onDismiss, onMoreInfo, onActivate, loading) }
    }
}
