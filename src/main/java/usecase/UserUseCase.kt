package usecase

import config.ConfigRepository
import repository.ContentRepository
import state.StateHolder

class UserUseCase(
    val dataSources: ConfigRepository,
    val contentRepository: ContentRepository,
    val webViewConfig: StateHolder,
    val kind: Int,
)
