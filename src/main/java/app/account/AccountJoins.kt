package app.account

import android.os.Build
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.account.UserCredentials
import com.google.firebase.auth.FirebaseAuth
import config.ConfigStore
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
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

/** A middleware call answered with an error status. */
typealias ApiException = io.ktor.client.plugins.ResponseException

val ApiException.errorBody: HttpResponse get() = response
val ApiException.error: HttpResponse get() = response

fun HttpResponse.errorType(): HttpStatusCode = status
fun HttpResponse.code(): HttpStatusCode = status

/** The status of rejected credentials. */
val HttpStatusCode.Companion.INVALID: HttpStatusCode get() = Unauthorized

val LocalUserAuthDataSource.resetToken: String get() = getResetToken()

var LocalUserAuthDataSource.loggedIn: Boolean
    get() = isLoggedIn()
    set(value) = setLoggedIn(value)

var LocalUserAuthDataSource.userCredentials: UserCredentials
    get() = getUserCredentials()
    set(value) = setUserCredentials(value)

/** A new user's session starts without the identity provider's session of the one before. */
fun MiddlewareApi.prepareSession() {
    FirebaseAuth.getInstance().signOut()
}
