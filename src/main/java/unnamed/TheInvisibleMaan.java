package unnamed;

import android.app.Application;

/**
 * Base of the application class. The constructor's int selects nothing yet and is kept as given.
 */
public abstract class TheInvisibleMaan extends Application {
    public final int kind;

    public TheInvisibleMaan(int kind) {
        this.kind = kind;
    }
}
