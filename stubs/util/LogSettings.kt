// Stand-in for the Bitmovin analytics collector's log setting: debug lines are written at DEBUG only.
package util

import logging.LogLevel

object LogSettings {
    var level: LogLevel = LogLevel.ERROR
}
