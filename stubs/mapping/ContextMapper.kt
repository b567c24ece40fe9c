// Stand-in for the player SDK's ad analytics: a source's context data (its id, kind and entries).
package mapping

import context.ContextEntry
import context.ContextType
import sources.BreakSource
import sources.ContextSource

data class ContextData(val id: String, val type: ContextType, val entries: List<ContextEntry>)

object ContextMapper {
    fun map(source: ContextSource) = ContextData(source.id, source.type, source.entries)
    fun mapBreak(source: BreakSource) = ContextData(source.id, ContextType.VMAP, source.entries)
}
