// kotlin-reflect: KFunction.javaMethod, the Java method of a reflected function.
package app.reflect.jvm

import app.reflect.functions.ReflectedFunction
import java.lang.reflect.Method

object JvmMapping {
    @JvmStatic
    fun javaMethodOf(function: ReflectedFunction): Method? = function.method
}
