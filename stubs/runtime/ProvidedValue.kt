// Compose runtime: ProvidedValue.
package runtime

typealias ProvidedValue<T> = androidx.compose.runtime.ProvidedValue<T>
