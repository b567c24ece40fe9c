// Stand-in for the NPAW product analytics' settings (com.npaw.analytics.product): how long a focused content waits
// before it counts as highlighted (ms), and whether an anonymous user is tracked by the device's id; validate keeps
// the wait from going negative.
package com.npaw.analytics.product

class ProductAnalyticsSettings(
    var highlightContentAfter: Long = 1000L,
    var manageAnonymousUsers: Boolean = true,
) {
    fun validate() {
        if (highlightContentAfter < 0) highlightContentAfter = 0
    }
}
