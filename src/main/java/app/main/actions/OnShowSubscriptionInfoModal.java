package app.main.actions;

/**
 * Event to show or hide the subscription info modal.
 *
 * @param show The target visibility state for the subscription info modal.
 */
public final class OnShowSubscriptionInfoModal implements UiEvent {

    /**
     * True if the subscription information modal should be displayed, false otherwise.
     */
    public final boolean show;

    public OnShowSubscriptionInfoModal(boolean show) {
        this.show = show;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // null or any other type is never equal. Only the show flag is compared.
        if (!(other instanceof OnShowSubscriptionInfoModal)) return false;
        OnShowSubscriptionInfoModal that = (OnShowSubscriptionInfoModal) other;
        return this.show == that.show;
    }

    @Override
    public int hashCode() {
        // Same single field as equals, so the two stay consistent.
        return Boolean.hashCode(show);
    }

    @Override
    public String toString() {
        return "OnShowSubscriptionInfoModal(show=" + show + ")";
    }
}
