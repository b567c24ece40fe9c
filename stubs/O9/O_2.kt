// Bitmovin Player SDK internal (stand-in): the time window of a live source.
package O9

class O_2(a: Long, b: Long) : i_2(a, b)
