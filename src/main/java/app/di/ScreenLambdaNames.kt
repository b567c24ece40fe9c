package app.di

import app.player.PlayerEventHandler2

/** The play controller a screen plays through, by the name ScreenContentLambda kind 9 casts it to. */
typealias E_2 = playback.PlaybackController

/** A view-model action (ViewModelAction) over the view model's event function, as ScreenContentLambda kind 18 builds it. */
fun G_2(onEvent: Any?, kind: Int) = ViewModelAction(onEvent as PlayerEventHandler2, kind)
