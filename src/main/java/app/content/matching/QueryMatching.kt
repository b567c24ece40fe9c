package app.content.matching

import app.content.grouping.GroupKey
import app.content.grouping.GroupQuery

/** Whether [key] answers [query]: its name is the query's, or the query names no group. */
fun matchesQuery(key: GroupKey, query: GroupQuery): Boolean = query.name.isEmpty() || key.name == query.name
