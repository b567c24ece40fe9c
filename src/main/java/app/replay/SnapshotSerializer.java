/*
 * Contract for turning a ViewCache, along with a Dispatcher2, into a String.
 */
package app.replay;

public interface SnapshotSerializer {
    String serialize(ViewCache viewCache, Dispatcher2 state);
}
