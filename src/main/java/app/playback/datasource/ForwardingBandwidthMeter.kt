package app.playback.datasource

import x2.G_2

/**
 * Every X2.d_2 call goes to bandwidthMeter and every G_2 call goes to transferListener, so one
 * object can be passed wherever either type is needed.
 */
class ForwardingBandwidthMeter(
    private val bandwidthMeter: X2.d_2,
    private val transferListener: G_2
) : X2.d_2 by bandwidthMeter, G_2 by transferListener
