/*
 * Holds the RemoteConfigStore given at construction, exposed read-only.
 */
package session

class UserStore(val remoteConfigStore: RemoteConfigStore)
