package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The CMS entries of the special pages (legal, about...), by page key.
 */
@Serializable data class SpecialPagesEntries(val entries: Map<String, String> = emptyMap())
