package content

/** The screens' composable bodies (the about rows, kind 14; the subscription page, kind 18), in the merged ContentScreenLambda. */
typealias ScreenContent = app.screen.content.ContentScreenLambda
