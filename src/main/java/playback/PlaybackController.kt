package playback

/** Where a play request goes: the view model's access check (app.di.EventForwarder kind 1, CheckSubscriptionStatusAndNavigate). */
typealias PlaybackController = app.di.EventForwarder
