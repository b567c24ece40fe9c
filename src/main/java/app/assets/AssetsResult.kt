package app.assets

/**
 * One page of a container's assets: the items from [start], of [total] in all, and whether more
 * follow. The fields are plain JVM fields for the Java readers.
 */
data class AssetsResult<T>(
    @JvmField val items: List<T>,
    @JvmField val start: Int = 0,
    @JvmField val total: Int = items.size,
    @JvmField val hasMore: Boolean = false,
) {
    // ContainerStateCollector reads the total by this name.
    @JvmField val totalCount: Int = total
}
