/*
 * Declares EpisodesBySeasonId, an empty class with no state or behaviour.
 */
package content

class EpisodesBySeasonId
