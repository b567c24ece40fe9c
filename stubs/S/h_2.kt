// Compose material: a static read compiled code makes and drops before it runs a slot's content (the class's
// initialisation); the stand-in holds nothing for it.
package S

object h_2 {
    @JvmField val a: Unit = Unit
}
