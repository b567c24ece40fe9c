package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The CMS entries of the special pages (legal, about...), by page key.
 */
@Serializable data class SpecialPagesEntries(val entries: Map<String, String> = emptyMap()) {
    // The ids of the privacy and the terms pages.
    val privacyPage: String get() = entries["privacy"].orEmpty()
    val termsAndConditionsPage: String get() = entries["terms"].orEmpty()
}
