/*
 * Shared stateless measure policy that measures every child with the incoming constraints
 * unchanged. It sizes the layout to the largest a and largest b among the results and hands all
 * placeables to PlacementBlock. With no children, both dimensions are 0.
 */
package app.selection;

import java.util.ArrayList;
import java.util.List;

import app.ui.components.PlacementBlock;

public final class MaxSizeMeasurePolicy implements G0.O_2 {
    public static final MaxSizeMeasurePolicy Instance = new MaxSizeMeasurePolicy();

    @Override
    public final G0.P_2 measure_3p2s80s(G0.Q_2 Layout, List list, long constraints) {
        int maxWidth = 0;
        int maxHeight = 0;
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            G0.b0_2 placeable = ((G0.N_2) list.get(index)).X(constraints);
            maxWidth = Math.max(maxWidth, placeable.a);
            maxHeight = Math.max(maxHeight, placeable.b);
            arrayList.add(placeable);
        }
        return Layout.U(maxWidth, maxHeight, id.w_2.a, new PlacementBlock(4, arrayList));
    }
}
