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

/**
 * For a user's subscription mask: 0 means no paid subscription.
 */
fun Int.isFree(): Boolean = this == 0


/** A package code as the analytics events give the package type: its number, as the premium content type is sent. */
fun Int.packageName(): String = toString()
