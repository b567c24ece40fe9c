package nodes

/** The compiled write of a node's composite key hash (composeutil.NodeUtils). */
typealias NodeHelpers = composeutil.NodeUtils
