package app1001.common.domain.model.cms

/**
 * The state of the application after its configuration is applied. Startup routing reads the
 * ordinal: NO_OP (0) stays on the splash, ACTIVE (1) opens the main screen and every later
 * constant is an init error, so new error statuses go at the end.
 *
 * The error dialogs (app.util2 showErrorForStatus) once named these OK (ACTIVE), GENERIC_ISSUE
 * (NO_OP), GENERIC_ERROR (ERROR), NO_NETWORK (OFFLINE), GEOBLOCK (GEOBLOCKED) and
 * VPN_PROXY_DETECTED (VPN_CONNECTED); SIDELOADED and MAINTENANCE had the same names there.
 */
enum class ApplicationStatus {
    NO_OP,
    ACTIVE,
    ERROR,
    OFFLINE,
    GEOBLOCKED,
    SIDELOADED,
    VPN_CONNECTED,
    MAINTENANCE,
}
