// kotlin-reflect's names, which DispatchLambda's reflection kinds (copies of the library's Java-scope lambdas) take
// and build.
package app.names

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
