package app1001.common.domain.model.isp

/**
 * The partner content (OSN, TOD) activation sheets. externalUrl is where the provider's content
 * opens once activated.
 */
data class ISPActivationState(
    val showOsnContentBottomSheet: Boolean = false,
    val showTodContentBottomSheet: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val externalUrl: String? = null,
    // Whether the last activation or its clearing went through.
    val isActivated: Boolean = false,
    val isDeactivated: Boolean = false,
)
