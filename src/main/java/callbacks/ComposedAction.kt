package callbacks

/**
 * The subscription link's actions as the graph names them: the first-commit MultiActionLambda. Kind 13
 * is the link's user check (the view model's event function, then back); kind 18 registers the link's
 * route with that check and the subscription step.
 */
typealias ComposedAction = app.lambda.MultiActionLambda
