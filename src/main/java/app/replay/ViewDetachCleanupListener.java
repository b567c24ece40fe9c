/*
 * On detach it unregisters itself and removes its view id from owner.viewTracker.trackedViews.
 * Once that map is empty, the IdGenerator counter is reset to 10, so the next nextId returns 11.
 * Attaching does nothing.
 */
package app.replay;

import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewDetachCleanupListener implements View.OnAttachStateChangeListener {
    public final GetPriceHistoryContinuation owner;
    public final View view;
    public final int viewId;

    public ViewDetachCleanupListener(View view, GetPriceHistoryContinuation getPriceHistoryContinuation, int i10) {
        this.view = view;
        this.owner = getPriceHistoryContinuation;
        this.viewId = i10;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.view.removeOnAttachStateChangeListener(this);
        ((Map) this.owner.viewTracker.trackedViews.getValue()).remove(Integer.valueOf(this.viewId));
        // The empty check runs after the removal, so detaching the last tracked view is the one
        // that triggers the reset.
        if (((Map) this.owner.viewTracker.trackedViews.getValue()).isEmpty()) {
            ((AtomicInteger) IdGenerator.counter.getValue()).set(10);
        }
    }
}
