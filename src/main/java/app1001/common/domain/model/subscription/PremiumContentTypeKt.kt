package app1001.common.domain.model.subscription

/** The premium content type's checks, as compiled code calls them. */
object PremiumContentTypeKt {
    /** A user's premium content type with no package. */
    fun isFree(packageType: Int): Boolean = packageType.isFree()
}
