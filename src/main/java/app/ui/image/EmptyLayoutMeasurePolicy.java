/*
 * Singleton measure policy that ignores its measurables and reports a layout sized from the
 * incoming constraints, placed by LayoutPlacement.
 */
package app.ui.image;

import G0.O_2;
import G0.P_2;
import G0.Q_2;

import java.util.List;

/** Measure policy that takes its size from the given constraints. */
public final class EmptyLayoutMeasurePolicy implements O_2 {
    public static final EmptyLayoutMeasurePolicy INSTANCE = new EmptyLayoutMeasurePolicy();

    @Override
    public final P_2 measure_3p2s80s(Q_2 measureScope, List list, long constraints) {
        // Width comes from g1.a_2.j and height from g1.a_2.i of the same constraints, and the list
        // argument is never read.
        return measureScope.U(
                g1.a_2.j(constraints),
                g1.a_2.i(constraints),
                id.w_2.a,
                LayoutPlacement.INSTANCE);
    }
}
