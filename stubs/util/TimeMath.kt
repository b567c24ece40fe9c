// Stand-in for the player SDK's ad analytics: how far into an entry a time is (never before it).
package util

object TimeMath {
    fun offset(time: Long, entryOffset: Long): Long = (time - entryOffset).coerceAtLeast(0L)
}
