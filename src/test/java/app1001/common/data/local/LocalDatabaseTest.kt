/*
 * Writes a movie row and an episode row through the DAO that the app's component graph provides,
 * then reads them back by id, by show and through the favourites flow. After that it unsets the
 * favourite and deletes every row.
 */
package app1001.common.data.local

import app.component.ComponentOwner
import app.di.AppComponent
import app1001.common.data.local.model.LocalAssetType
import app1001.common.data.local.model.UserLocalAssetEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    @Test
    fun userRowsWrittenThroughTheGraphReadBack() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent
        val dao = (component.databaseProvider.get() as LocalDatabase).localAssetDao()
        val movie = UserLocalAssetEntity("m1", LocalAssetType.MOVIE, isFavorite = true, isWatched = true)
        // The episode carries showId "s1", which getWatchedEpisodesUser matches on, so only this
        // row comes back for that show.
        val episode = UserLocalAssetEntity("e1", LocalAssetType.EPISODE, showId = "s1", isWatched = true)
        dao.insertOrUpdateListUser(listOf(movie, episode))
        assertEquals(movie, dao.getMovieUser("m1"))
        assertEquals(listOf(episode), dao.getWatchedEpisodesUser("s1"))
        assertEquals(listOf(movie), dao.observeFavoritesUser().first())
        dao.insertOrUpdateUser(movie.copy(isFavorite = false))
        // The second write replaces the movie's row, so the favourites query for "m1" emits an
        // empty list.
        assertEquals(emptyList<UserLocalAssetEntity>(), dao.observeFavoriteUser("m1").first())
        dao.deleteAllUser()
        // Once the rows are deleted, the single-row lookup is expected to throw rather than return
        // a value.
        assertTrue(runCatching { dao.getEpisodeUser("e1") }.isFailure)
    }
}
