// The event a page's rrweb recorder hands the web view bridge: an rrweb event.
package app.model

typealias Action2 = app.replay.RecordEvent
