// Compose runtime: the compiled steps "end the group, start the next replace group, then changed(key)" and "... then
// rememberedValue()".
package groups

import androidx.compose.runtime.Composer

object ComposerGroups {
    fun restartGroupChanged(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }
}

/** The compiled step "end the group, start the next replace group, then rememberedValue()". */
object GroupHelpers {
    fun nextRememberedValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
