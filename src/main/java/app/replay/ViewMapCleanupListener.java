/*
 * On detach it unregisters itself and removes the entry keyed by the ViewNode's viewId from the
 * owner's OrderedRegistry cache. Attaching does nothing.
 */
package app.replay;

import android.view.View;

public final class ViewMapCleanupListener implements View.OnAttachStateChangeListener {
    public final GetPriceHistoryContinuation owner;
    public final ViewNode viewInfo;
    public final View view;

    public ViewMapCleanupListener(View view, GetPriceHistoryContinuation getPriceHistoryContinuation, ViewNode viewNode) {
        this.view = view;
        this.owner = getPriceHistoryContinuation;
        this.viewInfo = viewNode;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // The listener removes itself first, so a later detach of the same view does not repeat
        // the removal.
        this.view.removeOnAttachStateChangeListener(this);
        this.owner.registry.cache.remove(Integer.valueOf(this.viewInfo.viewId));
    }
}
