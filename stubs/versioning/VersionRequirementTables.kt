// kotlin-reflect's VersionRequirementTable: a class's version requirements.
package versioning

class VersionRequirementTable(val requirements: List<Any?>)

object VersionRequirementTables {
    fun create(requirements: List<Any?>) = VersionRequirementTable(requirements)
}
