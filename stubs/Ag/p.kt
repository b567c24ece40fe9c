// A clickable item as compiled code types it: a() is its action.
package Ag

fun interface p {
    fun a()
}
