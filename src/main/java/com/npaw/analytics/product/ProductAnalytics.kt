/*
 * Records product analytics events for an app: login, logout and user profiles, navigation,
 * section and content placement, search, attribution, external apps, engagement, custom events and
 * content playback. Most public methods first check that initialize has run and validate their
 * arguments. They then build a map of internal dimensions and call fireEventInternal, which merges
 * those with the caller's dimensions through buildDimensions and hands the result to the Session.
 * Playback events go through handlePlayerEvent instead, which queues them per video adapter until
 * that adapter has started and then fires them through the adapter's player adapter. Shared state
 * includes the initialized flag, the current screen name and search query, the user identity kept
 * in AnalyticsOptions, the adapter map, the pending queues, a content-highlight timer and the
 * current Experiment; login, logout and profile selection rewrite the identity and then start a
 * new session, which refetches experiment variants.
 */
package com.npaw.analytics.product

import com.npaw.analytics.app.AppUtils
import com.npaw.analytics.product.experiments.Experiment
import com.npaw.analytics.session.Session
import com.npaw.analytics.utils.Log.getAnalytics
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoAdapterLifecycleListener
import com.npaw.analytics.video.WillSendRequestListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.params.CoreParams
import com.npaw.shared.extensions.Log
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The two lifecycle callbacks are this class's only link to the adapter registry: the init block
 * registers its listener through the first one, and destroy unregisters it through the second.
 */
class ProductAnalytics(
    private val session: Session,
    private val analyticsOptions: AnalyticsOptions,
    private val coreParams: CoreParams,
    private val accountCode: String,
    private val addVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit,
    private val removeVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit
) {
    /**
     * Each value is the readable label that buildDimensions writes into the "eventType" dimension
     * of every event.
     */
    enum class EventTypes(val value: String) {
        userProfile("User Profile"),
        user("User"),
        navigation("Navigation"),
        attribution("Attribution"),
        section("Section"),
        contentPlayback("Content Playback"),
        search("Search"),
        externalApplication("External Application"),
        engagement("Engagement"),
        interaction("Interaction"),
        custom("Custom Event"),
        epg("EPG");
    }

    /**
     * Key used in the adapters map when a playback call names no adapter, so single-player apps
     * never pass an identifier.
     */
    private val VIDEOADAPTER_DEFAULT_IDENTIFIER = "default"

    /**
     * Set to true only by initialize and never set back to false in this class; checkState gates
     * every public tracking call on it, and adapterAfterSet ignores adapters reported before it is
     * true.
     */
    @Volatile
    private var initialized = false

    /**
     * Raised at the start of destroy so that a second or concurrent call returns at once;
     * isDestroyed is raised only after every teardown step has run.
     */
    @Volatile
    var isDestroying = false
        private set
    @Volatile
    var isDestroyed = false
        private set

    /**
     * Keyed by VideoAdapter.getIdentifier(); filled by adapterAfterSet and emptied entry by entry
     * by adapterBeforeRemove.
     */
    private val adapters = ConcurrentHashMap<String, VideoAdapter>()

    /**
     * Replaced by initialize; read for highlightContentAfter, the focus delay, and
     * manageAnonymousUsers, which decides what user id an anonymous user gets.
     */
    @Volatile
    private var productAnalyticsSettings = ProductAnalyticsSettings()

    /**
     * Sent as the "paPage" dimension on every event; changed by initialize and by trackNavByName.
     */
    @Volatile
    private var screenName: String = ""
    /**
     * Last query accepted by trackSearchQuery; trackSearchClick and trackSearchResult fall back to
     * it when they get no query of their own.
     */
    @Volatile
    private var searchQuery: String = ""

    /**
     * The timer and its task are read and replaced only while holding timerLock, so one focus call
     * cannot cancel a task another call is still setting up.
     */
    private var contentHighlightTimer: Timer? = null
    private val timerLock = Any()
    private var contentHighlightTimeout: TimerTask? = null

    /**
     * Snapshot of the arguments for trackPlayerEvent, taken while the adapter has not started, so
     * the event can be replayed unchanged once it has.
     */
    class PendingVideoEvent(
        val eventName: String,
        val contentLink: String?,
        val contentLinkType: String?,
        val dimensions: Map<String, String?>?,
        val metrics: Map<String, Double>,
    )

    /**
     * One queue per adapter identifier; a CopyOnWriteArrayList lets one thread add while another
     * iterates over it during a flush.
     */
    private val pendingVideoEvents = ConcurrentHashMap<String, CopyOnWriteArrayList<PendingVideoEvent>>()

    /**
     * Forwards creation to adapterAfterSet and pre-destruction to adapterBeforeRemove, so the
     * adapters map follows the adapters' own lifecycle.
     */
    private val videoAdapterLifecycleListener = object : VideoAdapterLifecycleListener {
        override fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
            adapterAfterSet(videoAdapter)
        }

        override fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
            adapterBeforeRemove(videoAdapter.getIdentifier())
        }
    }

    /**
     * Attached to each adapter in the map; it only watches the requests and never changes params,
     * turning an outgoing "start" request into a "Content Play start" interaction.
     */
    private val videoRequestListener = object : WillSendRequestListener {
        override fun willSendRequest(serviceName: String, videoAdapter: VideoAdapter, params: MutableMap<String, String>) {
            if (serviceName == "start") {
                adapterTrackStart(videoAdapter.getIdentifier())
            }
        }
    }

    /**
     * Starts with only the account code; fetchExperimentVariants replaces it with one built from
     * the current user, profile and device ids.
     */
    private var experiments: Experiment = Experiment(accountCode, null, null, null)

    /**
     * Registers at construction so adapters created later are reported, although adapterAfterSet
     * keeps ignoring them until initialize has run.
     */
    init {
        addVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
    }

    /**
     * Reads the field under experimentsLock, the lock fetchExperimentVariants holds while it
     * disposes and replaces it; a caller may still hold an instance that a later new session
     * disposes.
     */
    @Synchronized
    fun getExperiments(): Experiment {
        synchronized(experimentsLock) {
            return experiments
        }
    }

    /**
     * Schedules a "Section Content Highlight" that fires only if focus stays on the item for
     * highlightContentAfter; focusing A and then B within the delay sends only B. Arguments are
     * validated when this is called, not when the task runs, and the task runs on the timer's own
     * thread.
     */
    @JvmOverloads
    fun contentFocusIn(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentLink: String,
        contentLinkType: String? = null,
        dimensions: Map<String, String?>? = null,
        metrics: Map<String, Double> = mutableMapOf()) {
        // Cancelling before validation means a rejected focus call still clears the highlight
        // pending for the previous item.
        contentFocusOut()
        if (!checkState("track content highlight") || !checkSectionCoordinates(section, sectionOrder, column, row, contentLink, "content highlight")) return
        synchronized(timerLock) {
            // Cancelled again under the lock because another thread could have scheduled a task
            // between contentFocusOut and this block; Java monitors are reentrant, so the nested
            // synchronized call is allowed.
            cancelContentHighlightTimer()
            contentHighlightTimeout = object : TimerTask() {
                override fun run() {
                    trackContentHighlight(section, sectionOrder, column, row, contentLink, contentLinkType, dimensions, metrics)
                }
            }
            // A new daemon Timer is made per focus so its thread never keeps the JVM alive;
            // Timer.schedule takes the delay in milliseconds.
            contentHighlightTimer = Timer("ContentHighlightTimer", true).apply {
                schedule(contentHighlightTimeout, productAnalyticsSettings.highlightContentAfter)
            }
        }
    }

    /**
     * Called when focus leaves an item; a highlight whose delay has not yet run out is dropped and
     * never sent.
     */
    fun contentFocusOut() {
        cancelContentHighlightTimer()
    }

    /**
     * A null or blank type becomes "contentId", and when the type is contentId in any casing the
     * link is also copied into a "contentId" key that buildDimensions lifts to the top level.
     * ("abc", null) gives {contentLink=abc, contentLinkType=contentId, contentId=abc}; ("42",
     * "channelId") adds no contentId key.
     */
    private fun buildContentLinkDimensions(contentLink: String?, contentLinkType: String? = null): MutableMap<String, String?> {
        val contentLinkType = if (checkContentLinkType(contentLinkType)) contentLinkType!! else "contentId"
        val dimensions = mutableMapOf(
            "contentLink" to contentLink,
            "contentLinkType" to contentLinkType
        )
        when (contentLinkType.lowercase()) {
            "contentid" -> dimensions["contentId"] = contentLink
        }
        return dimensions
    }

    /**
     * Merges in this order: paPage, internal dimensions, caller dimensions, then eventSource and
     * eventType, so later maps overwrite earlier keys; callers can override paPage but not the
     * last two. Listed keys are then moved into "top". Internal {contentLink=x,
     * contentLinkType=contentId, contentId=x} plus caller {username=u, color=red} gives custom
     * {paPage, contentLink=x, contentLinkType=contentid, color=red, eventSource, eventType} and
     * top {contentId=x, username=u}.
     */
    private fun buildDimensions(eventType: EventTypes, dimensionsInternal: MutableMap<String, String?>?, dimensionsUser: Map<String, String?>?): Map<String, Map<String, String?>> {
        val allDimensions = mutableMapOf<String, String?>("paPage" to screenName)
        if (dimensionsInternal != null) {
            // Lowercases the type in the caller's own internal map, so "contentId" is sent as
            // "contentid"; that map is changed in place.
            dimensionsInternal["contentLinkType"]?.let {
                val contentLinkType = it.lowercase()
                dimensionsInternal["contentLinkType"] = contentLinkType
            }
            allDimensions.putAll(dimensionsInternal)
        }
        if (dimensionsUser != null) {
            allDimensions.putAll(dimensionsUser)
        }
        // Written last so no internal or caller dimension can replace the event source or type
        // label.
        allDimensions.putAll(mutableMapOf("eventSource" to "Product Analytics", "eventType" to eventType.value))
        // Keys are matched exactly, which is why three spellings of the content id are listed;
        // only entries with non-null values are copied into top.
        val topLevelKeys = arrayOf("contentid", "contentId", "contentID", "utmSource", "utmMedium", "utmCampaign", "utmTerm", "utmContent", "profileId", "profile_id", "username")
        val top = mutableMapOf<String, String?>()
        topLevelKeys.forEach { key ->
            allDimensions[key]?.let { value ->
                top[key] = value
            }
        }
        // Every listed key is removed from custom, including ones with null values that the loop
        // above skipped, so a null top-level key is not sent at all.
        topLevelKeys.forEach {
            allDimensions.remove(it)
        }
        return mutableMapOf("custom" to allDimensions, "top" to top)
    }

    /**
     * Coordinates and flags are turned into strings; the content link dimensions are added last
     * and can replace any key of the same name.
     */
    private fun buildSectionPlacementDimensions(paIsBounce: Boolean, paIgnoreSession: Boolean, section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String?, contentLinkType: String? = null): MutableMap<String, String?> {
        val dimensions = mutableMapOf<String, String?>(
            "paIsBounce" to paIsBounce.toString(),
            "paIgnoreSession" to paIgnoreSession.toString(),
            "sectionOrder" to sectionOrder.toString(),
            "section" to section,
            "column" to column.toString(),
            "row" to row.toString(),
        )
        dimensions.putAll(buildContentLinkDimensions(contentLink, contentLinkType))
        return dimensions
    }

    /**
     * Cancels the pending task and ends the timer's thread; purge clears cancelled tasks from the
     * timer's queue. The result is the same when nothing is scheduled.
     */
    private fun cancelContentHighlightTimer() {
        synchronized(timerLock) {
            contentHighlightTimeout?.cancel()
            contentHighlightTimeout = null

            contentHighlightTimer?.cancel()
            contentHighlightTimer?.purge()
            contentHighlightTimer = null
        }
    }

    /**
     * A null, empty or whitespace-only id is rejected.
     */
    private fun checkContentId(contentId: String?): Boolean {
        if (!contentId.isNullOrBlank()) return true
        return false
    }

    private fun checkContentLink(contentLink: String?): Boolean {
        if (!contentLink.isNullOrBlank()) return true
        return false
    }

    private fun checkContentLinkType(contentLinkType: String?): Boolean {
        if (!contentLinkType.isNullOrBlank()) return true
        return false
    }

    /**
     * Zero counts as valid, so the first row, column or section is index 0; null and negative
     * values are rejected.
     */
    private fun checkCoordinate(coordinate: Int?): Boolean {
        if (coordinate != null && coordinate >= 0) return true
        return false
    }

    private fun checkEpgId(epgId: String?): Boolean {
        if (!epgId.isNullOrBlank()) return true
        return false
    }

    /**
     * Checks run in order and the first failure wins, so only one warning is logged even when
     * several arguments are bad; message names the action in that warning.
     */
    private fun checkSectionCoordinates(section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String?, message: String): Boolean {
        return when {
            section.isBlank() -> {
                Log.getAnalytics().warn("Cannot track $message since section is invalid.")
                false
            }
            !checkCoordinate(sectionOrder) -> {
                Log.getAnalytics().warn("Cannot track $message since sectionOrder is invalid.")
                false
            }
            !checkCoordinate(column) -> {
                Log.getAnalytics().warn("Cannot track $message since column is invalid.")
                false
            }
            !checkCoordinate(row) -> {
                Log.getAnalytics().warn("Cannot track $message since row is invalid.")
                false
            }
            !checkContentLink(contentLink) -> {
                Log.getAnalytics().warn("Cannot track $message since content link is invalid.")
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Logs a warning built from message and returns false until initialize has run; almost every
     * public method returns early on false.
     */
    private fun checkState(message: String): Boolean {
        if (!initialized) {
            Log.getAnalytics().warn("Cannot $message since Product Analytics is uninitialized.")
            return false
        }
        return true
    }

    private val experimentsLock = Any()

    /**
     * Disposes the old Experiment and builds a new one from the identity now in analyticsOptions;
     * newSession calls it right after login, logout or profile selection have rewritten those
     * options.
     */
    private fun fetchExperimentVariants() {
        synchronized(experimentsLock) {
            experiments.dispose()
            val userId = getUserId()
            val profileId = getProfileId()
            experiments = Experiment(accountCode, userId, profileId, coreParams.getDeviceId())
            experiments.fetch()
        }
    }

    /**
     * Always labels the event Content Playback and passes custom and top-level dimensions to the
     * player adapter separately; when no adapter matches the identifier, the event is dropped with
     * a warning rather than queued.
     */
    private fun fireEventAdapter(eventName: String, dimensionsInternal: MutableMap<String, String?>? = null, dimensionsUser: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER, hasEndDatetime: Boolean = false) {
        val dimensions = buildDimensions(EventTypes.contentPlayback, dimensionsInternal, dimensionsUser)
        val videoAdapter: VideoAdapter? = adapters[videoAdapterIdentifier]
        val customDimensions = dimensions["custom"] ?: mutableMapOf()
        val topLevelDimensions = dimensions["top"] ?: mutableMapOf()
        videoAdapter?.let {
            videoAdapter.getPlayerAdapter().fireEvent(eventName, customDimensions, metrics, topLevelDimensions, hasEndDatetime)
        } ?: run {
            Log.getAnalytics().warn("Adapter event cannot be fired since adapter is unavailable.")
            return
        }
    }
    /**
     * Copies the top-level dimensions into a fresh map and lets AppUtils add the custom dimensions
     * and metrics to it, so the session receives one flat map per event.
     */
    private fun fireEventInternal(eventName: String, eventType: EventTypes, dimensionsInternal: MutableMap<String, String?>? = null, dimensionsUser: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), hasEndDatetime: Boolean = false) {
        val dimensions = buildDimensions(eventType = eventType, dimensionsInternal = dimensionsInternal, dimensionsUser = dimensionsUser)
        val externalDimensions: MutableMap<String, String?> = mutableMapOf()
        val externalMetrics: MutableMap<String, String?> = mutableMapOf()
        Log.getAnalytics().info(eventName)
        val customDimensions = dimensions["custom"] ?: mutableMapOf()
        val topLevelDimensions = dimensions["top"] ?: mutableMapOf()
        val allDimensions = topLevelDimensions.toMutableMap()
        AppUtils.populateDimensionsParams(customDimensions, allDimensions)
        AppUtils.populateMetricsParams(metrics, allDimensions)
        session.event(eventName, allDimensions, hasEndDatetime)
    }

    /**
     * A blank profile id counts as absent.
     */
    private fun getProfileId(): String? {
        if (!analyticsOptions.profileId.isNullOrBlank()) return analyticsOptions.profileId
        return null
    }

    /**
     * Prefers userId and falls back to username; the literal "unregistered user" in any casing,
     * with surrounding spaces, yields null, so " Unregistered User " is treated as no user at all.
     */
    private fun getUserId(): String? {
        val id = if (!analyticsOptions.userId.isNullOrBlank()) {
            analyticsOptions.userId
        } else if (!analyticsOptions.username.isNullOrBlank()) {
            analyticsOptions.username
        } else {
            null
        }
        if (id?.trim()?.lowercase() == "unregistered user") {
            return null
        }
        return id
    }

    /**
     * paIsBounce is always "true"; profileType is added whenever it is non-null, even when empty.
     */
    private fun getUserProfileDimensions(profileId: String, profileType: String? = null, ignoreSession: Boolean = false): MutableMap<String, String?> {
        val additionalParameters = mutableMapOf<String, String?>(
            "profileId" to profileId,
            "paIsBounce" to "true",
            "paIgnoreSession" to "$ignoreSession")
        if (profileType != null) {
            additionalParameters["profileType"] = profileType
        }
        return additionalParameters
    }

    /**
     * With no adapter for the identifier the event is dropped, not queued. Before the adapter has
     * started, events are queued in call order; afterwards the queue is removed and replayed in
     * order before the current event, so a queued play precedes the interaction that triggered the
     * flush.
     */
    private fun handlePlayerEvent(eventName: String, contentLink: String?, contentLinkType: String?, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        val videoAdapter = adapters[videoAdapterIdentifier]
        if (videoAdapter == null) {
            Log.getAnalytics().warn("Cannot track player event since video adapter is not available")
            return
        }
        if (!videoAdapter.flagsState.isStarted) {
            // Double-checked creation under a lock on the map, so two threads adding the first
            // event at once cannot each create their own list and lose one of the events.
            val pendingEventsList = pendingVideoEvents[videoAdapterIdentifier]
                ?: synchronized(pendingVideoEvents) {
                    pendingVideoEvents[videoAdapterIdentifier]
                        ?: CopyOnWriteArrayList<PendingVideoEvent>().also {
                            pendingVideoEvents[videoAdapterIdentifier] = it
                        }
                }
            // Queued events are only sent by the next player event for this adapter after it has
            // started; adapterBeforeRemove and destroy discard them.
            pendingEventsList.add(
                PendingVideoEvent(eventName, contentLink, contentLinkType, dimensions, metrics)
            )
        } else {
            // Flush pending events
            pendingVideoEvents.remove(videoAdapterIdentifier)?.forEach { pendingEvent ->
                trackPlayerEvent(
                    eventName = pendingEvent.eventName,
                    contentLink = pendingEvent.contentLink,
                    contentLinkType = pendingEvent.contentLinkType,
                    dimensions = pendingEvent.dimensions,
                    metrics = pendingEvent.metrics,
                    videoAdapterIdentifier = videoAdapterIdentifier
                )
            }
            // Track current event
            trackPlayerEvent(eventName = eventName, contentLink = contentLink, contentLinkType = contentLinkType, dimensions = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
        }
    }

    /**
     * The user id goes in as "username", which buildDimensions moves to the top level;
     * paIgnoreSession is "true".
     */
    private fun loginSuccessfulEvent(userId: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        val additionalParameters = mutableMapOf<String, String?>(
            "username" to userId,
            "paIsBounce" to "true",
            "paIgnoreSession" to "true")
        fireEventInternal(eventName = "User Login Successful", eventType = EventTypes.user, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * With manageAnonymousUsers the device id becomes the user id, so an anonymous user still gets
     * a stable id; otherwise the id is cleared. The profile is cleared in both cases.
     */
    private fun setAnonymousUserOptions() {
        if (productAnalyticsSettings.manageAnonymousUsers) {
            analyticsOptions.userId = coreParams.getDeviceId()
        } else {
            analyticsOptions.userId = null
        }
        analyticsOptions.userType = "Unregistered"
        analyticsOptions.profileId = null
    }

    /**
     * Stores userId exactly as given, including an empty string, and turns a blank profile id into
     * null.
     */
    private fun setAuthenticatedUserOptions(userId: String, profileId: String?) {
        analyticsOptions.userId = userId
        analyticsOptions.userType = "Registered"
        if (!profileId.isNullOrBlank())
            analyticsOptions.profileId = profileId
        else
            analyticsOptions.profileId = null
    }

    /**
     * Runs on the highlight timer's thread once the focus delay has passed; paIsBounce is "true"
     * here, unlike a content click.
     */
    private fun trackContentHighlight(section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String?, contentLinkType: String?, dimensions: Map<String, String?>?, metrics: Map<String, Double>) {
        val additionalParameters = buildSectionPlacementDimensions(paIsBounce = true, paIgnoreSession = false, section = section, sectionOrder = sectionOrder, column = column, row = row, contentLink = contentLink, contentLinkType = contentLinkType)
        fireEventInternal(eventName = "Section Content Highlight", eventType = EventTypes.section, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Each pair is (value, link type); every pair with a non-blank value becomes its own "Content
     * Play" through trackPlay, and null or blank values are skipped without a warning.
     */
    private fun trackPlayItems(contentLinks: List<Pair<String?, String>>, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        contentLinks.forEach {
            val contentLink = it.first
            val contentLinkType = it.second
            if (checkContentLink(contentLink) && checkContentLinkType(contentLinkType)) {
                trackPlay(contentLink = contentLink!!, contentLinkType = contentLinkType, dimensions = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
            }
        }
    }

    /**
     * Player events carry paIsBounce "false"; interactions pass a null link, so they carry no
     * content link dimensions.
     */
    private fun trackPlayerEvent(eventName: String, contentLink: String?, contentLinkType: String?, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        val additionalParameters: MutableMap<String, String?> = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false")
        if (contentLink != null) {
            additionalParameters.putAll(buildContentLinkDimensions(contentLink, contentLinkType))
        }
        fireEventAdapter(eventName = eventName, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
    }

    /**
     * Uses paIgnoreSession "true", the same as the login event it follows in loginSuccessful.
     */
    private fun userProfileSelectedEvent(profileId: String, profileType: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = hashMapOf()) {
        val additionalParameters = getUserProfileDimensions(profileId, profileType, true)
        fireEventInternal(eventName = "User Profile Selected", eventType = EventTypes.userProfile, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Adapters reported before initialize are ignored and never added later; a second adapter with
     * the same identifier replaces the first in the map.
     */
    fun adapterAfterSet(adapter: VideoAdapter) {
        if (initialized) {
            adapters[adapter.getIdentifier()] = adapter
            adapter.addOnWillSendRequestListener(videoRequestListener)
        }
    }

    /**
     * Detaches the request listener, forgets the adapter and discards its queued events without
     * sending them; an unknown identifier is a harmless no-op.
     */
    fun adapterBeforeRemove(videoAdapterIdentifier: String) {
        val adapter = adapters[videoAdapterIdentifier]
        adapter?.removeOnWillSendRequestListener(videoRequestListener)
        adapters.remove(videoAdapterIdentifier)
        pendingVideoEvents.remove(videoAdapterIdentifier)
    }

    /**
     * Reached through videoRequestListener when an adapter is about to send "start"; it becomes
     * "Content Play start" and goes through the same queueing as other interactions.
     */
    fun adapterTrackStart(videoAdapterIdentifier: String) {
        if (initialized) {
            trackPlayerInteraction("start", mutableMapOf(), mutableMapOf(), videoAdapterIdentifier)
        }
    }

    /**
     * Runs at most once because of the flags. The timer and experiments go first so nothing is
     * scheduled or fetched after teardown, then the session ends (only if initialized), then each
     * adapter is detached and the registry listener removed.
     */
    fun destroy() {
        if (isDestroying || isDestroyed) return
        isDestroying = true
        Log.getAnalytics().warn("ProductAnalytics instance destroyed through destroy()")
        cancelContentHighlightTimer()
        experiments.dispose()
        endSession()
        // A snapshot of the keys is taken first because adapterBeforeRemove removes entries from
        // the map being walked.
        val allAdaptersIdentifiers = Collections.list(adapters.keys())
        allAdaptersIdentifiers.forEach {
            adapterBeforeRemove(it)
        }
        // Drops any queues still left after the adapters were removed.
        pendingVideoEvents.clear()
        removeVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
        isDestroyed = true
    }

    /**
     * Stops the session without starting a new one; the call is refused before initialize.
     */
    fun endSession() {
        if (!initialized) {
            Log.getAnalytics().warn("Cannot end session since Product Analytics is uninitialized.")
            return
        }
        session.stop()
    }

    /**
     * initialized is set before the identity steps because newSession refuses to run without it.
     * An options userId of null with username "bob" makes "bob" the registered userId; with
     * neither set, the anonymous options are applied.
     */
    fun initialize(screenName: String, productAnalyticsSettings: ProductAnalyticsSettings) {
        this.screenName = screenName
        this.productAnalyticsSettings = productAnalyticsSettings
        // Called on the stored instance, after it has been assigned.
        this.productAnalyticsSettings.validate()
        initialized = true
        val userId = getUserId()
        if (userId == null) {
            setAnonymousUserOptions()
        } else {
            setAuthenticatedUserOptions(userId, getProfileId())
        }
        newSession()
    }

    /**
     * Both events are sent before the identity changes and newSession restarts the session; either
     * blank id stops the call before anything is sent.
     */
    @JvmOverloads
    fun loginSuccessful(userId: String, profileId: String, profileType: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("log in successfully")) return
        if (userId.isBlank()) {
            Log.getAnalytics().warn("Cannot log in successfully since userId is unset.")
            return
        }
        if (profileId.isBlank()) {
            Log.getAnalytics().warn("Cannot log in successfully since profileId is unset.")
            return
        }
        loginSuccessfulEvent(userId, dimensions, metrics)
        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)
        setAuthenticatedUserOptions(userId, profileId)
        newSession()
    }

    /**
     * Logs in without a profile, so any stored profile id is cleared to null.
     */
    @JvmOverloads
    fun loginSuccessful(userId: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("log in successfully")) return
        if (userId.isBlank()) {
            Log.getAnalytics().warn("Cannot log in successfully since userId is unset.")
            return
        }
        loginSuccessfulEvent(userId, dimensions, metrics)
        setAuthenticatedUserOptions(userId, null)
        newSession()
    }

    /**
     * Sends only the event; the stored identity and session are left unchanged.
     */
    @JvmOverloads
    fun loginUnsuccessful(dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track log in error")) return
        fireEventInternal(eventName = "User Login Unsuccessful", eventType = EventTypes.user, dimensionsInternal = mutableMapOf("paIsBounce" to "true", "paIgnoreSession" to "false"), dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * The logout event is sent while the user is still registered; only after that do the
     * anonymous options and the new session take effect.
     */
    @JvmOverloads
    fun logout(dimensions: Map<String, String?>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        if (!checkState("log out")) return
        fireEventInternal(eventName = "User Logout", eventType = EventTypes.user, dimensionsInternal = mutableMapOf("paIsBounce" to "true", "paIgnoreSession" to "false"), dimensionsUser = dimensions, metrics = metrics)
        setAnonymousUserOptions()
        newSession()
    }

    /**
     * Experiments are refetched first, with the current identity, and then the session is stopped
     * and started again.
     */
    fun newSession() {
        if (!initialized) {
            Log.getAnalytics().warn("Cannot start a new session since Product Analytics is uninitialized.")
            return
        }
        fetchExperimentVariants()
        session.stop()
        session.start()
    }

    /**
     * Empty values are skipped and nulls are ignored; utmSource is checked only against "". If
     * every value is empty, nothing is sent. ("newsletter", utmMedium = "") sends only utmSource,
     * and the utm keys end up at the top level through buildDimensions.
     */
    @JvmOverloads
    fun trackAttribution(utmSource: String, utmMedium: String? = null, utmCampaign: String? = null, utmTerm: String? = null, utmContent: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        val additionalParameters = mutableMapOf<String, String>()
        if (utmSource != "") {
            additionalParameters["utmSource"] = utmSource
        }
        if (utmMedium != null && utmMedium != "") {
            additionalParameters["utmMedium"] = utmMedium
        }
        if (utmCampaign != null && utmCampaign != "") {
            additionalParameters["utmCampaign"] = utmCampaign
        }
        if (utmTerm != null && utmTerm != "") {
            additionalParameters["utmTerm"] = utmTerm
        }
        if (utmContent != null && utmContent != "") {
            additionalParameters["utmContent"] = utmContent
        }
        if (!checkState("track attribution") || additionalParameters.isEmpty()) return
        // utmUrl is always sent empty; the utm values added after it fill in the rest.
        val attributionDimensions = mutableMapOf<String, String?>("paIsBounce" to "true", "paIgnoreSession" to "false", "utmUrl" to "")
        attributionDimensions.putAll(additionalParameters)
        fireEventInternal(eventName =  "Attribution", eventType = EventTypes.attribution, dimensionsInternal = attributionDimensions, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Only an exact empty string is rejected, so a name of spaces is accepted; hasEndDatetime is
     * passed through to the session.
     */
    @JvmOverloads
    fun trackClick(controlName: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), hasEndDatetime: Boolean = false) {
        if (!checkState("track click event")) return
        if (controlName == "") {
            Log.getAnalytics().warn("Cannot track click event since no controlName has been supplied.")
            return
        }
        fireEventInternal(eventName = "Click", eventType = EventTypes.interaction, dimensionsInternal = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false", "controlName" to controlName), dimensionsUser = dimensions, metrics = metrics, hasEndDatetime = hasEndDatetime)
    }

    /**
     * paIsBounce is "false" here, whereas the delayed highlight for the same placement is sent
     * with "true".
     */
    @JvmOverloads
    fun trackContentClick(section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String, contentLinkType: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track content click")) return
        if (!checkSectionCoordinates(section, sectionOrder, column, row, contentLink, "content click")) return
        val additionalParameters = buildSectionPlacementDimensions(paIsBounce = false, paIgnoreSession = false, section = section, sectionOrder = sectionOrder, column = column, row = row, contentLink = contentLink, contentLinkType = contentLinkType)
        fireEventInternal(eventName = "Section Content Click", eventType = EventTypes.section, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Unlike the other content methods, the link type is required here and is used as given, so a
     * link is never copied into "contentId"; contentId comes only from its own argument. Optional
     * ids are added only when non-blank.
     */
    @JvmOverloads
    fun trackEPGClick(channelId: String? = null, epgId: String? = null, epgMode: String? = null, contentId: String? = null, contentLink: String, contentLinkType: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track EPG content click")) return
        if (!checkContentLink(contentLink)) {
            Log.getAnalytics().warn("Cannot track EPG content click since content link is invalid.")
            return
        }
        if (!checkContentLinkType(contentLinkType)) {
            Log.getAnalytics().warn("Cannot track EPG content click since content link type is invalid.")
            return
        }
        val additionalParameters: MutableMap<String, String?> = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false", "contentLink" to contentLink, "contentLinkType" to contentLinkType)
        if (!channelId.isNullOrBlank()) additionalParameters["channelId"] = channelId
        if (checkEpgId(epgId)) additionalParameters["epgId"] = epgId
        if (!epgMode.isNullOrBlank()) additionalParameters["epgMode"] = epgMode
        if (checkContentId(contentId)) additionalParameters["contentId"] = contentId
        fireEventInternal(eventName = "EPG Click", eventType = EventTypes.epg, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * The name is prefixed, so "Like" is sent as "Engagement Like"; the event is still sent when
     * both ids are missing, with only a warning.
     */
    @JvmOverloads
    fun trackEngagementEvent(eventName: String, contentID: String?, epgId: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track engagement")) return
        if (eventName.isBlank()) {
            Log.getAnalytics().warn("Cannot track engagement event since eventName is invalid.")
            return
        }
        var hasParam = false
        val additionalParameters: MutableMap<String, String?> = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false")
        if (checkContentId(contentID)) {
            additionalParameters["contentId"] = contentID!!
            hasParam = true
        }
        if (checkEpgId(epgId)) {
            additionalParameters["epgId"] = epgId!!
            hasParam = true
        }
        if (!hasParam) Log.getAnalytics().warn("Tracking engagement event without contentId or epgId.")
        fireEventInternal(eventName =  "Engagement $eventName", eventType = EventTypes.engagement, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * The name is prefixed, so "Share" is sent as "Custom Share"; only an exact empty string is
     * rejected.
     */
    @JvmOverloads
    fun trackEvent(eventName: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), hasEndDatetime: Boolean = false) {
        if (!checkState("track custom event")) return
        if (eventName == "") {
            Log.getAnalytics().warn("Cannot track custom event since no eventName has been supplied.")
            return
        }
        fireEventInternal(eventName = "Custom $eventName", eventType = EventTypes.custom, dimensionsInternal = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false"), dimensionsUser = dimensions, metrics = metrics, hasEndDatetime = hasEndDatetime)
    }

    /**
     * Exit and launch send the app name as "paExtAppName" and differ only in the event name.
     */
    @JvmOverloads
    fun trackExternalAppExit(appName: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track external application exit")) return
        if (appName == "") {
            Log.getAnalytics().warn("Cannot track external application exit since no appName has been supplied.")
            return
        }
        fireEventInternal(eventName = "External Application Exit", eventType = EventTypes.externalApplication, dimensionsInternal = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false", "paExtAppName" to appName), dimensionsUser = dimensions, metrics = metrics)
    }

    @JvmOverloads
    fun trackExternalAppLaunch(appName: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track external application launch")) return
        if (appName == "") {
            Log.getAnalytics().warn("Cannot track external application launch since no appName has been supplied.")
            return
        }
        fireEventInternal(eventName = "External Application Launch", eventType = EventTypes.externalApplication, dimensionsInternal = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false", "paExtAppName" to appName), dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * The screen name is stored before firing, so this event and every later one carry the new
     * page as paPage; a blank name leaves the stored screen unchanged. The route fields are always
     * sent empty.
     */
    @JvmOverloads
    fun trackNavByName(screenName: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (checkState("track navigation")) {
            if (screenName.isBlank()) {
                Log.getAnalytics().warn("Cannot track navigation since page has not been supplied.")
                return
            }
            this.screenName = screenName
            fireEventInternal(eventName = "paNavigation", eventType = EventTypes.navigation, dimensionsInternal = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false", "paRoute" to "", "paRouteDomain" to "", "paFullRoute" to "", "paReferrer" to ""), dimensionsUser = dimensions, metrics = metrics, hasEndDatetime = true)
        }
    }

    /**
     * The link is validated here; the type may be null, and buildContentLinkDimensions then
     * defaults it to contentId.
     */
    @JvmOverloads
    fun trackPlay(contentLink: String, contentLinkType: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        if (!checkState("track play")) return
        if (!checkContentLink(contentLink)) {
            Log.getAnalytics().warn("Cannot track play since contentLink is invalid.")
            return
        }
        handlePlayerEvent(eventName = "Content Play", contentLink = contentLink, contentLinkType = contentLinkType, dimensions = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
    }

    /**
     * Has no state check of its own; trackPlay does it for each item, so a channel id and an epg
     * id produce two separate play events.
     */
    @JvmOverloads
    fun trackPlayEPG(channelId: String? = null, epgId: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        val contentLinks = mutableListOf<Pair<String?, String>>()
        contentLinks.add(Pair(channelId, "channelId"))
        contentLinks.add(Pair(epgId, "epgId"))
        trackPlayItems(contentLinks = contentLinks, dimensions = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
    }

    /**
     * Each non-blank argument becomes its own "Content Play", with the argument's name as the link
     * type. contentId "m1" and seriesId "s9" give two events: link m1 with type contentId, and
     * link s9 with type seriesId.
     */
    @JvmOverloads
    fun trackPlayVOD(contentId: String, movieGroupTitle: String? = null, movieGroupId: String? = null, seriesSeasonTitle: String? = null, seriesSeasonId: String? = null, seriesTitle: String? = null, seriesId: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        val contentLinks = mutableListOf<Pair<String?, String>>()
        contentLinks.add(Pair(contentId, "contentId"))
        contentLinks.add(Pair(movieGroupTitle, "movieGroupTitle"))
        contentLinks.add(Pair(movieGroupId, "movieGroupId"))
        contentLinks.add(Pair(seriesSeasonTitle, "seriesSeasonTitle"))
        contentLinks.add(Pair(seriesSeasonId, "seriesSeasonId"))
        contentLinks.add(Pair(seriesTitle, "seriesTitle"))
        contentLinks.add(Pair(seriesId, "seriesId"))
        trackPlayItems(contentLinks = contentLinks, dimensions = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
    }

    /**
     * The name is built before the checks but is used only when they pass; "pause" is sent as
     * "Content Play pause" with no content link.
     */
    @JvmOverloads
    fun trackPlayerInteraction(eventName: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        val interactionEventName = "Content Play $eventName"
        if (!checkState("track player interaction")) return
        if (eventName == "") {
            Log.getAnalytics().warn("Cannot track player interaction since no interaction name has been supplied.")
            return
        }
        handlePlayerEvent(eventName = interactionEventName, contentLink = null, contentLinkType = null, dimensions = dimensions, metrics = metrics, videoAdapterIdentifier = videoAdapterIdentifier)
    }

    /**
     * An empty section becomes "Search" and a negative order becomes 0 before validation, so those
     * two never cause a rejection, while column, row and link are still checked. Without a query
     * of its own, the last stored query is used, or "" when none was stored.
     */
    @JvmOverloads
    fun trackSearchClick(section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String, contentLinkType: String? = null, searchQuery: String? = null, dimensions: Map<String, String?>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        var section = section
        var sectionOrder = sectionOrder
        if (section == "") {
            section = "Search"
        }
        if (!checkCoordinate(sectionOrder)) {
            sectionOrder = 0
        }
        if (!checkState("track search click")) return
        if (!checkSectionCoordinates(section, sectionOrder, column, row, contentLink, "search click")) return
        var query = searchQuery
        if (query == null || query == "") {
            query = this.searchQuery
        }
        val additionalParameters = buildSectionPlacementDimensions(paIsBounce = false, paIgnoreSession = false, section = section, sectionOrder = sectionOrder, column = column, row = row, contentLink = contentLink, contentLinkType = contentLinkType)
        additionalParameters["query"] = query
        fireEventInternal(eventName = "Search Result Click", eventType = EventTypes.search, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * The query is stored only after it passes the check; later search clicks and results without
     * a query of their own reuse it.
     */
    @JvmOverloads
    fun trackSearchQuery(searchQuery: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track search query")) return
        if (searchQuery == "") {
            Log.getAnalytics().warn("Cannot track search query since no searchQuery has been supplied.")
            return
        }
        this.searchQuery = searchQuery
        fireEventInternal(eventName = "Search Query", eventType = EventTypes.search, dimensionsInternal = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false", "query" to this.searchQuery), dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * A count of 0 is accepted; a query passed here is sent but not stored for later calls.
     */
    @JvmOverloads
    fun trackSearchResult(resultCount: Int, searchQuery: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track search result")) return
        if (resultCount < 0) {
            Log.getAnalytics().warn("Cannot track search result since resultCount is invalid.")
            return
        }
        val query = if (searchQuery == null || searchQuery == "") {
            this.searchQuery
        } else {
            searchQuery
        }
        fireEventInternal(eventName = "Search Results", eventType = EventTypes.search, dimensionsInternal = mutableMapOf("paIsBounce" to "true", "paIgnoreSession" to "false", "query" to query, "resultCount" to "$resultCount"), dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Only an exact empty section is rejected, so a name of spaces passes here although
     * checkSectionCoordinates would reject it.
     */
    @JvmOverloads
    fun trackSectionHidden(section: String, sectionOrder: Int, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track section hidden")) return
        if (section == "") {
            Log.getAnalytics().warn("Cannot track section hidden since no section has been supplied.")
            return
        }
        if (!checkCoordinate(sectionOrder)) {
            Log.getAnalytics().warn("Cannot track section hidden since sectionOrder is invalid.")
            return
        }
        fireEventInternal(eventName = "Section Hidden", eventType = EventTypes.section, dimensionsInternal = mutableMapOf("paIsBounce" to "true", "paIgnoreSession" to "false", "section" to section, "sectionOrder" to "$sectionOrder"), dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Uses the same checks and dimensions as trackSectionHidden; only the event name differs.
     */
    @JvmOverloads
    fun trackSectionVisible(section: String, sectionOrder: Int, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = mutableMapOf()) {
        if (!checkState("track section visible")) return
        if (section == "") {
            Log.getAnalytics().warn("Cannot track section visible since no section has been supplied.")
            return
        }
        if (!checkCoordinate(sectionOrder)) {
            Log.getAnalytics().warn("Cannot track section visible since sectionOrder is invalid.")
            return
        }
        fireEventInternal(eventName = "Section Visible", eventType = EventTypes.section, dimensionsInternal = mutableMapOf("paIsBounce" to "true", "paIgnoreSession" to "false", "section" to section, "sectionOrder" to "$sectionOrder"), dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Unlike selection, creation sends paIgnoreSession "false" and changes neither the stored
     * identity nor the session.
     */
    @JvmOverloads
    fun userProfileCreated(profileId: String, profileType: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = hashMapOf()) {
        if (!checkState("create user profile")) return
        if (profileId.isBlank()) {
            Log.getAnalytics().warn("Cannot create user profile since profileId is unset.")
            return
        }
        val additionalParameters = getUserProfileDimensions(profileId, profileType, false)
        fireEventInternal(eventName = "User Profile Created", eventType = EventTypes.userProfile, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * No profile type is sent and paIgnoreSession is "false"; the stored profile id is not cleared
     * even when it matches the deleted one.
     */
    @JvmOverloads
    fun userProfileDeleted(profileId: String, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = hashMapOf()) {
        if (!checkState("delete user profile")) return
        if (profileId.isBlank()) {
            Log.getAnalytics().warn("Cannot delete user profile since profileId is unset.")
            return
        }
        val additionalParameters = getUserProfileDimensions(profileId)
        fireEventInternal(eventName = "User Profile Deleted", eventType = EventTypes.userProfile, dimensionsInternal = additionalParameters, dimensionsUser = dimensions, metrics = metrics)
    }

    /**
     * Keeps the current user id, or stores "" when there is none, which getUserId later treats as
     * absent; the user is marked Registered and a new session is started with the new profile.
     */
    @JvmOverloads
    fun userProfileSelected(profileId: String, profileType: String? = null, dimensions: Map<String, String?>? = null, metrics : Map<String, Double> = hashMapOf()) {
        if (!checkState("select user profile")) return
        if (profileId.isBlank()) {
            Log.getAnalytics().warn("Cannot select user profile since profileId is unset.")
            return
        }
        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)
        setAuthenticatedUserOptions(getUserId() ?: "", profileId)
        newSession()
    }
}
