@file:JvmName("PremiumContentTypes")

package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The subscription packages a piece of content needs, as a bit mask; 0 means free content.
 */
@Serializable
class PremiumContentType(val packageType: Int) : java.io.Serializable {
    /** Free content: no package needed. */
    val isFree: Boolean get() = packageType == 0

    /** Content of the OSN partner package (bit 4) or of the TOD partner package (bit 8). */
    fun isOsn(): Boolean = packageType and 4 != 0

    fun isTod(): Boolean = packageType and 8 != 0

    // The partners' packages, by their bits (a guess at the bits, as OSN's and TOD's are): Starzplay 16,
    // the wide premium package 32, the app's own 1001 package 64, Roya 128, Alsharqiya 256, LaLiga 512.
    // Some callers read them as properties and some call them; the properties' getters are renamed
    // where a function of the name stands.
    @get:JvmName("isOsnPackage") val isOsn: Boolean get() = isOsn()
    @get:JvmName("isStarzplayPackage") val isStarzplay: Boolean get() = packageType and 16 != 0
    @get:JvmName("isWidePackage") val isWide: Boolean get() = packageType and 32 != 0
    fun isStarzplay(): Boolean = isStarzplay
    fun isWide(): Boolean = isWide
    val isOneThousandOne: Boolean get() = packageType and 64 != 0
    val isRoya: Boolean get() = packageType and 128 != 0
    val isAlsharqiya: Boolean get() = packageType and 256 != 0
    fun isLaliga(): Boolean = packageType and 512 != 0

    companion object {
        /**
         * The premium type of content that needs [requiredPackage]; 0 is free. The other inputs the
         * callers pass do not change it.
         */
        fun valueFor(requiredPackage: Int, vararg context: Any): PremiumContentType = PremiumContentType(requiredPackage)

        /** Free content: no package needed. */
        fun free(): PremiumContentType = PremiumContentType(0)
    }
}

fun PremiumContentType.isFree(): Boolean = packageType == 0

/** A required package's name, as the ad tag carries it. */
@JvmName("packageNameOf")
fun packageName(packageType: Int): String = packageType.packageName()

/**
 * For a user's subscription mask: 0 means no paid subscription.
 */
fun Int.isFree(): Boolean = this == 0


/** A package code as the analytics events give the package type: its number, as the premium content type is sent. */
fun Int.packageName(): String = toString()

