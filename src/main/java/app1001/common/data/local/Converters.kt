/*
 * Converts domain models to strings that Room can store in columns, and converts those strings
 * back, plus Calendar to and from a Long. Each fromX encoder writes JSON with the default kotlinx
 * Json instance, and the matching toX decoder reads it back, so each pair must agree on format and
 * element type. Most pairs catch exceptions, log them and substitute a value: the empty string
 * when writing; null, an empty list or a placeholder object when reading. A malformed stored value
 * therefore does not end the query. The asset and image list converters do not catch, so their
 * failures reach Room's caller.
 */
package app1001.common.data.local

import androidx.room.TypeConverter
import app1001.common.domain.model.Asset
import app1001.common.domain.model.CuePoint
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MpegStreamDetails
import app1001.common.domain.model.ParentalRating
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.subscription.PremiumContentType
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

@Serializable
object Converters {

    /**
     * No try/catch: an encoding exception propagates, and toAssetList below likewise lets decoding
     * errors escape.
     */
    @TypeConverter
    inline fun fromAssetList(list: List<Asset>): String = Json.encodeToString(list)

    @TypeConverter
    inline fun fromStreamingDetails(value: StreamDetails?): String = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    @TypeConverter
    inline fun fromMpegStreamingDetails(value: MpegStreamDetails?): String = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    @TypeConverter
    inline fun fromGenre(value: List<Genre?>?): String = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromTrailer(value: Trailer) = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromSeason(value: Season): String = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromList(value: List<Image>): String = Json.encodeToString(value)

    @TypeConverter
    inline fun fromPremiumContentType(value: PremiumContentType): String = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromMovie(value: Movie) = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromShow(value: Show): String = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromEpisode(value: Episode) = try {
        Json.encodeToString(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        ""
    }

    @TypeConverter
    inline fun fromEpisodeList(list: List<Episode>?): String {
        // A null list is stored as "[]", so toEpisodeList reads it back as an empty list, not
        // null.
        return if (list != null) {
            Json.encodeToString(ListSerializer(Episode.serializer()), list)
        } else {
            "[]"
        }
    }

    @TypeConverter
    inline fun fromStringList(list: List<String>?): String {
        // A null list is stored as the empty string, which toStringList cannot parse, so it
        // returns an empty list. Either way, null does not survive the round trip.
        return if (list != null) {
            Json.encodeToString(list)
        } else {
            ""
        }
    }

    @TypeConverter
    inline fun fromSeasonList(list: List<Season>?): String {
        return if (list != null) {
            Json.encodeToString(ListSerializer(Season.serializer()), list)
        } else {
            "[]"
        }
    }

    @TypeConverter
    inline fun fromCuePointList(list: List<CuePoint>?): String {
        return if (list != null) {
            Json.encodeToString(ListSerializer(CuePoint.serializer()), list)
        } else {
            "[]"
        }
    }

    @TypeConverter
    inline fun fromParentalRatingList(list: List<ParentalRating>?): String {
        return if (list != null) {
            Json.encodeToString(ListSerializer(ParentalRating.serializer()), list)
        } else {
            "[]"
        }
    }

    @TypeConverter
    inline fun calendarToDatestamp(calendar: Calendar) = calendar.timeInMillis

    @TypeConverter
    inline fun datestampToCalendar(value: Long) = Calendar.getInstance().apply {
        timeInMillis = value
    }

    @TypeConverter
    inline fun toAssetList(json: String): List<Asset> = Json.decodeFromString(json)

    @TypeConverter
    inline fun toStreamingDetails(value: String): StreamDetails? = try {
        Json.decodeFromString<StreamDetails?>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @TypeConverter
    inline fun toMpegStreamingDetails(value: String): MpegStreamDetails? = try {
        Json.decodeFromString<MpegStreamDetails?>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @TypeConverter
    inline fun toGenre(value: String) = try {
        Json.decodeFromString<List<Genre>>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        emptyList()
    }

    @TypeConverter
    inline fun toTrailer(value: String) = try {
        Json.decodeFromString<Trailer>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        // Placeholder trailer when the stored value can't be parsed
        Trailer(id = "dummy", externalId = "externalId", isWatched = false)
    }

    @TypeConverter
    inline fun toSeason(value: String) = try {
        Json.decodeFromString<Season>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        // A placeholder Season whose only argument is "dummy", returned so a bad value does not
        // stop the whole row from loading.
        Season("dummy")
    }

    @TypeConverter
    inline fun toImageList(value: String) = Json.decodeFromString<List<Image>>(value)

    @TypeConverter
    inline fun toPremiumContentType(value: String) = try {
        Json.decodeFromString<PremiumContentType>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        // Falls back to whatever PremiumContentType.free() builds, so a corrupt value is read as
        // that type.
        PremiumContentType.free()
    }

    @TypeConverter
    inline fun toMovie(value: String) = try {
        Json.decodeFromString<Movie>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        // As with toSeason, a placeholder built from "dummy" stands in for an unparsable movie.
        Movie("dummy")
    }

    @TypeConverter
    inline fun toShow(value: String) = try {
        Json.decodeFromString<Show>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        Show("dummy")
    }

    @TypeConverter
    inline fun toEpisode(value: String) = try {
        Json.decodeFromString<Episode>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d(e)
        // Placeholder episode when the stored value can't be parsed
        Episode(id = "dummy", isFavorite = false, externalId = "externalId", isWatched = false)
    }

    @TypeConverter
    inline fun toEpisodeList(value: String) = try {
        // Uses the same explicit Episode list serializer as fromEpisodeList, so both directions
        // share one element format. Failures are only printed, not sent to Timber, and give an
        // empty list.
        Json.decodeFromString(ListSerializer(Episode.serializer()), value)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    @TypeConverter
    inline fun toStringList(value: String) = try {
        // Also reached for the empty string written by fromStringList for a null list, and turns
        // it into an empty list.
        Json.decodeFromString<List<String>>(value)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    @TypeConverter
    inline fun toSeasonList(value: String) = try {
        Json.decodeFromString(ListSerializer(Season.serializer()), value)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    @TypeConverter
    inline fun toCuePointList(value: String) = try {
        Json.decodeFromString(ListSerializer(CuePoint.serializer()), value)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    @TypeConverter
    inline fun toParentalRatingList(value: String) = try {
        // Returns an empty list on failure, so callers cannot tell a corrupt value apart from a
        // list with no parental ratings.
        Json.decodeFromString(ListSerializer(ParentalRating.serializer()), value)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
