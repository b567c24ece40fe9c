package app.content.loader

import app.content.grouping.GroupKey
import app.content.grouping.GroupQuery
import app.content.matching.matchesQuery

class GroupedMapSelector(
    private val query: GroupQuery,
    private val groups: Map<GroupKey, Map<*, *>>,
    private val values: Map<GroupKey, Any?>
) {
    // Picks the first key matching the query; a missing group falls back to an empty map.
    fun select(): Pair<Map<*, *>, Any?> {
        // Several keys may match; the first in the map's iteration order wins. With no match, the
        // value is null.
        val key = groups.keys.firstOrNull { matchesQuery(it, query) }
        return Pair(groups[key] ?: emptyMap<Any?, Any?>(), values[key])
    }
}
