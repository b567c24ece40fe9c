// Stand-in for the Amplitude client's timeline: the session it is in.
package com.amplitude.android

class Timeline(val sessionId: Long)
