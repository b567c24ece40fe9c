package app.content.loader

import java.lang.reflect.Proxy

/**
 * The graph's [source] as the repository interface [T] a use case delegates to. A source that does
 * not implement T yet (the data layer's part) gives a repository whose every call fails, naming
 * the missing method; no answer is made up in its place.
 */
inline fun <reified T : Any> repositoryOf(source: Any): T = source as? T
    ?: T::class.java.cast(Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "${T::class.java.simpleName} over $source"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException("${source.javaClass.name} does not implement ${T::class.java.name}.${method.name} yet")
        }
    })
