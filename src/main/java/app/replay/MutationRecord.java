/*
 * Gson-serialized batch of node changes: added nodes, removed nodes and attribute entries, each
 * taken from the caller's lists.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import id.v_2;

public final class MutationRecord {

    @SerializedName("adds")
    private final List<AddedNode> adds;

    @SerializedName("attributes")
    private final List<AttributesEntry> attributes;

    @SerializedName("isAttachIframe")
    private final Boolean isAttachIframe;

    @SerializedName("removes")
    private final List<RemovedNode> removes;

    @SerializedName("source")
    private final int source;

    @SerializedName("texts")
    private final List<Object> texts;

    public MutationRecord(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        v_2 emptyList = v_2.a;
        this.adds = arrayList;
        this.removes = arrayList2;
        this.attributes = arrayList3;
        // source is fixed at 0, texts at v_2.a and isAttachIframe at null. By default Gson omits
        // null fields, so isAttachIframe is left out of the JSON.
        this.source = 0;
        this.texts = emptyList;
        this.isAttachIframe = null;
    }
}
