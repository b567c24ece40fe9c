/*
 * Builds one shared codec at class load from kf.d_2.d and JsonSettings.INSTANCE.
 */
package app.config.codec;

import app.json.v_2;
import app.json.w_2;

public abstract class JsonCodecs {

    public static final v_2 codec;

    static {
        JsonSettings settings = JsonSettings.INSTANCE;
        codec = w_2.c(kf.d_2.d, settings);
    }
}
