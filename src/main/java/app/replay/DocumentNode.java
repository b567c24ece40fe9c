/*
 * Root of a serialized node tree, sent with type 0. It carries a list of child nodes and always
 * reports compatMode "BackCompat" in its JSON.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DocumentNode extends SerializedNode {

    @SerializedName("childNodes")
    private final List<SerializedNode> childNodes;

    @SerializedName("compatMode")
    private String compatMode;

    public DocumentNode(int i10, List list) {
        super(i10, 0);
        this.childNodes = list;
        this.compatMode = "BackCompat";
    }
}
