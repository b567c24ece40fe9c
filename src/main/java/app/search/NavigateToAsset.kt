/*
 * Effect carrying the loaded movie or show that FetchAssetDetails passes to sendEffect.
 */
package app.search

import app1001.common.domain.model.MediaAsset

data class NavigateToAsset(val asset: MediaAsset) : AccountFetchContinuation
