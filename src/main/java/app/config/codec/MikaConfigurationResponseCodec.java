/*
 * Codec for MikaConfigurationResponse, built like ApplicationConfigurationCodec. Method a
 * serializes the value through kf.d_2.d with the Companion serializer and writes the w_2.h0
 * result. Method b reads the whole stream and decodes it back, and getDefaultValue returns EMPTY.
 */
package app.config.codec;

import Ne.w_2;

import T1.l_2;
import T1.q_2;

import app1001.common.domain.model.mika.MikaConfigurationResponse;

import ff.j_2;

import java.io.FileInputStream;
import java.io.IOException;

/** Serializes and de-serializes a [MikaConfigurationResponse] object as a JSON file. */
public final class MikaConfigurationResponseCodec implements l_2 {
    public static final MikaConfigurationResponseCodec INSTANCE = new MikaConfigurationResponseCodec();
    /**
     * Taken once from the Companion, this value is returned both as the default and when b catches
     * j_2.
     */
    public static final MikaConfigurationResponse EMPTY = MikaConfigurationResponse.Companion.getEMPTY();

    @Override
    public final void a(Object value, q_2 output) throws IOException {
        MikaConfigurationResponse response = (MikaConfigurationResponse) value;
        output.write(w_2.h0(kf.d_2.d.c(MikaConfigurationResponse.Companion.serializer(), response)));
    }

    @Override
    public final Object b(FileInputStream stream) {
        MikaConfigurationResponse response;
        try {
            // Only j_2 is caught here, so other exceptions from reading or decoding reach the
            // caller.
            response = (MikaConfigurationResponse) kf.d_2.d.b(MikaConfigurationResponse.Companion.serializer(),
                    w_2.g0(l.a_2.h(stream)));
        } catch (j_2 e) {
            // Unreadable content falls back to the default value.
            Ra.f_2.c0(null, e);
            response = EMPTY;
        }
        return response;
    }

    @Override
    public final Object getDefaultValue() {
        return EMPTY;
    }
}
