// Stand-in for the player SDK's ad analytics: an ad entry (its id and offset in the content, ms) and the kinds of
// ad context.
package context

data class ContextEntry(val id: String?, val timeOffset: Long)

enum class ContextType { VAST, VMAP }
