package app.main.actions;

public final class ContainersViewState {

    /**
     * The initial default state for the containers view, with every flag false.
     */
    public static final ContainersViewState DEFAULT = new ContainersViewState(
        // All params have default values
        31,
        false,
        false,
        false
    );

    /**
     * Whether the content is loading; always false here.
     */
    public final boolean isLoading;

    /**
     * Whether the content is refreshing; always false here.
     */
    public final boolean isRefreshing;

    /**
     * Whether the top of the screen content should have padding applied.
     */
    public final boolean shouldAddTopPadding;

    /**
     * Flag indicating if an error UI should be shown.
     */
    public final boolean isError;

    /**
     * Flag indicating if there is no content to show.
     */
    public final boolean hasNoContent;

    /**
     * @param defaultsMask        Bits 4, 8 and 16 make the matching value fall back to false.
     * @param shouldAddTopPadding Whether the top of the screen should have padding.
     * @param isError             Whether the view should show an error state.
     * @param hasNoContent        Whether the view should show a no-content empty state.
     */
    public ContainersViewState(
        int defaultsMask,
        boolean shouldAddTopPadding,
        boolean isError,
        boolean hasNoContent
    ) {
        // Each set bit overrides its argument. For example, mask 12 (4|8) yields topPadding and
        // error false while hasNoContent keeps its argument.
        boolean topPadding = (defaultsMask & 4) != 0 ? false : shouldAddTopPadding;
        boolean error = (defaultsMask & 8) != 0 ? false : isError;
        boolean noContent = (defaultsMask & 0x10) != 0 ? false : hasNoContent;
        // These two take no argument, so equals and hashCode treat them as constants across every
        // instance.
        this.isLoading = false;
        this.isRefreshing = false;
        this.shouldAddTopPadding = topPadding;
        this.isError = error;
        this.hasNoContent = noContent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContainersViewState)) return false;
        ContainersViewState that = (ContainersViewState) other;
        return isLoading == that.isLoading &&
            isRefreshing == that.isRefreshing &&
            shouldAddTopPadding == that.shouldAddTopPadding &&
            isError == that.isError &&
            hasNoContent == that.hasNoContent;
    }

    @Override
    public int hashCode() {
        // Same five fields as equals, in declaration order with multiplier 31. Reordering changes
        // the hash values.
        int result = Boolean.hashCode(isLoading);
        result = 31 * result + Boolean.hashCode(isRefreshing);
        result = 31 * result + Boolean.hashCode(shouldAddTopPadding);
        result = 31 * result + Boolean.hashCode(isError);
        result = 31 * result + Boolean.hashCode(hasNoContent);
        return result;
    }

    @Override
    public String toString() {
        return "ContainersViewState(" +
            "isLoading=" + isLoading +
            ", isRefreshing=" + isRefreshing +
            ", shouldAddTopPadding=" + shouldAddTopPadding +
            ", isError=" + isError +
            ", hasNoContent=" + hasNoContent +
            ")";
    }
}
