package app.component.manager;

import android.app.Activity;

import app.component.ComponentOwner;
import app.ui.compose.StateHolder;

/**
 * The activity's container is the application's singleton component; the state holder keeps the
 * activity's view-model creation extras between onCreate and onDestroy.
 */
public final class ActivityComponentHolder {
    private final Activity activity;
    private final StateHolder stateHolder = new StateHolder();

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    public Object component() {
        return ((ComponentOwner) activity.getApplication()).component();
    }

    public StateHolder stateHolder() {
        return stateHolder;
    }
}
