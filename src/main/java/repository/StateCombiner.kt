package repository

/**
 * Combines the latest values of three flows into one Triple.
 */
class StateCombiner(val kind: Int, continuation: Any?) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? = Triple(first, second, third)
}
