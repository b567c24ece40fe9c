// kotlinx.collections.immutable: ImmutableCollection.
package jd

typealias e_2 = kotlinx.collections.immutable.ImmutableCollection<Any?>
