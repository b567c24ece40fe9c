// Stand-in for the Amplitude client's Identify (user property operations), which no registry here serves.
package identity

class Identify(val kind: Int) {
    val properties = LinkedHashMap<String, Any>()
    val propertySet = LinkedHashSet<String>()
}
