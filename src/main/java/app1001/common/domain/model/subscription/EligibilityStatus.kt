package app1001.common.domain.model.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Whether a partner's offer is open to the user: its ISP plan or telecom line is eligible, is not,
 * or (a telecom's) the package it granted ended and can still be renewed. Sent as its name.
 */
@Serializable(with = EligibilityStatus.NameSerializer::class)
sealed class EligibilityStatus {
    data object ELIGIBLE : EligibilityStatus()

    data object NOT_ELIGIBLE : EligibilityStatus()

    data object GracePeriod : EligibilityStatus()

    companion object {
        val Eligible: EligibilityStatus get() = ELIGIBLE
    }

    object NameSerializer : KSerializer<EligibilityStatus> {
        private val statuses = listOf(ELIGIBLE, NOT_ELIGIBLE, GracePeriod)

        override val descriptor = PrimitiveSerialDescriptor("EligibilityStatus", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: EligibilityStatus) = encoder.encodeString(value.toString())

        override fun deserialize(decoder: Decoder): EligibilityStatus = decoder.decodeString().let { name -> statuses.first { it.toString() == name } }
    }
}
