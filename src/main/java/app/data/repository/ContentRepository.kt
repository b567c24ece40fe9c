package app.data.repository

import app.mika.datasource.MikaRemoteDataSource
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Trailer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The catalogue look-ups the content use cases make, over the middleware's catalogue calls. */
class ContentRepository(private val remote: MikaRemoteDataSource) {
    /** The episode from the catalogue. */
    fun getEpisode(id: String): Flow<Episode> = flow { emit(remote.getAsset(id).getOrThrow() as Episode) }

    // Not on the jobs' paths yet; their calls are not written.
    fun getTrailer(id: String): Flow<Trailer> = notYet("getTrailer")

    suspend fun getUser(): Result<Any> = notYet("getUser")

    suspend fun sendAccount(email: String?): Result<Any> = notYet("sendAccount")

    suspend fun getCustomization(): Result<Any> = notYet("getCustomization")

    suspend fun getContent(id: String?): Result<Any> = notYet("getContent")

    suspend fun getItems(id: String, filter: String): Any = notYet("getItems")

    private fun notYet(name: String): Nothing = throw UnsupportedOperationException("ContentRepository.$name is not written yet")
}
