/*
 * Follows content access for arg from contentRepository and, on each successful emission, records
 * in appUiState whether the user is entitled and clears showExpiredGracePeriodAlert; errors are
 * logged and every other event kind is ignored.
 */
package app.main.actions

import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Collects the content access updates for the given argument.
 */
suspend fun MainViewModel.collectContentAccess(arg: String) {
    contentRepository.observe(arg)
        .safe()
        .collect(object : FlowCollectorWithOffset<ContentAccess, Unit> {
            override suspend fun emit(value: ExpansionBaseItem<ContentAccess, Unit?>) {
                when (value) {
                    is ExpansionError -> {
                        // The error payload is carried in offset and passed to Timber as the
                        // throwable.
                        Timber.tag(TAG).e(value.offset, "Error subscription change: ${value.offset}")
                    }

                    is ErrorOnManuallyCancelEnabled -> {}
                    is ContentAccessReload -> {}
                    is ResourceEvent -> {}
                    is ResourceState -> {}
                    is Loading -> {}
                    is ExpansionSuccess<ContentAccess?> -> {
                        Timber.tag(TAG).i("User entitled to play content = ${value.offset?.isEntitled}")

                        // A null offset or a null isEntitled gives false, so entitlement is set
                        // only on an explicit true.
                        appUiState.update {
                            it.copy(
                                showExpiredGracePeriodAlert = null,
                                isUserEntitled = value.offset?.isEntitled == true
                            )
                        }
                    }
                }
            }
        })
}
