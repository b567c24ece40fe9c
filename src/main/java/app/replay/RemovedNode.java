/*
 * Gson-serialized removal of a node, written under "id", with a boxed parent id that Gson omits
 * when it is null.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

public final class RemovedNode {

    @SerializedName("id")
    private final int nodeId;

    @SerializedName("parentId")
    private final Integer parentId;

    public RemovedNode(int i10, Integer num) {
        this.nodeId = i10;
        this.parentId = num;
    }
}
