package screen

/** The screen's coroutine scope, which its buttons run their actions in. */
typealias ScreenScope = kotlinx.coroutines.CoroutineScope
