package app1001.core.startup

/**
 * Runs the app's startup work once per process.
 */
open class AppInitializer
