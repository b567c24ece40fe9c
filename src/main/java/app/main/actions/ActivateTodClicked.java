package app.main.actions;

/**
 * Event raised when the TOD activation control is clicked.
 *
 * @param isCheck Indicates whether the TOD option is checked.
 */
public final class ActivateTodClicked implements UiEvent {

    /**
     * The checked state of the TOD option.
     */
    public final boolean isCheck;

    /**
     * @param isCheck The checked state of the TOD option.
     */
    public ActivateTodClicked(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only ActivateTodClicked instances can match, and null is rejected here.
        if (!(other instanceof ActivateTodClicked)) return false;

        ActivateTodClicked that = (ActivateTodClicked) other;
        return this.isCheck == that.isCheck;
    }

    @Override
    public int hashCode() {
        // Hashing only isCheck keeps the hash consistent with equals.
        return Boolean.hashCode(isCheck);
    }

    @Override
    public String toString() {
        return "ActivateTodClicked(isCheck=" + isCheck + ")";
    }
}
