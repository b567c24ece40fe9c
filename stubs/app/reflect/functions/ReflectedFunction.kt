// kotlin-reflect internal: a function reflected from its Kotlin declaration, with the Java method it compiles to.
package app.reflect.functions

import java.lang.reflect.Method

class ReflectedFunction(val method: Method?)
