package alerts

/** What an alert reports when it goes. */
enum class AlertEvent { Dismissed }
