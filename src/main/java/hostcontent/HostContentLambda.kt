package hostcontent

import androidx.compose.runtime.Composer
import sheethost.SheetHostScope

/** A sheet's body in the sheet's scope, as a composable lambda (kind 18, the only one any file makes). */
@Suppress("UNCHECKED_CAST")
class HostContentLambda(private val kind: Int, private val body: Function3<*, *, *, *>, private val scope: SheetHostScope) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (body as (SheetHostScope, Composer, Int) -> Any?)(scope, composer, changed)
    }
}
