package app.account

import android.os.Build
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.mika.MikaConfigurationResponse
import config.ConfigStore
import kotlinx.coroutines.flow.StateFlow
import source.LocalUserAuthDataSource
import storage.AuthTokenManager

/** The repository the account calls run on. */
typealias AuthRepository = MiddlewareApi

@PublishedApi
internal inline fun <T> runCatchingWithLog(block: () -> T): Result<T> =
    app1001.common.util.runCatchingWithLog(block)

val LocalUserAuthDataSource.authToken: String get() = getAuthToken()
val LocalUserAuthDataSource.refreshToken: String get() = getRefreshToken()

/** The stored Mika configuration, which carries the image resizer service. */
val AuthTokenManager.configuration: StateFlow<MikaConfigurationResponse> get() = mikaAppConfig
val AuthTokenManager.configFlow: StateFlow<MikaConfigurationResponse> get() = mikaAppConfig

/** The installed app's version name, which the device registration sends. */
fun MiddlewareApi.fetchPackageVersion(): Result<String?> = runCatchingWithLog {
    val context = (tokenManager as LocalUserAuthDataSourceImpl).applicationContext
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
}

/** The Android release the app runs on. */
fun ConfigStore.appReleaseVersionName(): String = Build.VERSION.RELEASE
