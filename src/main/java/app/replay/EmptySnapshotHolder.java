package app.replay;

import hd.l_2;
import id.v_2;

public abstract class EmptySnapshotHolder {
    /**
     * One shared instance, built once when this class is initialised.
     */
    public static final l_2 emptyState = new l_2(null, v_2.a);
}
