// Bitmovin Player SDK internal (stand-in): something that lets go of what it listens to when disposed.
package b8

interface a_2 {
    fun dispose()
}
