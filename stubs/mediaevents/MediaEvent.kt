// Media3's analytics event (an AAR's internal, not served): what happened at which playback position.
package mediaevents

class MediaEvent(val type: Int, val positionMs: Long)
