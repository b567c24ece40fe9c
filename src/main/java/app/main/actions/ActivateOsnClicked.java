package app.main.actions;

/**
 * Event raised when the OSN activation control is clicked.
 *
 * @param isCheck Indicates whether the OSN option is checked.
 */
public final class ActivateOsnClicked implements UiEvent {

    /**
     * The checked state of the OSN option.
     */
    public final boolean isCheck;

    /**
     * @param isCheck The checked state of the OSN option.
     */
    public ActivateOsnClicked(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // null and other types are never equal. Only isCheck decides equality.
        if (!(other instanceof ActivateOsnClicked)) return false;

        ActivateOsnClicked that = (ActivateOsnClicked) other;
        return this.isCheck == that.isCheck;
    }

    @Override
    public int hashCode() {
        // Uses the one field equals compares, so equal events hash alike.
        return Boolean.hashCode(isCheck);
    }

    @Override
    public String toString() {
        return "ActivateOsnClicked(isCheck=" + isCheck + ")";
    }
}
