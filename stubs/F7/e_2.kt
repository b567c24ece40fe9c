// Bitmovin Player SDK internal (stand-in): a period, by its id.
package F7

class e_2(val id: String)
