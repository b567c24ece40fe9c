// Compose runtime: rememberComposableLambda(key, tracked, block) called in compiled form, the composer passed last.
@file:JvmName("RememberComposableLambdaJoin")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    joins.callComposable(composer) { rememberComposableLambda(key, tracked, block) }
