package schedulevm

/** The guide's view model, under the name its date picker gives it. */
typealias ScheduleViewModel = programguide.ProgramListViewModel
