// The registry's failure to load a class by name.
package app.registry.errors

class LoadException(name: String, cause: Throwable) : Exception("Cannot load $name", cause)
