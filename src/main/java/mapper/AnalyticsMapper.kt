/*
 * Declares an empty mapper class with no members or behaviour.
 */
package mapper

class AnalyticsMapper
