package schedule

/** The guide's schedule: its days, the selected one and the range its date picker offers. */
typealias ScheduleState = app.cast.ui.ProgramGuideState
