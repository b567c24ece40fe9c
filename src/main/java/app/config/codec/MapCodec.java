/*
 * Writes and reads a Map as text through kf.d_2.d, using a G_2 serializer built from r0_2.a for
 * both keys and values. A failed decode and getDefaultValue both yield id.w_2.a.
 */
package app.config.codec;

import Ne.w_2;

import T1.l_2;
import T1.q_2;

import ff.j_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import jf.G_2;
import jf.r0_2;

/** Serializes and de-serializes a map as a JSON file. */
public final class MapCodec implements l_2 {
    public static final MapCodec INSTANCE = new MapCodec();

    @Override
    public final void a(Object value, q_2 output) throws IOException {
        // The cast throws ClassCastException for a value that is not a Map, and the raw Map type
        // checks no entry types.
        Map map = (Map) value;
        kf.d_2 json = kf.d_2.d;
        r0_2 entrySerializer = r0_2.a;
        // A new G_2 is built on every call, with the same r0_2.a passed in both serializer
        // positions.
        output.write(w_2.h0(json.c(new G_2(entrySerializer, entrySerializer, 1), map)));
    }

    @Override
    public final Object b(FileInputStream stream) {
        Map map;
        try {
            String text = w_2.g0(l.a_2.h(stream));
            kf.d_2 json = kf.d_2.d;
            r0_2 entrySerializer = r0_2.a;
            // Only j_2 is caught, so other exceptions propagate.
            map = (Map) json.b(new G_2(entrySerializer, entrySerializer, 1), text);
        } catch (j_2 e) {
            // Unreadable content falls back to an empty map.
            Ra.f_2.c0(null, e);
            map = id.w_2.a;
        }
        return map;
    }

    @Override
    public final Object getDefaultValue() {
        return id.w_2.a;
    }
}
