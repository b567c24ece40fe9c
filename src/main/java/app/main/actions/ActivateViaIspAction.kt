/*
 * Checks whether ISP activation is ready for the ISP named by the current payment method and, only
 * on success, emits an activate effect carrying that result.
 */
package app.main.actions

import app1001.common.domain.model.isp.ISPActivationEffect

class ActivateViaIspAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        val ispName = viewModel.subscriptionState.value.paymentMethod?.ispName.orEmpty()

        viewModel.ispActivationUseCase.checkReady(ispName).onSuccess {
            viewModel.sendEffect(viewModel.ispActivationEffects, ISPActivationEffect.OnActivateViaIsp(it))
        }
    }
}
