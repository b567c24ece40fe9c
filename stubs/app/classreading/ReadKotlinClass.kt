// kotlin-reflect's ReflectKotlinClass.Factory.create: a class's Kotlin metadata, or null for a class without it.
package app.classreading

import app.runtime.ReflectKotlinClass

fun readKotlinClass(klass: Class<*>): ReflectKotlinClass? = ReflectKotlinClass.Factory.create(klass)
