/*
 * Data event that carries a single asset and is typed as a ClearCacheEvent.
 */
package app.search

import app1001.common.domain.model.Asset

data class FetchFullAsset(val asset: Asset) : ClearCacheEvent
