// Bitmovin Player SDK internal (stand-in): the cast device being waited for: its name (b) and its id (a).
package F7

class b_2(val b: String?, val a: String?)
