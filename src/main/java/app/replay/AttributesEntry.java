/*
 * Gson-serialized pair of a node id and that node's attribute map, written under the JSON keys
 * "id" and "attributes".
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class AttributesEntry {

    @SerializedName("attributes")
    private final Map<String, Object> attributes;

    @SerializedName("id")
    private final int id;

    public AttributesEntry(int i10, Map map) {
        this.id = i10;
        this.attributes = map;
    }
}
