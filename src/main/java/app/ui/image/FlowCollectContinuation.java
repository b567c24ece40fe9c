/*
 * Continuation for PlayerAnalyticsEvent.emit that keeps the resumed result and a label. On resume
 * it calls emit again, passing null and itself.
 */
package app.ui.image;

import app.config.PlayerAnalyticsEvent;

public final class FlowCollectContinuation extends od.c_2 {
    public Object result;
    /**
     * invokeSuspend sets only the top bit (0x80000000) and leaves the lower bits as they were.
     */
    public int label;
    public final PlayerAnalyticsEvent collector;

    public FlowCollectContinuation(PlayerAnalyticsEvent collector, md.e_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumed call before re-entering emit.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
