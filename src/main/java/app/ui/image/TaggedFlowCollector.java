/*
 * Two-variant flow wrapper over a u0_2. A caseIndex of 0 collects through PlayerAnalyticsEvent
 * with 9, and any other value through T_2 with 27. ResizingPainterNode uses case 0.
 */
package app.ui.image;

import Ve.T_2;
import Ve.u0_2;

import app.config.PlayerAnalyticsEvent;

/** Flow over a state flow whose collector is chosen by {@link #caseIndex}. */
public final class TaggedFlowCollector implements Ve.g_2 {
    public final int caseIndex;
    public final u0_2 flow;

    public TaggedFlowCollector(u0_2 flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flow = flow;
    }

    @Override
    public final Object collect(Ve.h_2 wrapped, md.e_2 continuation) {
        switch (caseIndex) {
            case 0:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 9);
                    flow.collect(collector, continuation);
                    // Whatever collect returns is dropped, and COROUTINE_SUSPENDED is returned in
                    // both branches.
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            // Covers every caseIndex except 0, for example 1 or -5.
            default:
                {
                    T_2 collector = new T_2(wrapped, 27);
                    flow.collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
        }
    }
}
