package discovery

/** A content discovery item's tap. */
typealias DiscoveryAction = (Any?) -> Unit
