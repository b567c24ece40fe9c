// Compose runtime: updateChangedFlags, which the runtime keeps internal; compiled restart lambdas call it on $changed.
@file:JvmName("ChangedFlagsJoin")

package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = runtime.ComposeUpdates.updateChangedFlags(flags)
