// kotlin-reflect internal: a supertype, through its type constructor to the descriptor that declares it.
package app.reflect.types

class SupertypeHolder(private val declaration: Any?) {
    class TypeConstructor(private val declaration: Any?) {
        fun declarationDescriptor(): Any? = declaration
    }

    fun typeConstructor(): TypeConstructor = TypeConstructor(declaration)
}
