package usecase

import app1001.common.util.runCatchingWithLog
import app1001.domain.usecase.PreferencesUseCase
import domain.DataRepository
import repository.DataRepositoryImpl

class NetworkUseCase(val dataRepository: DataRepository, val kind: Int) : PreferencesUseCase(dataRepository) {
    // Clears the cache: the user's asset records kept on the device (progress, favourites).
    override suspend fun dispatch(): Result<Unit> = runCatchingWithLog {
        (dataRepository as DataRepositoryImpl).localAssetDataSource.localAssetDao.deleteAllUser()
    }
}
