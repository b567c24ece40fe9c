/*
 * Base for Gson-serialized nodes. It holds the id and node type code that subclasses such as
 * DocumentNode pass to its constructor.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

public abstract class SerializedNode {

    @SerializedName("id")
    private final int id;

    @SerializedName("type")
    private final int type;

    public SerializedNode(int i10, int i11) {
        this.id = i10;
        this.type = i11;
    }

    public final int getId() {
        return this.id;
    }
}
