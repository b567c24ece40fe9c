// Compose runtime: androidx.compose.runtime.Composer (the runtime's internal ComposerImpl is what runs behind it).
package app.dispatch2

typealias ComposerImpl = androidx.compose.runtime.Composer
