package app.main.actions

import app.config.AppConfigRepository
import app.config.PreferencesRepository
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.data.account.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

// The settings stores, under the names MainViewModel reads them by.

val AppConfigRepository.configurationFlow: StateFlow<ApplicationConfiguration> get() = appConfig

val AppConfigRepository.mikaConfigurationFlow: StateFlow<MikaConfigurationResponse> get() = mikaAppConfig

val AppConfigRepository.dictionaryFlow: StateFlow<Map<String, String>> get() = mikaDictionary

val AppConfigRepository.brandingFlow: StateFlow<Branding> get() = branding

// The package type of the user's subscription, 0 for free.
val PreferencesRepository.premiumContentTypeFlow: Flow<Int> get() = subscriptionTypeFlow.map { (it as Number).toInt() }

fun PreferencesRepository.currentPremiumContentType(): Int = getSubscriptionTypeBlocking()

// The chosen language code, "" before one was chosen.
val PreferencesRepository.languageFlow: Flow<String> get() = localeFlow.map { it as String }

// Whether the user hid the ended grace period alert.
val PreferencesRepository.contentPreferencesFlow: Flow<Boolean> get() = hideEndedGracePeriodFlow.map { it as Boolean }

// The main activity's state as the screens read it; the view model writes it through
// mutableViewState().
fun MainViewModel.viewState(): StateFlow<AppViewState> = mutableViewState()

// The telecom activation state, under the name the action files update it by.
val MainViewModel.telecomsActivationState: MutableStateFlow<TelecomsActivationState> get() = mutableTelecomsState

// The account repository, under the name the action files call it by.
val MainViewModel.accountUseCases: AccountRepository get() = accountRepository
