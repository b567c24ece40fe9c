/*
 * Mutable result of a URL request: a status code, a body and an attempts counter that always
 * starts at 0.
 */
package app.replay;

import support.ByteFormat;

public final class SimpleUrlResponse {
    public int code;
    public String body;
    public int attempts;

    public SimpleUrlResponse(int i10, String str, int i11) {
        // Bit 0 of the mask selects the default code -1, and bit 1 selects the default null body.
        // For example, mask 3 gives code -1 and body null.
        int i12 = (i11 & 1) != 0 ? -1 : i10;
        String str2 = (i11 & 2) != 0 ? null : str;
        this.code = i12;
        this.body = str2;
        this.attempts = 0;
    }

    public final String toString() {
        return ByteFormat.buildWithString(new StringBuilder("SimpleUrlResponse(code=").append(this.code).append(", body="), this.body, ')');
    }
}
