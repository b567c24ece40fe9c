/*
 * Four user categories: guest, logged in, and two subscribed kinds.
 */
package app1001.common.domain.model.account

enum class UserType {
    Guest,
    LoggedIn,
    SubscribedDirectConsumer,
    SubscribedISP,
}
