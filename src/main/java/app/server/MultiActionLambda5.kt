package app.server

/** The splash video's view factory: kind 24 of the merged app.lambda.MultiActionLambda. */
typealias MultiActionLambda5 = app.lambda.MultiActionLambda
