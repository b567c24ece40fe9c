package app.lambda

import analytics.EventBuilder
import app1001.common.domain.model.Episode

/** An analytics event of a details page, by kind: 1 is an episode played ("episode_play", with its id and title). */
fun PlayerEventContinuation(episode: Episode, kind: Int): (Any?) -> Any? = { builder ->
    if (kind == 1) {
        val event = builder as EventBuilder
        event.name = "episode_play"
        event.put("episode_id", episode.id)
        event.put("episode_title", episode.title)
    }
    Unit
}
