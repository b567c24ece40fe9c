/*
 * Keeps its owning Dispatcher2 next to one Gson instance that every holder shares.
 */
package app.replay;

import com.google.gson.Gson;

public final class JsonSerializerHolder {
    public static final Gson GSON = new Gson();
    public final Dispatcher2 owner;

    public JsonSerializerHolder(Dispatcher2 dispatcher2) {
        this.owner = dispatcher2;
    }
}
