package app.playback

import app1001.common.domain.model.Media

/** Starts an activity for an intent (the Cast controls). */
typealias ActivityLauncher = (android.content.Intent) -> Unit

/** Plays a media item. */
typealias MediaPlayAction = (Media) -> Unit
