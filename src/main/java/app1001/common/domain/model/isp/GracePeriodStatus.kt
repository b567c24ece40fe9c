package app1001.common.domain.model.isp

/**
 * The state of an ISP subscription around its end date. flagKey is the preference that hides the
 * alert once the user dismissed it.
 */
sealed class GracePeriodStatus(val flagKey: String) {
    companion object
}
