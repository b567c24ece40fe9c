// kotlin-reflect's LazyJavaPackageScope.KotlinClassLookupResult, private to the library: what a Kotlin class lookup
// found (app.dispatch3's Found, NotFound and SyntheticClass).
package app.lookup

abstract class LookupResult
