package usecase

import app1001.domain.usecase.UserPreferenceUseCase
import domain.DataRepository

/**
 * One class for several use cases over the same DataRepository; kind tells them apart.
 */
class NetworkStateUseCase(val dataRepository: DataRepository, val kind: Int) : UserPreferenceUseCase(dataRepository)
