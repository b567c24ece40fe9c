package app1001.common.domain.model.isp

/**
 * What a subscription's card says of its validity: nothing (expired or no end date), the date it
 * is valid until, a warning that it ends within 72 hours, or (for one paid through a partner) the
 * date with the partner's renewal notice.
 */
enum class SubscriptionValidityState { Hidden, ValidUntil, ExpiringSoon, ExpiringSoon2 }
