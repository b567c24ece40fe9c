// The session replay SDK's configuration (the stand-in's app.replay.ReplayConfig).
package app.config

typealias ReplayConfig = app.replay.ReplayConfig
