package app.content.grouping

/** The name a group of content is kept under (GroupedMapSelector's maps are keyed by it). */
@JvmInline
value class GroupKey(val name: String)

/** What GroupedMapSelector looks a group up by: a key's name, or any key when the name is empty. */
@JvmInline
value class GroupQuery(val name: String)
