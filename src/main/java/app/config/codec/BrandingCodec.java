/*
 * Follows the same read and write pattern as ApplicationConfigurationCodec, but for Branding. It
 * goes through JsonCodecs.codec instead of kf.d_2.d directly, so Branding text uses the instance
 * built with JsonSettings.
 */
package app.config.codec;

import Ne.w_2;

import T1.l_2;
import T1.q_2;

import app1001.common.domain.model.mika.Branding;

import ff.j_2;

import java.io.FileInputStream;
import java.io.IOException;

/** Serializes and de-serializes a [Branding] object as a JSON file. */
public final class BrandingCodec implements l_2 {
    public static final BrandingCodec INSTANCE = new BrandingCodec();
    /**
     * Returned by getDefaultValue and after a failed decode, so both cases give the same instance.
     */
    public static final Branding EMPTY = Branding.Companion.getEMPTY();

    @Override
    public final void a(Object value, q_2 output) throws IOException {
        Branding branding = (Branding) value;
        output.write(w_2.h0(JsonCodecs.codec.c(Branding.Companion.serializer(), branding)));
    }

    @Override
    public final Object b(FileInputStream stream) {
        Branding branding;
        try {
            // Only j_2 is caught, so any other exception thrown while reading the stream or
            // decoding reaches the caller.
            branding = (Branding) JsonCodecs.codec.b(Branding.Companion.serializer(), w_2.g0(l.a_2.h(stream)));
        } catch (j_2 e) {
            // Unreadable content falls back to the default value.
            Ra.f_2.c0(null, e);
            branding = EMPTY;
        }
        return branding;
    }

    @Override
    public final Object getDefaultValue() {
        return EMPTY;
    }
}
