package app.ui.actions

/** A bottom-bar entry's tap: AuthActionHandler's case 4 (sign-in for settings when signed out, else the tab). */
typealias AuthItemClickAction = AuthActionHandler

/** ScreenContentLambda kind 0's click (kind 6) on a category page: the screen's back, [back]. */
@Suppress("UNUSED_PARAMETER")
fun AuthActionHandler(kind: Int, back: () -> Unit, state: Any?): () -> Unit = back
