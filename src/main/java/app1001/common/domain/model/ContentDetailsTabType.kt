package app1001.common.domain.model

/**
 * The tabs under a details page's header, by position: the details tabs draw those from
 * RELATED_CONTENT_TYPE on (ContentScreenLambda's tab row matches them by ordinal 1 and 2).
 */
enum class ContentDetailsTabType {
    // The first position, which no tab row draws; its name is not told by the code.
    EPISODES_TYPE,
    RELATED_CONTENT_TYPE,
    ACTORS_TYPE,
    PERSONNEL_TYPE,
}
