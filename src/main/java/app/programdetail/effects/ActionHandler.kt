package app.programdetail.effects

import androidx.compose.runtime.MutableState
import app1001.common.domain.model.Action

/** The details screens' handler of their action buttons: each button hands its action on. */
interface ActionHandler : (Action) -> Unit {
    fun onSubscribe() = invoke(Action.Subscribe)

    fun onPlay(action: Action) = invoke(action)

    fun onRestrictedPlay(action: Action.RestrictedContentPlay) = invoke(action)

    fun onWatchForFree(action: Action) = invoke(action)

    fun onShare(action: Action.Share) = invoke(action)

    fun onDownload(action: Action.Download) = invoke(action)

    /**
     * A favourite tap: handled, and [onFavoriteClicked] set, when the user may keep favourites;
     * otherwise [onSubscribeClicked] is set.
     */
    fun onFavorite(
        action: Action.Favorite,
        allowFavorite: Boolean,
        onFavoriteClicked: MutableState<Boolean>,
        onSubscribeClicked: MutableState<Boolean>,
    ) {
        if (allowFavorite) {
            invoke(action)
            onFavoriteClicked.value = true
        } else {
            onSubscribeClicked.value = true
        }
    }
}
