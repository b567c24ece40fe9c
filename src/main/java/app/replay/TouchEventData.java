/*
 * Gson-serialized touch point: x and y, a time offset and an id fixed at 0. The constructor takes
 * x, then y, then the offset.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

public final class TouchEventData {

    @SerializedName("id")
    private final int id;

    @SerializedName("timeOffset")
    private final long timeOffset;

    @SerializedName("x")
    private final int x;

    @SerializedName("y")
    private final int y;

    public TouchEventData(int i10, int i11, long j10) {
        this.x = i10;
        this.y = i11;
        this.id = 0;
        this.timeOffset = j10;
    }
}
