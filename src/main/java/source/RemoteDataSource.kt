/*
 * Declares an empty interface for remote data sources, with no members.
 */
package source

interface RemoteDataSource
