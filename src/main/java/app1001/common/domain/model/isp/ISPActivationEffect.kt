package app1001.common.domain.model.isp

/**
 * One-off results of a partner content activation, each handled once by the UI.
 */
sealed interface ISPActivationEffect {
    data object OnOsnActivationSuccess : ISPActivationEffect

    data object OnTodActivationSuccess : ISPActivationEffect

    /** The ISP's page opens, where the user activates the package through the ISP. */
    data class OnActivateViaIsp(val url: String) : ISPActivationEffect
}
