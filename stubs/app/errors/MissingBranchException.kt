// Kotlin: the NoWhenBranchMatchedException a when over a sealed type throws for a value it does not list.
package app.errors

typealias MissingBranchException = kotlin.NoWhenBranchMatchedException
