// kotlin-reflect's tryLoadClass: the class of that name in the loader, or null.
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt

fun tryLoadClass(name: String, classLoader: ClassLoader): Class<*>? = ReflectJavaClassFinderKt.tryLoadClass(classLoader, name)
