/*
 * Declares an empty class with no members or state.
 */
package cache

class ResponseCache
