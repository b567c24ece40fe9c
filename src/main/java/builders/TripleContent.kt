package builders

/**
 * The graph's builder content under the name AppNavGraph gives it: the first-commit ActionLambda (kind 9 registers
 * the search screen, kind 10 is the manage-subscription step).
 */
typealias TripleContent = app.ui.compose.ActionLambda
