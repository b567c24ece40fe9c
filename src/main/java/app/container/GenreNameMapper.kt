package app.container

import app1001.common.domain.model.Genre

/**
 * Maps a genre to its name.
 */
object GenreNameMapper : (Genre) -> String {
    /**
     * Fits anywhere a (Genre) -> String function is expected.
     */
    override fun invoke(genre: Genre): String {
        return genre.name
    }
}
