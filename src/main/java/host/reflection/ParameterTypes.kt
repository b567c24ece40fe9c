package host.reflection

import host.ClientConfig
import host.RequestContext
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.javaType

val requestContextClassInstance: Class<*> = RequestContext::class.java

val clientConfigClassInstance: Class<*> = ClientConfig::class.java

/** Whether the parameter takes a value of [type] (its class or a subclass). */
fun isParameterOfType(parameter: KParameter, type: Class<*>): Boolean =
    (parameter.type.javaType as? Class<*>)?.let { type.isAssignableFrom(it) } == true

fun isClientConfig(parameter: KParameter): Boolean = isParameterOfType(parameter, clientConfigClassInstance)
