/*
 * Reacts to an EventContext in one of two ways chosen by kind. Kind 0 copies a source error onto
 * the context's event record and reports it against the mapped context, and every other kind
 * stores a break's time under its mapped id and, for VMAP breaks, requests more context. The
 * source, payload and kind are fixed at construction, and invoke receives the context at call
 * time.
 */
package app.events

import callbacks.ActionListener
import context.ContextEntry
import context.ContextType
import errors.ErrorDetails
import errors.StackInfo
import mapping.ContextMapper
import playerevents.GetAssetHistoryContinuation
import playerevents.SourceEvent
import playerevents.TimeEvent
import records.EventRecord
import session.EventContext
import sources.BreakSource
import sources.ContextSource
import ui.compose.components.PlayerAnalyticsEvent
import util.TimeMath

class EventHandler(
    val scope: PlayerAnalyticsEvent,
    val target: ContextSource,
    val payload: GetAssetHistoryContinuation,
    val kind: Int,
) : ActionListener {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val context = arg as EventContext
                val contextData = ContextMapper.map(target)
                val sourceEvent = payload as SourceEvent
                val code = sourceEvent.code
                // When the context has no record, a fresh EventRecord is filled and reported
                // instead.
                val record = context.record ?: EventRecord()
                val entry = record.entry
                // Only stamp the time when the record's entry belongs to the mapped context
                if (entry.id != null && contextData.entries.any { it.id == entry.id }) {
                    val time = context.currentTime()
                    record.eventTime = time
                    // The offset is computed by TimeMath from the current time and the entry's
                    // time offset.
                    record.offset = TimeMath.offset(time, entry.timeOffset)
                }
                // A null message is reported as an empty string.
                val message = sourceEvent.message ?: ""
                val stackInfo = StackInfo()
                val errorDetails = ErrorDetails(code, message, stackInfo)
                val severity = errorDetails.severity
                ErrorDetails(code, message, stackInfo, errorDetails.data, severity)
                record.errorCode = code
                record.errorMessage = message
                record.errorSeverity = severity
                val eventTime = record.eventTime
                // A record whose event time was never set is reported with 0.
                context.report(contextData, record, eventTime ?: 0L)
            }
            else -> {
                val context = arg as EventContext
                val contextData = ContextMapper.mapBreak(target as BreakSource)
                val time = (payload as TimeEvent).time
                // The break's time is stored under its mapped id before any VMAP request.
                context.timesById.put(contextData.id, time)
                if (contextData.type == ContextType.VMAP) {
                    // Only VMAP breaks request further context, with null as the second argument.
                    context.requestContext(contextData, null)
                }
            }
        }
        return Unit
    }
}
