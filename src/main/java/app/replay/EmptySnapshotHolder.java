/*
 * Shared constant Pair whose first element is null and whose second is v_2.a.
 */
package app.replay;

import kotlin.Pair;
import id.v_2;

public abstract class EmptySnapshotHolder {
    public static final Pair emptyState = new Pair(null, v_2.a);
}
