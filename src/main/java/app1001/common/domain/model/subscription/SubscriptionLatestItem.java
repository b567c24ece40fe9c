package app1001.common.domain.model.subscription;

import java.util.Objects;

/**
 * One subscription of the user's latest ones. Written in Java so that its Compose stability field,
 * which compiled callers read, is declared in the source.
 */
public final class SubscriptionLatestItem {
    public static final int $stable = 0;

    private final boolean isExpired;

    public SubscriptionLatestItem(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isExpired() {
        return isExpired;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SubscriptionLatestItem && ((SubscriptionLatestItem) other).isExpired == isExpired;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(isExpired);
    }
}
