package app.cast.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.loader.AccountAction
import app.content.loader.SessionQuery
import app1001.common.domain.model.mika.Branding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.SessionUseCase

/**
 * Splash view model. It reads the splash animation and audio urls once; an absent or failing url
 * leaves it empty, so the splash falls back to the bundled video, or plays no audio. When the
 * animation or the video has finished it asks the screen, through [events], to go on.
 */
class GroupSpec(
    private val animationUrl: Flow<String?>,
    private val audioUrl: Flow<String?>
) : ViewModel() {

    /**
     * As the view-model graph builds it: the urls are those of the branding the configuration
     * repository stores, read once a branding has been stored.
     */
    constructor(sessionUseCase: SessionUseCase, accountAction: AccountAction, sessionQuery: SessionQuery) : this(
        storedBranding(sessionUseCase).map { it.splashAnimationUrl },
        storedBranding(sessionUseCase).map { it.splashAudioUrl }
    )

    private val state = MutableStateFlow(AppViewState())

    private val navigation = Channel<SplashNavigation>(Channel.BUFFERED)

    val events: Flow<SplashNavigation> = navigation.receiveAsFlow()

    init {
        viewModelScope.launch {
            val url = read(animationUrl)
            val audio = read(audioUrl)
            state.update {
                it.copy(isLoaded = true, isReady = true, url = url, isTracked = audio.isNotEmpty(), trackingId = audio)
            }
        }
    }

    fun uiState(): StateFlow<AppViewState> = state.asStateFlow()

    fun processEvent(event: SplashEvent) {
        when (event) {
            SplashEvent.AnimationFinished, SplashEvent.VideoFinished -> navigation.trySend(SplashNavigation.Completed)
        }
    }

    private companion object {
        fun storedBranding(sessionUseCase: SessionUseCase): Flow<Branding> =
            sessionUseCase.sessionRepository.tokenManager.brandingDataStore.data.filter { it != Branding.EMPTY }
    }

    private suspend fun read(source: Flow<String?>): String =
        try {
            source.firstOrNull().orEmpty()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            ""
        }
}
