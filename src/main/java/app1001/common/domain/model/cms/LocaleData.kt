package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/** A language the app offers: its code (e.g. "ar") and its name in that language. */
@Serializable data class LocaleData(val code: String = "", val name: String = "")
