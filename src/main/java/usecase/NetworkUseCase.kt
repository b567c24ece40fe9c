package usecase

import app1001.domain.usecase.PreferencesUseCase
import domain.DataRepository

class NetworkUseCase(val dataRepository: DataRepository, val kind: Int) : PreferencesUseCase(dataRepository)
