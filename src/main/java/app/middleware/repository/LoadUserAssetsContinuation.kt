package app.middleware.repository

import app.middleware.model.AssetsResult
import app1001.common.domain.model.Asset

suspend fun MikaRepository.loadUserAssets(
    assetType: String,
    assetFilter: String,
): Result<AssetsResult> {
    val userId = accountRepository.getUserCredentials().userId

    return remoteDataSource.fetchUserAssets(
        userId,
        assetType,
        assetFilter,
    ).mapCatching { data ->
        AssetsResult(
            assets = data.filterIsInstance<Asset>(),
            // If the amount of assets is equal to the maximum, there may be even more assets.
            haveMoreAssets = data.size >= carouselDisplayLimit,
        )
    }
}
