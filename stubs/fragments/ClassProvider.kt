// kotlin-reflect's class provider: a class by its id, or null.
package fragments

fun interface ClassProvider {
    fun findClass(classId: kotlin.reflect.jvm.internal.impl.name.ClassId): Any?
}
