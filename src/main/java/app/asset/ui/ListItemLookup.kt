package app.asset.ui

import app1001.common.domain.model.Asset

// Content type lookup: every item shares the same (null) content type.
class ListItemLookup(private val items: List<Asset>) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST") constructor(items: List<Any?>, kind: Int) : this(items as List<Asset>)
    /**
     * items[index] throws for an out-of-range index. Every valid index returns null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
