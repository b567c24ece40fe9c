// kotlin-reflect's kind of a Kotlin class header (class, file facade, synthetic class, ...).
package app.header

typealias HeaderKind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
