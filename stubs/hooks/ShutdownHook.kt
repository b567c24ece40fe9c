// Stand-in for the Amplitude client's shutdown hook, which no registry here serves: the stand-in client
// sends nothing, so there is nothing left to flush when the program ends.
package hooks

import amplitude.Amplitude

class ShutdownHook(val amplitude: Amplitude, val kind: Int) : Thread()
