package app.lambda

/** The splash screens' restart lambda: kinds 4 and 5 of the merged app.ui.components.MultiActionLambda. */
typealias MultiActionLambda4 = app.ui.components.MultiActionLambda
