// Stand-in for the player SDK's ad analytics (no registry here serves it): an ad source and its entries (each an
// id and where in the content it plays), a break source of a VMAP schedule, the context the ad events are
// reported in, and the records of what happened.
package sources

import context.ContextEntry
import context.ContextType

open class ContextSource(val id: String, val type: ContextType, val entries: List<ContextEntry>)

class BreakSource(id: String, entries: List<ContextEntry>) : ContextSource(id, ContextType.VMAP, entries)
