package app1001.common.feature.contentdetail.program

/** What the programme page sends its view model. */
sealed interface ProgramDetailEvent {
    /** The page is shown (again, for another tab): load the programme. */
    object StateUpdated : ProgramDetailEvent

    object FavoriteClicked : ProgramDetailEvent
}
