/*
 * Sends each program detail action to the matching callback or view model call. Favorite and Share
 * go ahead only when the login state reports a signed-in user; otherwise the login callback gets
 * false. Download, PlayTrailer, SeasonAndEpisode and ComingSoon lead to no call.
 */
package app.programdetail.ui

import android.content.Context
import androidx.compose.runtime.State
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.ContentProviderMetadata
import content.ContentType
import app.di.EventForwarder
import programdetail.ProgramDetailViewModel
import session.LoginState
import sharing.share

internal class ProgramActionHandler(
  private val onLoginRequired: (Boolean) -> Unit,
  private val onPlayMedia: EventForwarder,
  private val onSubscribe: () -> Unit,
  private val context: Context,
  private val onExternalPlay: (ContentProviderMetadata) -> Unit,
  private val onRestrictedPlay: (MediaAsset) -> Unit,
  private val stateFlow: State<LoginState>,
  private val viewModel: ProgramDetailViewModel
) : (Action) -> Unit {
  override fun invoke(action: Action) {
    when {
      action !is Action.Download -> when {
        action is Action.Favorite -> if (stateFlow.value.isLoggedIn) {
          // A favorite action with no asset does nothing; otherwise the asset's favorite flag is
          // flipped, so an asset that is a favorite is set to false.
          action.asset?.let { asset ->
            viewModel.setFavorite(asset, !asset.isFavorite())
          }
        } else {
          onLoginRequired.invoke(false)
        }

        action == Action.Login -> onLoginRequired.invoke(false)
        // The play asset is cast to Program and turned into media for the play forwarder.
        action is Action.Play -> onPlayMedia.invoke((action.asset as Program).createMedia())
        action == Action.Subscribe -> onSubscribe.invoke()
        action !is Action.PlayTrailer -> when {
          action is Action.Share -> if (stateFlow.value.isLoggedIn) {
            action.asset.share(context, ContentType.SERIES)
          } else {
            onLoginRequired.invoke(false)
          }

          action is Action.ExternalContentPlay -> onExternalPlay.invoke(action.type)
          // WatchForFree is the only action that asks for login with true.
          action == Action.WatchForFree -> onLoginRequired.invoke(true)
          action is Action.RestrictedContentPlay -> onRestrictedPlay.invoke(action.asset)
          action !is Action.SeasonAndEpisode -> action == Action.ComingSoon
        }
      }
    }
  }
}
