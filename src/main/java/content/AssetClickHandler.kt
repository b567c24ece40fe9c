package content

/** A grid card's tap: the navigator that opens the asset's page. */
class AssetClickHandler(val source: app.ui.main.ComposableLambda)
