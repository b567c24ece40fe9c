package app1001.common.domain.model.account

/**
 * Partner content a user may activate; key is the stored flag's name.
 */
enum class UserActivateContentType(val key: String) {
    TOD_KEY_USER_ACTIVATE_CONTENT("user_activate_tod_content"),
    OSN_KEY_USER_ACTIVATE_CONTENT("user_activate_osn_content"),
}
