package schedule

/** The guide's event sink, which takes the day chosen in its date tabs. */
typealias ScheduleCallback = (Any?) -> Unit
