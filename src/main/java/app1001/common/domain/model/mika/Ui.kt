package app1001.common.domain.model.mika

/** The configuration's CMS entries, by the name the content loaders use. */
typealias Ui = MikaConfigurationResponse.Ui
