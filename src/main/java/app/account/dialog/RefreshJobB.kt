/*
 * Suspending job that, when run in a coroutine, calls b on the sheet state it was built with and
 * suspends for as long as that call does.
 */
package app.account.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RefreshJobB(private val store: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.b()
    }
}
