/*
 * Exposes a repository item fetch as a cold flow that emits once per collector.
 */
package app.content.loader

import app.data.repository.ContentRepository
import kotlinx.coroutines.flow.flow

internal class ContentEmitter(
    val repository: ContentRepository,
) {
    fun observeItems(id: String, page: Int, filter: String) = flow {
        emit(repository.getItems(id, filter))
    }
}
