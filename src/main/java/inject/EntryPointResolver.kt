package inject

import dagger.hilt.EntryPoints

/** Hilt's entry points, asked by the entry point's class first. */
object EntryPointResolver {
    fun get(entryPoint: Class<*>, owner: Any): Any = EntryPoints.get(owner, entryPoint)
}
