// Stands for Dagger's Provider (dagger.internal.Provider), untyped as the graph uses it.
package Cb

typealias d_2 = dagger.internal.Provider<Any>
