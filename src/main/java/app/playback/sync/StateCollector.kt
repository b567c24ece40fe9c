/*
 * Collector whose mode i chooses how an emitted value changes shared controller state: the ad
 * schedule, the marker history, source handling, or state recomputed from current time and status.
 * One class serves several flows, so each instance must get the mode matching its flow's value
 * type, or the casts fail.
 */
package app.playback.sync

import dialogs.DialogHost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import schedule.AdTiming
import timeline.NoRange
import timeline.PlayerStatus
import timeline.PositionRange
import timeline.SecondsRange
import timeline.TimeRange
import java.util.Objects

/**
 * Collector shared by the [ClearCacheEvent] coroutines; [i] selects which flow's values it handles.
 */
class StateCollector(
    val controller: ClearCacheEvent,
    val i: Int)
    : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) :Unit{
        when (i) {
            0 -> {
                // Removes the scheduled ads whose position lies in the emitted range
                val state = value as TimeRange
                val range = when (state) {
                    is PositionRange -> Pair(state.start.seconds, state.end.seconds)
                    is SecondsRange -> Pair(state.start, state.end)
                    // NoRange leaves the schedule untouched.
                    NoRange -> return
                }
                val lower = range.first.toDouble()
                val upper = range.second.toDouble()
                val tracker = controller.scheduleState
                val manager = controller.durationState
                val currentDuration = manager.value as Double?
                if (lower >= upper) return
                val schedule = tracker.schedule
                val items = schedule.entries.flow.value as Iterable<*>
                // Entries to drop are gathered first and removed afterwards, so the schedule is
                // not changed while its entries are being read.
                val removable = items.filter {
                    val entry = it as Entry
                    if (entry.ad.consumed) return@filter false
                    val position = AdTiming.positionOf(entry.ad, currentDuration)?.toDouble() ?: return@filter false
                    // The range is half-open: for 30..60 an ad at 30 is removed and one at 60 is
                    // kept; consumed ads and ads with no resolvable position are always kept.
                    position >= lower && position < upper
                }
                for (item in removable) {
                    val entry = item as Entry
                    Objects.toString(entry.ad)
                    // Each entry is marked DESTROYED, then removed, then reported to the listener,
                    // in that order.
                    entry.updateStatus(ItemStatus.DESTROYED)
                    schedule.remove(entry)
                    tracker.listener.onRemoved(entry)
                }
            }
            1 -> {
                // Records the new duration (-1 when unknown) as a marker
                val duration = value as Double?
                val schedule = controller.adSchedule
                val position = duration?.toDouble() ?: -1.0
                val marker = schedule.currentMarker
                marker.position = position
                schedule.markerHistory.update { it + marker }
            }
            2 -> {

                controller.handleSourceChange()
            }
            else -> {
                val active = DialogHost.isActive((controller.player.playbackState.status.flow.value as PlayerStatus))
                val doubleValue = (controller.player.playbackState.time.flow.value as Number).toDouble()
                val job = controller.pendingJob
                // A null pending job counts as finished, so the flag is true only while a dialog
                // is active or the job is still running.
                val flag = active || (job != null && !job.isCompleted)
                controller.updateState(doubleValue, flag, flag)
            }
        }

    }
}
