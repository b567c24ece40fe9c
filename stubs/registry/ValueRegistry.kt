// Compose runtime saveable: the registry values are saved in (ValueRegistry) and a value's saver (ValueSaver).
package registry

typealias ValueRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

typealias ValueSaver = androidx.compose.runtime.saveable.Saver<Any?, Any>
