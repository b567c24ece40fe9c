// Compose runtime: the compiled step "end the group, start the next replace group, then rememberedValue()".
package app.compose

import androidx.compose.runtime.Composer

object GroupHelpers {
    fun nextGroupValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
