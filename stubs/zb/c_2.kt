// Stands for Hilt's GeneratedComponent marker interface.
package zb

typealias c_2 = dagger.hilt.internal.GeneratedComponent
