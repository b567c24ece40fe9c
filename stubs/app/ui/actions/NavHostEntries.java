// Navigation Compose: a ComposeNavigator destination's content (internal to the library, so this join is Java), given
// the entry it shows, as NavHost composes it for the entry (with its AnimatedContentScope, which compiled entry content
// outside AnimatedContent does not have, so none).
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

public final class NavHostEntries {
    private NavHostEntries() {
    }

    public static kotlin.Unit content(NavBackStackEntry entry, Composer composer) {
        ComposeNavigator.Destination destination = (ComposeNavigator.Destination) entry.getDestination();
        destination.getContent$navigation_compose().invoke(null, entry, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
