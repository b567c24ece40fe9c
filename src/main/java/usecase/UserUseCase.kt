/*
 * Extends DeepLinkUseCase, holding a ConfigRepository, a ContentRepository, a StateHolder and an
 * int kind, with no methods.
 */
package usecase

import app1001.domain.usecase.DeepLinkUseCase
import config.ConfigRepository
import repository.ContentRepository
import state.StateHolder

class UserUseCase(
    val dataSources: ConfigRepository,
    val contentRepository: ContentRepository,
    val webViewConfig: StateHolder,
    val kind: Int,
) : DeepLinkUseCase()
