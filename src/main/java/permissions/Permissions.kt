package permissions

import analytics.EventBuilder

/** How the notification permission request ended: granted, denied, or dismissed without an answer. */
sealed interface PermissionResult

class PermissionDismissed : PermissionResult

class PermissionGranted private constructor() : PermissionResult {
    companion object {
        val instance = PermissionGranted()
    }
}

class PermissionDenied private constructor() : PermissionResult {
    companion object {
        val instance = PermissionDenied()
    }
}

/** The notification permission's analytics events. */
object PermissionEvent {
    val granted: (EventBuilder) -> Unit = { it.name = "notification_permission_granted" }
    val denied: (EventBuilder) -> Unit = { it.name = "notification_permission_denied" }
}
