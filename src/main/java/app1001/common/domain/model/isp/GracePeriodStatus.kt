package app1001.common.domain.model.isp

/**
 * The state of an ISP subscription around its end date. flagKey is the preference that hides the
 * alert once the user dismissed it.
 */
sealed class GracePeriodStatus(val flagKey: String) {
    /** Days left until the subscription ends (before it) or until its grace period ends (in it). */
    open val remainingDaysLeft: Int get() = 0

    /** The subscription ends within three days: the renewal alert. */
    data class BeforeExpiration(override val remainingDaysLeft: Int, val ispName: String) :
        GracePeriodStatus("grace_period_before_expiration_$ispName")

    /** The subscription ended less than 14 days ago: it can still be renewed. */
    data class ActiveGracePeriod(override val remainingDaysLeft: Int, val ispName: String) :
        GracePeriodStatus("grace_period_active_$ispName")

    /** The grace period is over. */
    data class ExpiredGracePeriod(val ispName: String) : GracePeriodStatus("grace_period_expired_$ispName")

    companion object
}
