/*
 * Extends ConfigRepository with one suspend load per CMS fetch, each made through api.service(),
 * and PreferencesRepository with reading and saving the stored language. Some loads wrap their
 * call in runCatchingWithLog and return a Result. The others let a failure reach their caller.
 * fetchResponse turns the Mika fetch's Result into a throw with getOrThrow.
 */
package app.mika.config

import app.account.MikaConfigFetchCoroutine
import app.config.PreferencesRepository
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.cms.SubNavigationRoute
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.ContentDiscoveryItem
import app1001.common.domain.model.mika.MikaConfigurationResponse
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// The loads ConfigRepository builds the application configuration from: the Mika configuration
// names the CMS entries, each is fetched in the user's locale.

internal inline fun <T> runCatchingWithLog(block: () -> T): Result<T> = app1001.common.util.runCatchingWithLog(block)

// The stored language; "" before one was chosen or saved.
val PreferencesRepository.locale: Flow<String> get() = localeFlow.map { it as String }

/**
 * Suspends until the DataStore edit is committed.
 */
suspend fun PreferencesRepository.saveLocale(locale: String) {
    dataStore.edit { it[PreferencesRepository.LOCALE_KEY] = locale }
}

suspend fun ConfigRepository.fetchResponse(): MikaConfigurationResponse = MikaConfigFetchCoroutine(api)().getOrThrow()

/**
 * Special pages are fetched without a locale, unlike the other page loads here.
 */
suspend fun ConfigRepository.loadSpecialPages(): Result<List<Page>> = runCatchingWithLog { api.service().pages("special-pages") }

/**
 * configResponse is not read, so only the locale selects the mappings.
 */
suspend fun ConfigRepository.loadMappings(@Suppress("UNUSED_PARAMETER") configResponse: MikaConfigurationResponse, locale: String): Map<String, String> =
    api.service().mappings(locale)

suspend fun ConfigRepository.loadRoutes(id: String, locale: String): List<SubNavigationRoute> = api.service().routes(id, locale)

suspend fun ConfigRepository.loadMainMenu(id: String, locale: String): List<TopNavigationMenu> = api.service().menu(id, locale)

suspend fun ConfigRepository.loadLandingPage(id: String, locale: String): Result<Page> = runCatchingWithLog { api.service().page(id, locale) }

/**
 * Only the entry value's pageId is used, and the entry's key is ignored.
 */
suspend fun ConfigRepository.loadDiscovery(entry: Map.Entry<String, ContentDiscoveryItem>, locale: String): Page =
    api.service().page(entry.value.pageId, locale)

suspend fun ConfigRepository.loadSpecialEntries(id: String, locale: String): SpecialPagesEntries = api.service().specialEntries(id, locale)

/**
 * The flow is cold, so each collection makes a new getBranding request and emits one value.
 */
fun ConfigRepository.fetchBranding(): Flow<Branding> = flow { emit(api.service().getBranding()) }
