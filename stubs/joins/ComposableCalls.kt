// Compose runtime calling convention: runs a @Composable body with the composer that compiled-form code hands over.
package joins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** At run time a `@Composable () -> R` is a `(Composer, Int) -> R`; this invokes it with [composer]. */
@Suppress("UNCHECKED_CAST")
fun <R> callComposable(composer: Composer, body: @Composable () -> R): R =
    (body as (Composer, Int) -> R).invoke(composer, 0)

/**
 * A composable in compiled form: [body] in a restart group whose scope, when what it read changes,
 * composes it again through [restart] (the compiled restart lambda).
 */
fun restartGroup(composer: Composer, key: Int, restart: (Composer, Int) -> Unit, body: @Composable () -> Unit) {
    val group = composer.startRestartGroup(key)
    callComposable(group, body)
    group.endRestartGroup()?.updateScope(restart)
}
