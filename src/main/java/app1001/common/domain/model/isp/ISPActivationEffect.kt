package app1001.common.domain.model.isp

/**
 * One-off results of a partner content activation, each handled once by the UI.
 */
sealed interface ISPActivationEffect {
    data object OnOsnActivationSuccess : ISPActivationEffect

    data object OnTodActivationSuccess : ISPActivationEffect
}
