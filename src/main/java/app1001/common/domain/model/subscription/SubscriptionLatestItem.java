package app1001.common.domain.model.subscription;

import app1001.common.domain.model.isp.SubscriptionValidityState;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Objects;

/**
 * One subscription of the user's latest ones. Written in Java so that its Compose stability field,
 * which compiled callers read, is declared in the source. expiryDate is an ISO date-time with
 * offset; ispName is the partner that pays for it, if any.
 */
public final class SubscriptionLatestItem {
    public static final int $stable = 0;

    private final boolean isExpired;
    private final Integer id;
    private final Integer eligibilityCode;
    private final String expiryDate;
    private final String paymentMethod;
    private final String ispName;

    public SubscriptionLatestItem(boolean isExpired, Integer id, Integer eligibilityCode, String expiryDate, String paymentMethod, String ispName) {
        this.isExpired = isExpired;
        this.id = id;
        this.eligibilityCode = eligibilityCode;
        this.expiryDate = expiryDate;
        this.paymentMethod = paymentMethod;
        this.ispName = ispName;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public Integer getId() {
        return id;
    }

    public Integer getEligibilityCode() {
        return eligibilityCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getIspName() {
        return ispName;
    }

    /**
     * Hidden when the item is expired or has no end date; ExpiringSoon when it ends within 72
     * hours; ExpiringSoon2 when a partner pays for it (it renews there); else ValidUntil.
     */
    public SubscriptionValidityState getSubscriptionValidityState(SubscriptionLatestItem item) {
        if (item.isExpired || item.expiryDate == null || item.expiryDate.isBlank()) return SubscriptionValidityState.Hidden;
        Instant end = ZonedDateTime.parse(item.expiryDate).toInstant();
        if (!end.isAfter(Instant.now())) return SubscriptionValidityState.Hidden;
        if (Duration.between(Instant.now(), end).toHours() < 72) return SubscriptionValidityState.ExpiringSoon;
        return item.ispName != null ? SubscriptionValidityState.ExpiringSoon2 : SubscriptionValidityState.ValidUntil;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubscriptionLatestItem)) return false;
        SubscriptionLatestItem that = (SubscriptionLatestItem) other;
        return that.isExpired == isExpired && Objects.equals(that.id, id) && Objects.equals(that.eligibilityCode, eligibilityCode)
                && Objects.equals(that.expiryDate, expiryDate) && Objects.equals(that.paymentMethod, paymentMethod)
                && Objects.equals(that.ispName, ispName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isExpired, id, eligibilityCode, expiryDate, paymentMethod, ispName);
    }
}
