// kotlinx.collections.immutable: ImmutableList under the name ItemList.
package lists

typealias ItemList<T> = kotlinx.collections.immutable.ImmutableList<T>
