package app1001.common.domain.model.subscription;

import java.util.List;
import java.util.Objects;

/**
 * The user's latest subscriptions. Written in Java so that its Compose stability field, which
 * compiled callers read, is declared in the source.
 */
public final class SubscriptionLatestResponse {
    public static final int $stable = 0;

    private final List<SubscriptionLatestItem> subscriptions;

    public SubscriptionLatestResponse(List<SubscriptionLatestItem> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<SubscriptionLatestItem> getSubscriptions() {
        return subscriptions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SubscriptionLatestResponse
                && Objects.equals(((SubscriptionLatestResponse) other).subscriptions, subscriptions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(subscriptions);
    }
}
