/*
 * Reports playback progress for one content item to the service, wrapped in runCatchingWithLog.
 */
package app.account

import app1001.common.domain.model.continueWatching.ContinueWatchingBody

class ContinueWatchingCoroutine(
        private val position: Int,
        private val duration: Int,
        private val contentId: String,
        private val repository: MiddlewareApi) {

    suspend operator fun invoke() {
        runCatchingWithLog {
            // Past 90% the whole duration is reported as watched
            val completed =
                    if (position / duration.toFloat() > 0.9f)
                        duration
                    else
                        position
            // The progress is sent as a string.
            val body = ContinueWatchingBody(contentId, completed.toString())
            repository.service().continueWatching(body)

        }
    }


}
