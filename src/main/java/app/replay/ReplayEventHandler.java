/*
 * Interface with no methods, declaring no behaviour of its own.
 */
package app.replay;

public interface ReplayEventHandler {}
