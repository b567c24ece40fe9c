package app.config

import app1001.common.domain.model.cms.ApplicationStatus

/**
 * What startup routing and the theme read of the applied configuration: the application status
 * and the language code of the interface.
 */
data class StartupConfig(
    val applicationStatus: ApplicationStatus,
    val localeCode: String,
)
