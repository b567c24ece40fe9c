/*
 * An empty class with no fields or methods.
 */
package session

class SessionStore
