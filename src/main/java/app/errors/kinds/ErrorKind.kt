package app.errors.kinds

/** The kinds of error an API reports: wrong use, or a feature not supported where it was asked for. */
enum class ErrorKind {
    IncorrectApiUsage,
    FeatureContextuallyUnsupported
}
