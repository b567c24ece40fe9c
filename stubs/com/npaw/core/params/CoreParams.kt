// Stand-in for the NPAW core's parameters (com.npaw.core.params): the device's id, the options' when they name one,
// else the one the plug-in made for this installation.
package com.npaw.core.params

import com.npaw.core.options.AnalyticsOptions

class CoreParams(private val options: AnalyticsOptions, private val installationId: String) {
    fun getDeviceId(): String = options.deviceId ?: installationId
}
