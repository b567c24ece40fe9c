// Stand-in for the Bitmovin analytics collector's log levels.
package logging

enum class LogLevel { DEBUG, INFO, WARNING, ERROR }
