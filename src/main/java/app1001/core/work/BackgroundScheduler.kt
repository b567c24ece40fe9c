package app1001.core.work

/**
 * Schedules the app's background work.
 */
open class BackgroundScheduler
