package app.main.actions;

/**
 * Event to show or hide the casting restriction dialog.
 *
 * @param show Indicates whether the casting restriction dialog should be displayed.
 */
public final class ToggleCastingRestrictionDialog implements UiEvent {

    /**
     * The target visibility state for the restriction dialog.
     */
    public final boolean show;

    /**
     * @param show The target visibility state of the dialog.
     */
    public ToggleCastingRestrictionDialog(boolean show) {
        this.show = show;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleCastingRestrictionDialog)) return false;

        ToggleCastingRestrictionDialog that = (ToggleCastingRestrictionDialog) other;
        // Only the show flag is compared, and null or other types return false above.
        return this.show == that.show;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since show is the only input.
        return Boolean.hashCode(show);
    }

    @Override
    public String toString() {
        return "ToggleCastingRestrictionDialog(show=" + show + ")";
    }
}
