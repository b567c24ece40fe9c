/*
 * Gives NetworkStatus the name ConnectionState within this package.
 */
package connection

typealias ConnectionState = app1001.core.connection.NetworkStatus
