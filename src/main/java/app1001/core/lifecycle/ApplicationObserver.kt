package app1001.core.lifecycle

/**
 * The application's state, held by the application from its start.
 */
class ApplicationObserver
