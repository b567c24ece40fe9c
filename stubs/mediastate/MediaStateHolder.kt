// Media3's analytics state (not served): the last event it was told of.
package mediastate

class MediaStateHolder {
    var lastEvent: mediaevents.MediaEvent? = null
}
