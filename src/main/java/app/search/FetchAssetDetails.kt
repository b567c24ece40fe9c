/*
 * Looks up the full movie or show for a search hit and asks the view model to navigate to it.
 * execute branches on the asset's runtime type and wraps the matching repository flow in a
 * TransformFlow and a FlowOperator. It then takes the first emitted value, casts it back to the
 * concrete type and sends it as a NavigateToAsset effect. Assets that are neither Movie nor Show
 * match no branch and send nothing.
 */
package app.search

import app.middleware.repository.FlowOperator
import app.middleware.repository.TransformFlow
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class FetchAssetDetails(
    private val asset: Asset,
    private val viewModel: SearchViewModel
) {
    suspend fun execute() {
        when (asset) {
            is Movie -> {
                val movieFlow = viewModel.movieRepository.observeMovie(asset.id)
                val mappedFlow = FlowOperator(
                    TransformFlow(movieFlow) { flow ->
                        flow.map { it } // observeMovie gives the merged movie itself
                    },
                    4
                )
                // first() suspends until the flow emits once, then stops collecting; the cast
                // throws ClassCastException if that value is not a Movie.
                val movie = mappedFlow.first() as Movie
                viewModel.sendEffect(NavigateToAsset(movie))
            }
            is Show -> {
                val showFlow = viewModel.showRepository.observeFavoriteShow(asset.id)
                val mappedFlow = FlowOperator(
                    TransformFlow(showFlow) { flow ->
                        flow.map { it } // observeFavoriteShow gives the show itself
                    },
                    4
                )
                // As in the Movie branch, only the first emission is used and a non-Show value
                // makes the cast throw.
                val show = mappedFlow.first() as Show
                viewModel.sendEffect(NavigateToAsset(show))
            }
        }
    }
}
