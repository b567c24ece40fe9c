package app1001.common.domain.model.mika

/** The branding the backend answers with for a subscription key. */
typealias BrandingResponse = Branding
