// The GMT time zone Ktor reads its dates in.
package dates

object TimeZones {
    val zone: java.util.TimeZone = java.util.TimeZone.getTimeZone("GMT")
}
