package app.main.actions;

/**
 * Event to toggle the Safe Mode Warning dialog visibility; it always carries show=false,
 * so all instances are equal.
 */
public final class ToggleSafeModeWarningDialog implements UiEvent {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleSafeModeWarningDialog)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Constant 1237, matching equals where every instance is equal.
        return Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ToggleSafeModeWarningDialog(show=false)";
    }
}
