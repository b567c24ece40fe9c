package app.settings.ui

import androidx.compose.runtime.MutableState

/** The confirm dialog's body (case 5) as ScreenContentLambda's kind 3 builds it, its confirm a plain Function1. */
@Suppress("UNCHECKED_CAST")
fun ScreenLambda(onConfirm: Function1<*, *>, onCancel: () -> Unit, first: MutableState<Any?>, second: MutableState<Any?>): ScreenLambda =
    ScreenLambda(onConfirm as (Any?) -> Unit, onCancel, first, second, 5)
