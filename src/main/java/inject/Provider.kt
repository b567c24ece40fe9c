package inject

/**
 * The untyped provider the generated view-model providers implement.
 */
interface Provider : dagger.internal.Provider<Any>
