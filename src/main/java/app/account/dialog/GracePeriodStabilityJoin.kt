// Compose compiler: the static $stable field it writes on each class it compiles, read as compiled code reads it.
package app.account.dialog

import app1001.common.domain.model.isp.GracePeriodStatus

internal val GracePeriodStatus.Companion.`$stable`: Int get() = GracePeriodStatus::class.java.getField("\$stable").getInt(null)

internal val app1001.common.domain.model.consent.ConsentUserResponse.Companion.`$stable`: Int
    get() = app1001.common.domain.model.consent.ConsentUserResponse::class.java.getField("\$stable").getInt(null)
