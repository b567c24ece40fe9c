// Compose foundation's border path draws: kinds 14 and 15 of the merged app.lambda.MultiActionLambda.
package support

typealias OutlineDrawLambda = app.lambda.MultiActionLambda
