// kotlin-reflect's ReflectKotlinClass, a loaded Kotlin class.
package app.runtime

typealias ReflectKotlinClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
