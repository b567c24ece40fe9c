package app.ui.compose;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the creation extras that the activity's view models are built with.
 */
public final class StateHolder {
    public CreationExtras extras;
}
