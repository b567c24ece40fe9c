package app.main.actions;

/**
 * Event that starts the subscription flow.
 *
 * @param isVoucherFlow Indicates whether the flow is a voucher flow.
 */
public final class StartSubscriptionFlow implements UiEvent {

    /**
     * Whether the flow is a voucher flow.
     */
    public final boolean isVoucherFlow;

    public StartSubscriptionFlow(boolean isVoucherFlow) {
        this.isVoucherFlow = isVoucherFlow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only StartSubscriptionFlow instances can match, and null never does.
        if (!(other instanceof StartSubscriptionFlow)) return false;

        StartSubscriptionFlow that = (StartSubscriptionFlow) other;
        return this.isVoucherFlow == that.isVoucherFlow;
    }

    @Override
    public int hashCode() {
        // Hashes the single compared field, matching equals.
        return Boolean.hashCode(isVoucherFlow);
    }

    @Override
    public String toString() {
        return "StartSubscriptionFlow(isVoucherFlow=" + isVoucherFlow + ")";
    }
}
