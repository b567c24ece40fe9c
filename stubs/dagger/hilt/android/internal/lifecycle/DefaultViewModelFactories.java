// Stand-in for Hilt Android's DefaultViewModelFactories (hilt-android, an AAR that Maven puts on no
// class path): the entry point that an activity's component implements.
package dagger.hilt.android.internal.lifecycle;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public interface ActivityEntryPoint {
    }
}
