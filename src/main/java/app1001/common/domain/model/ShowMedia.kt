package app1001.common.domain.model

/** What plays an episode of a show: the episode. */
@Suppress("UNUSED_PARAMETER")
fun createMedia(show: Show, episode: Episode): Media = EpisodeMedia(episode)
