// kotlinx.collections.immutable: ImmutableList under its compiled name.
package Pe

typealias b_2 = kotlinx.collections.immutable.ImmutableList<Any?>
