/*
 * Wraps the launching Mobile1001Activity in an event value whose equality, hash code and text all
 * come from that one activity.
 */
package app.main.actions;

import mobile.app.Mobile1001Activity;

/**
 * UI event that signals the application has been launched.
 */
public final class AppLaunch implements UiEvent {

    public final Mobile1001Activity activity;

    /**
     * Constructs an `AppLaunch` event.
     */
    public AppLaunch(Mobile1001Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppLaunch)) return false;
        AppLaunch that = (AppLaunch) other;

        // Equality defers to the activity's own equals; because the constructor accepts null, a
        // null activity makes this line and hashCode throw NullPointerException.
        return this.activity.equals(that.activity);
    }

    @Override
    public int hashCode() {
        return activity.hashCode();
    }

    @Override
    public String toString() {
        return "AppLaunch(activity=" + activity + ")";
    }
}
