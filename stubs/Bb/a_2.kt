// Stands for Hilt's SingletonComponent marker interface.
package Bb

typealias a_2 = dagger.hilt.components.SingletonComponent
