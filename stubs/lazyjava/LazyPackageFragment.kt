// kotlin-reflect's Java package fragment: a fragment whose member scope lists its classes.
package lazyjava

class LazyPackageFragment(private val scope: deserialized.DeserializedMemberScope) : descriptors.FragmentEntry {
    override fun memberScope() = scope
}
