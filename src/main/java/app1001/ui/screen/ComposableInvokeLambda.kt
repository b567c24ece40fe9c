/*
 * Holds one of three composable calls with its arguments and replays that call when invoked with a
 * Composer, so a caller can keep it as a (Composer, Int) -> Unit and run it later. The id chosen
 * at construction decides which composable runs and what type target must have.
 */
package app1001.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.wrappers.MoreHeaderIcon
import content.ColoredContent
import effects.DelayedCallback

class ComposableInvokeLambda private constructor(
    val id: Int,
    val value: Long,
    val target: Any,
    val changed: Int,
) : (Composer, Int) -> Unit {
    constructor(value: Long, target: Function<*>, changed: Int, id: Int) : this(
        id,
        value,
        target,
        changed,
    )

    /**
     * Fixes id at 2, which invoke's else branch handles by casting target back to Modifier.
     */
    constructor(t: Modifier, value: Long, changed: Int) : this(
        2,
        value,
        t,
        changed,
    )

    // Re-invokes the composable selected by id with the stored arguments.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        when (id) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                DelayedCallback(value, target as () -> Unit, p1, flags)
            }

            1 -> {
                val flags = updateChangedFlags(changed or 1)
                ColoredContent(value, target as (Composer, Int) -> Unit, p1, flags)
            }

            else -> {
                val flags = updateChangedFlags(changed or 1)
                MoreHeaderIcon(target as Modifier, value, p1, flags)
            }
        }
    }
}
