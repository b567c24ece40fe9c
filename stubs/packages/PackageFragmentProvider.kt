// kotlin-reflect's LazyJavaPackageFragmentProvider as SwitchLambda kind 17 reads it (it keeps its fragments private):
// the package fragments it finds by name, each initialized with the provider's components before it is given out.
package packages

import names.QualifiedName

class PackageFragment(val fqName: QualifiedName) {
    var components: Any? = null
        private set

    fun initialize(components: Any?) {
        this.components = components
    }
}

class PackageFragmentProvider(val components: Any?, private val fragments: Map<QualifiedName, PackageFragment>) {
    fun findFragment(fqName: QualifiedName) = fragments[fqName]
}
