/*
 * Static holder for the q_2 that d_2.D builds from LazyFactories.cachedStateFactory.
 */
package app.replay;

import A0.d_2;
import hd.q_2;

public abstract class StateFlowHolder {
    public static final q_2 cachedState = d_2.D(LazyFactories.cachedStateFactory);
}
