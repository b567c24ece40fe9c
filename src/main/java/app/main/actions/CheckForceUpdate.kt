/*
 * A UiEvent that carries an AppInfo value and nothing else.
 */
package app.main.actions

import app1001.common.domain.model.device.AppInfo

data class CheckForceUpdate(
    val appInfo: AppInfo,
) : UiEvent
