package app.http

/** The settings the HTTP client's callback plugin is installed with. */
abstract class PluginSettings
