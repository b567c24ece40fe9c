package tracking

import app1001.analytics.Analytics
import app1001.common.domain.model.Program

/** The guide's analytics: a programme opened from [source] (e.g. "EPG"). */
object ProgramEvents {
    fun log(source: String, program: Program) = Analytics.tracker().logEvent {
        name = "program_clicked"
        put("source", source)
        put("program_id", program.id)
        put("program_title", program.title)
    }
}

/** The app's analytics tracker, as the merged lambdas fetch it. */
object Trackers {
    fun get(): Any = Analytics.tracker()
}
