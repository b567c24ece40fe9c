package app.account.dialog

/** The kind of a subscription popup's message. */
enum class SubscriptionErrorType {
    Error,
}
