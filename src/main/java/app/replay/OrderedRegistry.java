/*
 * Wraps a LinkedHashMap that keeps insertion order. ViewMapCleanupListener removes entries from it
 * when views detach.
 */
package app.replay;

import java.util.LinkedHashMap;

public final class OrderedRegistry {
    public final LinkedHashMap cache = new LinkedHashMap();
}
