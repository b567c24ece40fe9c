// Stands for core-ktx's ViewGroup.children: the group's child views in order, as a sequence.
package J0

import android.view.View
import android.view.ViewGroup

@Suppress("UNUSED_PARAMETER")
class q1_2(private val group: ViewGroup, kind: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = (0 until group.childCount).map { group.getChildAt(it) }.iterator()
}
