// Stand-in for the Amplitude client's options (flush queue size), which no registry here serves.
package options

class Options(val flushQueueSize: Int)
