package app1001.common.domain.model.subscription

/**
 * Whether a package type, as stored in the user's settings, is the free one.
 */
fun isFree(packageType: Int): Boolean = packageType.isFree()
