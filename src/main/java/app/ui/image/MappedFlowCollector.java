/*
 * Flow wrapper that collects a state flow through one of fourteen collector variants, picked by
 * caseIndex. Cases 0 to 5 wrap the downstream collector in PlayerAnalyticsEvent, while cases 6 to
 * 12 and the default wrap it in T_2, each with its own fixed number. AsyncPainterSource creates
 * this wrapper with caseIndex 0 over its painter's state flow.
 */
package app.ui.image;

import Ve.T_2;
import Ve.a0_2;
import Ve.u0_2;

import app.config.PlayerAnalyticsEvent;

/** Flow over a state flow whose collector is chosen by {@link #caseIndex}. */
public final class MappedFlowCollector implements Ve.g_2 {
    /**
     * Any value outside 0 to 12, negative values included, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Declared as a0_2 but cast to u0_2 in every branch, so it must be a u0_2 or collect throws
     * ClassCastException.
     */
    public final a0_2 flow;

    /**
     * Takes the flow first and caseIndex second, and neither argument is validated.
     */
    public MappedFlowCollector(a0_2 flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flow = flow;
    }

    @Override
    public final Object collect(Ve.h_2 wrapped, md.e_2 continuation) {
        // Example: caseIndex 3 collects through new PlayerAnalyticsEvent(wrapped, 17), and
        // caseIndex 9 through new T_2(wrapped, 16).
        switch (caseIndex) {
            case 0:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 8);
                    ((u0_2) flow).collect(collector, continuation);
                    // The result of collect is discarded and COROUTINE_SUSPENDED is returned, as
                    // in every branch.
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 1:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 10);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 2:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 14);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 3:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 17);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 4:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 21);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 5:
                {
                    PlayerAnalyticsEvent collector = new PlayerAnalyticsEvent(wrapped, 28);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            // From this branch on, the downstream collector is wrapped in T_2 instead of
            // PlayerAnalyticsEvent, and only the number passed differs between branches.
            case 6:
                {
                    T_2 collector = new T_2(wrapped, 5);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 7:
                {
                    T_2 collector = new T_2(wrapped, 6);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 8:
                {
                    T_2 collector = new T_2(wrapped, 10);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 9:
                {
                    T_2 collector = new T_2(wrapped, 16);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 10:
                {
                    T_2 collector = new T_2(wrapped, 19);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 11:
                {
                    T_2 collector = new T_2(wrapped, 20);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            case 12:
                {
                    T_2 collector = new T_2(wrapped, 22);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
            // A caseIndex of 13, 99 or -1 lands here and uses T_2 with 26.
            default:
                {
                    T_2 collector = new T_2(wrapped, 26);
                    ((u0_2) flow).collect(collector, continuation);
                    return nd.a_2.COROUTINE_SUSPENDED;
                }
        }
    }
}
