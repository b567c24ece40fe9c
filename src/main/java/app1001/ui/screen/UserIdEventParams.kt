package app1001.ui.screen

/**
 * The analytics event of a deep link that names another user (ScreenActionLambda kinds 15 to 18:
 * the switch dialog shown, shown again, switch confirmed, dismissed), under the name the main view
 * model builds it by.
 */
typealias UserIdEventParams = ScreenActionLambda
