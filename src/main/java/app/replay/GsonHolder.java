/*
 * Holds one default-configured Gson instance for each GsonHolder that is created.
 */
package app.replay;

import com.google.gson.Gson;

public final class GsonHolder {
    public final Gson gson = new Gson();
}
