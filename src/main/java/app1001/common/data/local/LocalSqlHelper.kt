package app1001.common.data.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The database file behind LocalDatabaseImpl. Every table keeps the stored object as JSON in its
 * json column, beside the columns the DAOs filter on. Values always go in as arguments.
 */
class LocalSqlHelper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
    /** Bumped after every write, so each observed query runs again. */
    private val version = MutableStateFlow(0L)

    override fun onCreate(db: SQLiteDatabase) {
        ASSET_TABLES.forEach {
            db.execSQL("CREATE TABLE $it (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL)")
        }
        db.execSQL(
            "CREATE TABLE episodes_by_season (showId TEXT NOT NULL, seasonId TEXT NOT NULL, " +
                "isReverse TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (showId, seasonId, isReverse))"
        )
        db.execSQL(
            "CREATE TABLE content_page (query TEXT NOT NULL, pageOffset TEXT NOT NULL, " +
                "pageSize TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (query, pageOffset, pageSize))"
        )
        db.execSQL(
            "CREATE TABLE user_asset (id TEXT NOT NULL, assetType TEXT NOT NULL, showId TEXT NOT NULL, " +
                "isFavorite INTEGER NOT NULL, isWatched INTEGER NOT NULL, updatedAt INTEGER NOT NULL, " +
                "json TEXT NOT NULL, PRIMARY KEY (id, assetType))"
        )
        db.execSQL(
            "CREATE TABLE recommendation (id TEXT NOT NULL, submissionId TEXT NOT NULL, " +
                "assetFilter TEXT NOT NULL, language TEXT NOT NULL, json TEXT NOT NULL, " +
                "PRIMARY KEY (id, submissionId, assetFilter, language))"
        )
    }

    /** The tables are a cache of the backend and the user's records, so a new version starts empty. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        (ASSET_TABLES + listOf("episodes_by_season", "content_page", "user_asset", "recommendation")).forEach {
            db.execSQL("DROP TABLE IF EXISTS $it")
        }
        onCreate(db)
    }

    /** The json column of the rows that match, in the given order. */
    fun query(table: String, selection: String?, args: Array<String>?, orderBy: String? = null): List<String> =
        readableDatabase.query(table, arrayOf("json"), selection, args, null, null, orderBy).use { cursor ->
            buildList {
                while (cursor.moveToNext()) add(cursor.getString(0))
            }
        }

    /** Runs read on Dispatchers.IO now and again after each write. */
    fun <T> observe(read: () -> T): Flow<T> = version.map { read() }.flowOn(Dispatchers.IO)

    /** Runs block in one transaction on Dispatchers.IO, then lets the observers read again. */
    suspend fun write(block: SQLiteDatabase.() -> Unit) {
        withContext(Dispatchers.IO) {
            val db = writableDatabase
            db.beginTransaction()
            try {
                db.block()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        version.update { it + 1 }
    }

    companion object {
        const val NAME = "app1001.db"
        const val VERSION = 1
        val ASSET_TABLES = listOf("trailer", "movie", "episode", "show", "season")

        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        /** Inserts values, replacing the row with the same key. */
        fun SQLiteDatabase.replace(table: String, values: ContentValues) {
            insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        /** A top-level field of an encoded object as text; empty when the object has no such field. */
        fun JsonObject.key(name: String): String = (this[name] as? JsonPrimitive)?.content.orEmpty()
    }
}
