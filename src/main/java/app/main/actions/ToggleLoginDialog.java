package app.main.actions;

/**
 * Event to toggle the login dialog screen; it always carries show=false and
 * backToContentDetails=false, so all instances are equal.
 */
public final class ToggleLoginDialog implements UiEvent {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleLoginDialog)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Two constant false flags: Boolean.hashCode(false) is 1237, so 31*1237+1237 gives 39584
        // for every instance.
        return 31 * Boolean.hashCode(false) + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ToggleLoginDialog(show=false, backToContentDetails=false)";
    }
}
