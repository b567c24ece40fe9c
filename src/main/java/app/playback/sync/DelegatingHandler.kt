/*
 * Bound callable whose single invoke dispatches on i, casting the bound receiver and argument to
 * the types each branch expects before calling into a controller, view model, surface or ad
 * binding. Several indices share one branch, such as 0 and 3 or 19, 21, 24 and 26. Every branch
 * returns Unit except 28, which returns true, and any index not listed, negatives included, falls
 * into the ad click branch.
 */
package app.playback.sync

import adinfo.AdLookup
import ads.AdEvent
import adstate.AdAction
import adstate.AdHolder
import analytics.AnalyticsTarget
import androidx.lifecycle.viewModelScope
import app.core.ResizeTask
import com.bitmovin.player.api.advertising.AdvertisingConfig
import kotlinx.coroutines.launch
import loading.LoadEvent
import loading.LoadJob
import loading.LoadViewModel
import messages.UI
import playercontrol.AdBinding
import playercontrol.PlayerController
import playercontrol.ResultValue
import playerevents.QualityChangeEvent
import playerevents.SourceLoaded
import playerevents.VideoSizeChangedEvent
import playerevents.ViewEvent
import playerevents.AdClickEvent
import results.ResultEvent
import results.ResultJob
import results.ResultViewModel
import sources.SourceEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bound function reference; [i] selects the target method called on the receiver.
 */
class DelegatingHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val i: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, boundReceiver, name, signature), wd.k_2 {
        override fun invoke(p0: Any?): Any? {
            when(i){
                0, 3 -> {
                    // The cast only checks the type: a null or non-ViewEvent argument throws
                    // ClassCastException before onViewEvent runs, and the event itself is not
                    // forwarded.
                    val p0 = p0 as ViewEvent
                    (receiver as ClearCacheEvent).onViewEvent()
                }
                1, 4 ->{
                    val p0 = p0 as QualityChangeEvent
                    (receiver as ClearCacheEvent).onQualityChange()
                }
                2, 5 -> {
                    (receiver as ClearCacheEvent).onReady()
                }
                6, 8->{
                    (receiver as ConfigRequest).onPlaybackStart()
                }
                7,9 ->{
                   val r =(receiver as ConfigRequest)
                    // With no active session nothing happens; otherwise the session's handle is
                    // released before PlayerAnalyticsEvent is sent on the event sink.
                    r.activeSession?.also {
                        (it.handle.get().release())
                        r.eventSink.send(PlayerAnalyticsEvent)
                    }
                }
                10, 12 ->{
                    with(receiver as VideoSurface){
                        layout.post(ResizeTask(true,this))
                    }
                }
                11, 13->{
                    with(receiver as VideoSurface){
                        val p0 = p0 as VideoSizeChangedEvent
                        // Applies the aspect ratio carried by the size change to the layout
                        // directly, while cases 10 and 12 post a ResizeTask instead.
                        layout.setAspectRatio(p0.aspectRatio)
                    }
                }
                14 -> {
                    // The nullable cast lets a null Throwable through to a.
                    val e = p0 as Throwable?
                    (receiver as Se.l0_2).a(e)
                }
                15->{
                    val event = p0 as LoadEvent
                    with(receiver as LoadViewModel) {
                        if (event is LoadEvent) {
                            // State is reset before the LoadJob starts, and launching in
                            // viewModelScope ties the job to the view model, which cancels it when
                            // cleared.
                            resetState()
                            viewModelScope.launch(block = LoadJob(this,event.primary,event.secondary,event.extra,null))
                        }
                    }
                }
                16->{
                    val event = p0 as ResultEvent
                    with(receiver as ResultViewModel) {
                        if(event is ResultEvent){
                            resetState()
                            viewModelScope.launch(block = ResultJob(this,event.payload,null))
                        }
                    }
                }
                17->{
                    with(receiver as Continuation<ResultValue>){
                        val p0 = p0 as ResultValue
                        // Resumes the waiting coroutine with the result; a second resume on the
                        // same continuation would throw IllegalStateException.
                        resume(p0)
                    }
                }

                18, 23 -> {
                    // A loaded source starts playback at once; the event's contents are not used.
                    val event = p0 as SourceLoaded
                    (receiver as PlayerController).player.play()
                }
                19, 21, 24, 26->{
                    val e = p0 as SourceEvent
                    (receiver as PlayerController).onSourceEvent(e)
                }
                20, 25->{
                    (receiver as PlayerController).onPlay()
                }
                22, 27->{
                        (receiver as PlayerController).onPause()
                }
                28 ->{
                   val adEvent = p0 as AdLookup
                    (receiver as androidx.core.view.i_2)
                    AdvertisingConfig.CREATOR
                    return true
                }
                else->{
                    val event = p0 as AdEvent
                    with(receiver as AdBinding){
                        // Both references are read with get(); if either yields null the click is
                        // dropped without logging.
                        val adHolder = holderRef.get() as AdHolder?
                        if (adHolder != null) {
                            val analytics = analyticsRef.get() as AnalyticsTarget?
                            if (analytics != null) {
                                val current = adHolder.currentAd
                                // With no current ad the left side is null, so the click counts as
                                // active only if the event id is null too; e.g. current ad a1 and
                                // event id a2 gives the inactive-ad message.
                                val isActive = (if (current != null) current.getId() else null) == event.getId()
                                if (!isActive) {
                                    UI.highlighted(analytics, "Clicked ad " + event.getId() + " is not active")
                                } else {
                                    // An active click is dispatched as an AdAction to the holder
                                    // before its click info is tracked.
                                    adHolder.dispatch(AdAction(event))
                                    analytics.track(AdClickEvent(event.clickInfo()))
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }
    }
