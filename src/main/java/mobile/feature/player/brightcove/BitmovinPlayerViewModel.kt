package mobile.feature.player.brightcove

/**
 * The player activity's view model is the graph's player view model (ServiceProvider's case 1), whose
 * player session plays the media the activity was started with.
 */
typealias BitmovinPlayerViewModel = app.cast.PlayerViewModel
