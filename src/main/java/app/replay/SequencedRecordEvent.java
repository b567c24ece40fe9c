/*
 * RecordEvent subtype that adds nothing and passes all four fields straight up.
 */
package app.replay;

public final class SequencedRecordEvent extends RecordEvent {
    public SequencedRecordEvent(int type, long timestamp, Object data, long seqId) {
        super(type, timestamp, data, seqId);
    }
}
