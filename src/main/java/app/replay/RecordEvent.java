/*
 * Gson-serialized event envelope: a type code, a timestamp, a sequence id and a data object
 * declared as Object, which Gson writes using its runtime class.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

public class RecordEvent {

    @SerializedName("data")
    private final Object data;

    @SerializedName("seqId")
    private final long seqId;

    @SerializedName("timestamp")
    private final long timestamp;

    @SerializedName("type")
    private final int type;

    public RecordEvent(int i10, long j10, Object data, long j11) {
        this.type = i10;
        this.timestamp = j10;
        this.data = data;
        this.seqId = j11;
    }
}
