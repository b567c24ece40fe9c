package app.util

/**
 * Holder of two values; kind 3 is the view-model component builder over the singleton and retained
 * components.
 */
class FileStorage(val kind: Int, val first: Any?, val second: Any?)
