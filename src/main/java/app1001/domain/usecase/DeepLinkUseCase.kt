package app1001.domain.usecase

/**
 * Resolves the app's deep links.
 */
open class DeepLinkUseCase
