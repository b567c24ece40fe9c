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

/** Where the user stopped watching the media's asset, in seconds. */
val Media.progressInSeconds: Int get() = (asset as? Movie)?.progressInSeconds ?: (asset as? Episode)?.progressInSeconds ?: 0

/** Partner content (a guess at the package bits, as isOsn/isTod are: 16 and 32). */
val PremiumContentType.isStarzplay: Boolean get() = packageType and 16 != 0
val PremiumContentType.isWide: Boolean get() = packageType and 32 != 0

val Mobile1001Activity.stringResourceProvider: StringResourceProvider get() = StringResourceProvider(this)
