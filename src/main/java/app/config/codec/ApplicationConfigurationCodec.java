/*
 * Codec that stores an ApplicationConfiguration as a file. Method a encodes the value with its
 * Companion serializer through kf.d_2.d and writes the w_2.h0 result to the output. Method b reads
 * the stream, passes it through w_2.g0 and decodes it the same way. getDefaultValue returns EMPTY.
 */
package app.config.codec;

import Ne.w_2;

import T1.l_2;
import T1.q_2;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import ff.j_2;

import java.io.FileInputStream;
import java.io.IOException;

/** Serializes and de-serializes an [ApplicationConfiguration] object as a JSON file. */
public final class ApplicationConfigurationCodec implements l_2 {
    public static final ApplicationConfigurationCodec INSTANCE = new ApplicationConfigurationCodec();
    /**
     * Shared fallback value, returned both by getDefaultValue and by b when decoding throws j_2.
     */
    public static final ApplicationConfiguration EMPTY = ApplicationConfiguration.Companion.getEMPTY();

    @Override
    public final void a(Object value, q_2 output) throws IOException {
        // The cast throws ClassCastException for any value of another type.
        ApplicationConfiguration configuration = (ApplicationConfiguration) value;
        output.write(w_2.h0(kf.d_2.d.c(ApplicationConfiguration.Companion.serializer(), configuration)));
    }

    @Override
    public final Object b(FileInputStream stream) {
        ApplicationConfiguration configuration;
        try {
            // Only j_2 is caught here, so any other exception from reading the stream or decoding
            // reaches the caller.
            configuration = (ApplicationConfiguration) kf.d_2.d.b(ApplicationConfiguration.Companion.serializer(),
                    w_2.g0(l.a_2.h(stream)));
        } catch (j_2 e) {
            // Unreadable content falls back to the default value.
            Ra.f_2.c0(null, e);
            configuration = EMPTY;
        }
        return configuration;
    }

    @Override
    public final Object getDefaultValue() {
        return EMPTY;
    }
}
