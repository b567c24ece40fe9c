// Stands for androidx.datastore.preferences' MIGRATE_ALL_KEYS sentinel: a is that set.
package W1

object k_2 {
    @JvmField
    val a: Set<String> = LinkedHashSet()
}
