// Compose runtime: the compiled step "end the group, start the next replace group, then changed(key)".
package groups

import androidx.compose.runtime.Composer

object ComposerGroups {
    fun restartGroupChanged(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }
}
