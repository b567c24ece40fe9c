// Bitmovin Player SDK internal (stand-in): a source's time window in milliseconds, from a to b.
package O9

open class i_2(val a: Long, val b: Long)
