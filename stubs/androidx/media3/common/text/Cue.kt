// Media3 (an Android library no registry here serves): a subtitle cue.
package androidx.media3.common.text

class Cue
