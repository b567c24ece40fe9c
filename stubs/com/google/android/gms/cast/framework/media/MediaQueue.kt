// Stand-in for the Google Cast SDK's MediaQueue (com.google.android.gms.cast.framework.media), which no
// registry here serves: the remote media client's queue, which tells its callbacks of changes.
package com.google.android.gms.cast.framework.media

class MediaQueue {
    abstract class Callback

    private val callbacks = ArrayList<Callback>()

    fun registerCallback(callback: Callback) { callbacks.add(callback) }
    fun unregisterCallback(callback: Callback) { callbacks.remove(callback) }
}
