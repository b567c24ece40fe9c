// Navigation Compose: the members of DialogNavigator and its Destination that DialogHost's compiled body calls
// (onTransitionComplete, content), internal to the library, so this join is Java.
package navhost;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

public final class DialogEntries {
    private DialogEntries() {
    }

    public static void onTransitionComplete(DialogNavigator navigator, NavBackStackEntry entry) {
        navigator.onTransitionComplete$navigation_compose(entry);
    }

    public static void content(DialogNavigator.Destination destination, NavBackStackEntry entry, Composer composer, int changed) {
        destination.getContent$navigation_compose().invoke(entry, composer, changed);
    }
}
