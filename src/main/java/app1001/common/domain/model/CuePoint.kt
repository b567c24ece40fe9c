package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A marker on an asset's timeline, in seconds: an ad break ("CODE") or a named chapter mark. */
@Parcelize
@Serializable
data class CuePoint(
    val type: String = "",
    val time: Double = 0.0,
    val name: String = "",
) : Parcelable, java.io.Serializable
