// Compose compiler: the static $stable field it writes on each class it compiles, read as compiled code reads it.
package app.di

import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.login.App1001CustomEnv

private fun stability(type: Class<*>): Int = type.getField("\$stable").getInt(null)

internal val App1001CustomEnv.Companion.`$stable`: Int get() = stability(App1001CustomEnv::class.java)

internal val ConsentUserResponse.Companion.`$stable`: Int get() = stability(ConsentUserResponse::class.java)

internal val GracePeriodStatus.Companion.`$stable`: Int get() = stability(GracePeriodStatus::class.java)
