// Stands for kotlin.sequences' SequencesKt: i0 is mapNotNull.
package Me

object m_2 {
    @JvmStatic
    fun <T, R : Any> i0(items: Sequence<T>, transform: (T) -> R?): Sequence<R> = items.mapNotNull(transform)
}
