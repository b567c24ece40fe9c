// Media3 (an Android library no registry here serves): the constant the subtitle code reads.
package androidx.media3.common

object C {
    const val TIME_UNSET: Long = Long.MIN_VALUE + 1
}
