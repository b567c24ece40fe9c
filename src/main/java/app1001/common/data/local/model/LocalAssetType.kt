/*
 * Marks a user's locally stored asset record as movie or episode.
 */
package app1001.common.data.local.model

enum class LocalAssetType {
    MOVIE,
    EPISODE,
}
