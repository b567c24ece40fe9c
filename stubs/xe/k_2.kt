// A merged click lambda: kind 4 runs the clicked item's action.
package xe

class k_2(private val item: Ag.p, private val kind: Int) : () -> Unit {
    override fun invoke() = item.a()
}
