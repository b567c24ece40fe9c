// The Amplitude client (the stand-in amplitude.Amplitude), as its session replay plug-in reads it.
package tracking

typealias AnalyticsClient = amplitude.Amplitude
