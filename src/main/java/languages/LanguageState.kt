package languages

import app1001.common.domain.model.cms.LocaleData

/** The languages the configuration offers, and the one the app shows. */
data class LanguageState(val locales: List<LocaleData>, val currentLocale: LocaleData)
