package app.settings.ui

/** The confirm dialog's body (case 5) as ScreenContentLambda's kind 3 builds it, its confirm a plain Function1. */
@Suppress("UNCHECKED_CAST")
fun ScreenLambda(onConfirm: Function1<*, *>, onCancel: () -> Unit, first: X.W_2, second: X.W_2): ScreenLambda =
    ScreenLambda(onConfirm as (Any?) -> Unit, onCancel, first, second, 5)
