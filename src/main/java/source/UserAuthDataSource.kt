/*
 * Declares an empty interface that LocalUserAuthDataSource extends; it has no members.
 */
package source

interface UserAuthDataSource
