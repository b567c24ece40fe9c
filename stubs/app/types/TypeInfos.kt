// Ktor utils: the TypeInfo of a type (typeInfo<T>()); Ktor 3 keeps the KClass and KType, the Java type is dropped.
package app.types

import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeInfos {
    fun typeInfo(type: KClass<*>, kotlinType: KType, reifiedType: Type): TypeInfo = TypeInfo(type, kotlinType)
}
