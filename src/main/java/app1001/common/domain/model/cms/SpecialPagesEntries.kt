package app1001.common.domain.model.cms

/**
 * The CMS entries of the special pages (legal, about...), by page key.
 */
data class SpecialPagesEntries(val entries: Map<String, String> = emptyMap())
