/*
 * Holds the SessionStore given at construction, read-only as sessionStore.
 */
package session

class RemoteConfigStore(val sessionStore: SessionStore)
