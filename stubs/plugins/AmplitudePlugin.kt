// The plug-in the analytics tracker adds to its Amplitude client: the session replay plug-in.
package plugins

typealias AmplitudePlugin = replay.ReplayPlugin
