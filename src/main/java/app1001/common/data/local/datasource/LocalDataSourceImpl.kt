package app1001.common.data.local.datasource

import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.dao.RecommendationDao
import app1001.common.data.local.mapper.LocalAssetMapper
import storage.AuthTokenManager

class LocalDataSourceImpl(
    val localAssetDao: LocalAssetDao,
    val recommendationDao: RecommendationDao,
    val localAssetMapper: LocalAssetMapper,
    val authTokenManager: AuthTokenManager,
)
