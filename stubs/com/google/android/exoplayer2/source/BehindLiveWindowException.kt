// Stand-in for ExoPlayer's BehindLiveWindowException (com.google.android.exoplayer2.source), which the player SDK
// raises when a live stream fell behind its window.
package com.google.android.exoplayer2.source

class BehindLiveWindowException : java.io.IOException()
