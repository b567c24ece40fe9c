/*
 * Layout node that publishes each set of constraints it is measured with into sizeState, then
 * measures its single child and places it at the child's own size. Method c suspends on a
 * TaggedFlowCollector over that state.
 */
package app.ui.image;

import G0.A_2;
import G0.N_2;
import G0.P_2;
import G0.Q_2;
import G0.b0_2;

import Ve.h0_2;
import Ve.u0_2;

import app.ui.screens.PlacementBlock;

/** Records the incoming constraints in a state flow and offers them through {@link #c}. */
public final class ResizingPainterNode implements P5.h_2, A_2 {
    public final u0_2 sizeState;

    public ResizingPainterNode() {
        long initial = ZeroConstraints.zeroConstraints;
        // Starts at ZeroConstraints.zeroConstraints, which is the value held until the first
        // measure pass.
        this.sizeState = h0_2.c(new g1.a_2(initial));
    }

    @Override
    public final Object c(D5.l_2 continuation) {
        return h0_2.p(new TaggedFlowCollector(sizeState, 0), continuation);
    }

    @Override
    public final P_2 measure_3p2s80s(Q_2 measureScope, N_2 measurable, long constraints) {
        g1.a_2 size = new g1.a_2(constraints);
        u0_2 state = sizeState;
        // Stored before the child is measured, on every measure pass.
        state.m(null, size);
        b0_2 placeable = measurable.X(constraints);
        int width = placeable.a;
        int height = placeable.b;
        PlacementBlock placementBlock = new PlacementBlock(placeable, 6);
        return measureScope.U(width, height, id.w_2.a, placementBlock);
    }
}
