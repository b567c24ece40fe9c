// kotlin-reflect's names: a package's or class's qualified name, and a class id.
package names

typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId
