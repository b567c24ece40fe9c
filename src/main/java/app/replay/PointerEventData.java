/*
 * Gson-serialized pointer event built from a type code and x and y coordinates. The id is always
 * 0, and source and pointerType are both fixed at 2.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

public final class PointerEventData {

    @SerializedName("id")
    private final int id;

    @SerializedName("pointerType")
    private final int pointerType;

    @SerializedName("source")
    private final int source;

    @SerializedName("type")
    private final int type;

    @SerializedName("x")
    private final int x;

    @SerializedName("y")
    private final int y;

    public PointerEventData(int i10, int i11, int i12) {
        this.id = 0;
        this.type = i10;
        this.x = i11;
        this.y = i12;
        this.source = 2;
        this.pointerType = 2;
    }
}
