package usecase

import domain.DataRepository

class NetworkUseCase(val dataRepository: DataRepository, val kind: Int)
