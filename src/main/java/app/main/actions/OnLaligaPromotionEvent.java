package app.main.actions;

/**
 * Event for the LaLiga promotion.
 *
 * @param isClose Indicates whether the promotion is being closed.
 */
public final class OnLaligaPromotionEvent implements UiEvent {

    /**
     * True if the promotion is being closed.
     */
    public final boolean isClose;

    /**
     * @param isClose Flag indicating if this is a 'close' interaction.
     */
    public OnLaligaPromotionEvent(boolean isClose) {
        this.isClose = isClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Because the class is final, only another OnLaligaPromotionEvent can be equal. null is
        // always unequal.
        if (!(other instanceof OnLaligaPromotionEvent)) return false;

        OnLaligaPromotionEvent that = (OnLaligaPromotionEvent) other;
        return this.isClose == that.isClose;
    }

    @Override
    public int hashCode() {
        // Matches equals: isClose is the only field, so equal events hash alike.
        return Boolean.hashCode(isClose);
    }

    @Override
    public String toString() {
        return "OnLaligaPromotionEvent(isClose=" + isClose + ")";
    }
}
