/*
 * Builds the app's ApplicationConfiguration from one middleware config response, whose UI section
 * supplies the entry IDs for every later load. Mappings, routes and the main menu load
 * concurrently under one locale while the landing page loads on the calling coroutine. Visible
 * content-discovery entries become extra top menu items and view-all sub routes, appended after
 * the loaded ones. Branding is exposed separately as a flow whose values are saved as they pass.
 */
package app.mika.config

import app.config.PreferencesRepository
import app.config.BrandingRepository
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.EntitledPage
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SubNavigationRoute
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.mika.Branding
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class ConfigRepository(
  private val appConfigRepository: PreferencesRepository,
  private val brandingRepository: BrandingRepository,
  val api: app.account.MiddlewareApi
) {
  suspend fun fetchConfiguration(): Result<ApplicationConfiguration> = coroutineScope {
    runCatchingWithLog {
      val configResponse = fetchResponse()
      val ui = configResponse.ui
      val epgId = ui.landingPage.entryId.orEmpty()
      val vodId = ui.landingPage.anonymousEntryId.orEmpty()
      val routesId = ui.routesMapping
      val menuId = ui.mainMenuEntryId
      val specialPageId = ui.specialPagesEntry
      val contentDiscoIds = ui.contentDiscovery

      // No stored locale yet: persist the server default and use it
      val locale = appConfigRepository.locale.first().ifEmpty {
        appConfigRepository.saveLocale(configResponse.defaultLocale)
        configResponse.defaultLocale
      }
      // A failure here yields an empty list instead of failing the whole configuration.
      val mikaSpecialPages = loadSpecialPages().getOrElse { emptyList() }

      // These three run concurrently as children of this coroutineScope, so a failure in one
      // cancels the others.
      val deferredMappings = async { loadMappings(configResponse, locale) }
      val deferredSections = async { loadRoutes(routesId, locale) }
      val deferredProfile = async { loadMainMenu(menuId, locale) }
      // Page.EMPTY marks a failed landing load, in which case the menu is left unchanged.
      val page = loadLandingPage(epgId, locale).getOrElse { Page.EMPTY }
      var profiles = deferredProfile.await()
      if (page != Page.EMPTY) {
        // Attach the landing page to the menu entry of the anonymous landing page
        profiles = profiles.map { menu ->
          if (menu.page.id == vodId) {
            menu.copy(
              page = menu.page.copy(
                entitledPage = EntitledPage(page.id, page.title, page.template, page.contentText, page.containerList, page.colorsMap)
              )
            )
          } else {
            menu
          }
        }
      }
      val sections = deferredSections.await()

      // Hidden entries are dropped, and each visible one is paired with its loaded page, so both
      // navigation lists below share the same length and order.
      val deferredContentDisco = contentDiscoIds
        .filterValues { it.visible }
        .entries
        .map { entry -> async { loadDiscovery(entry, locale) }.await() to entry }

      val topMenuNav =
        deferredContentDisco.map { TopNavigationMenu(it.second.value.name, it.second.value.image, it.first.copy(visible = true), premium = false) }
      val subMenuNav =
        deferredContentDisco.map { SubNavigationRoute(it.second.value.name, mikaLabel = "view-all", it.first.copy(visible = true, template = Page.Template.VIEW_ALL)) }

      val mappings = deferredMappings.await()
      val specialPageEntries = loadSpecialEntries(specialPageId, locale)

      // Arguments are positional and must follow the constructor's order.
      return@runCatchingWithLog ApplicationConfiguration(
        configResponse.video.player.accountId,
        configResponse.video.player.policyKey,
        mappings,
        mikaSpecialPages,
        epgId,
        profiles + topMenuNav,
        sections + subMenuNav,
        configResponse.ads.googleImaCustomVast,
        configResponse.playback.continueWatching.baseUrl,
        specialPageEntries,
        configResponse.playback.skipIntro.timeDelayToShow,
        configResponse.playback.skipIntro.displayInterval,
        configResponse.playback.skipNext.countdownTimer,
        configResponse.playback.skipNext.timeDelayToShow,
        configResponse.video.cuePointsFallback
      )
    }
  }

  /**
   * Saving happens only while the flow is collected, once per emitted value, before that value
   * reaches the collector.
   */
  suspend fun getBrandingState(): Flow<Branding> =
    fetchBranding().onEach { branding ->
      brandingRepository.saveBranding(branding)
    }
}
