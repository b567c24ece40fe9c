/*
 * Reads stored credentials and, when a telecom is set, fills the telecom activation state with
 * that telecom, two icons from mikaConfig and the last two characters of the mobile number.
 * Eligible accounts are always enabled. Accounts in the grace period are enabled at the SUCCESS
 * step only when the repository says the alert should still be shown. Other statuses leave the
 * state unchanged.
 */
package app.main.actions

import android.annotation.SuppressLint
import app1001.common.domain.model.subscription.EligibilityStatus
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.common.domain.model.telecoms.TelecomsActivationStep
import kotlinx.coroutines.flow.update

@SuppressLint("CheckResult")
internal suspend fun MainViewModel.telecomEligibilityCheck() {
    accountRepository.loadCredentials().onSuccess { credentials ->
        val telecom = credentials.telecom
        if (!telecom.isNullOrEmpty()) {
            // takeLast keeps at most two characters; for example, a number ending in 47 gives 47.
            val mobileNumber = credentials.mobileNumber.takeLast(2)
            // The first icon is looked up by a fixed key and the second by the lowercase telecom
            // name; missing keys give null entries.
            val icons = listOf(
                appUiState.value.mikaConfig!!.subscription.subscriptionPackages.icons["1001"],
                appUiState.value.mikaConfig!!.subscription.subscriptionPackages.icons[telecom.lowercase()]
            )
            when (credentials.telecomEligibilityStatus) {
                EligibilityStatus.Eligible -> {
                    telecomsActivationState.update {
                        it.copy(
                            isEnabled = true,
                            telecom = telecom,
                            icons = ArrayList(icons),
                            mobileNumber = mobileNumber
                        )
                    }
                    return@onSuccess
                }

                EligibilityStatus.GracePeriod -> {
                    if (accountRepository.shouldShowGracePeriodAlert(telecom)) {
                        telecomsActivationState.update {
                            it.copy(
                                isEnabled = true,
                                step = TelecomsActivationStep.SUCCESS,
                                telecom = telecom,
                                icons = ArrayList(icons),
                                mobileNumber = mobileNumber
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
