// kotlinx.collections.immutable: ImmutableList.
package jd

typealias b_2 = kotlinx.collections.immutable.ImmutableList<Any?>
