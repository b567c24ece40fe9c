/*
 * Wraps a UserStore, which in turn holds a RemoteConfigStore.
 */
package session

class UserCache(val userStore: UserStore)
