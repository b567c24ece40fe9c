package app.di

import app.main.actions.MainActivityState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.subscription.PremiumContentType
import mobile.app.Mobile1001Activity
import resources.StringResourceProvider

/* The names the cast loader reads, over what the app has. */

/** The app's configuration as the main state holds it. */
val MainActivityState.configuration: MikaConfigurationResponse get() = mikaConfig



val Mobile1001Activity.stringResourceProvider: StringResourceProvider get() = StringResourceProvider(this)
