package storage

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the four serializer-backed stores (primary, secondary, tertiary and fallback).
 */
class AuthTokenManager(
    val dispatcher: CoroutineDispatcher,
    val primaryStore: DataStore<*>,
    val secondaryStore: DataStore<*>,
    val tertiaryStore: DataStore<*>,
    val fallbackStore: DataStore<*>,
)
