// Compose UI layout: a placement block (kind 2: each placeable with its offset placed in the scope).
package lambdas

@Suppress("UNUSED_PARAMETER")
class PlacementLambda(private val kind: Int, private val placeables: ArrayList<*>) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        for (item in placeables) placement.PlacementContext.place(scope as placement.PlacementContext, item as placement.PlacedItem, 0L)
    }
}
