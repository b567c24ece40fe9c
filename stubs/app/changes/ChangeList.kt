// Compose runtime internal: a list of changes to apply to the composition (ChangeList), recorded by a composer.
package app.changes

class ChangeList {
    val changes = ArrayList<Any?>()
}
