package app.cast

/** VideoErrorDialog's restart lambda, VideoErrorDialogLambda, under the name VideoErrorDialog uses. */
typealias VideoErrorRestart = VideoErrorDialogLambda

/** The error dialog, ComposableWrapper, under the name VideoErrorDialog uses. */
typealias ComposeDialog = ComposableWrapper
