/*
 * Cleanup run when a view leaves its window. It unregisters itself, removes the
 * SnapshotPreDrawListener from the detached view's ViewTreeObserver and drops the view's id from
 * ViewIdCache.entries. Attaching does nothing.
 */
package app.replay;

import android.view.View;

import tracking.ViewIdCache;

public final class PreDrawDetachListener implements View.OnAttachStateChangeListener {
    public final ViewIdCache cache;
    public final SnapshotPreDrawListener preDrawListener;
    public final View view;
    public final int viewId;

    public PreDrawDetachListener(View view, SnapshotPreDrawListener snapshotPreDrawListener, ViewIdCache viewIdCache, int i10) {
        this.view = view;
        this.preDrawListener = snapshotPreDrawListener;
        this.cache = viewIdCache;
        this.viewId = i10;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // The listener removes itself first, so if the view is attached and detached again, this
        // cleanup does not run a second time.
        this.view.removeOnAttachStateChangeListener(this);
        v.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        this.cache.entries.remove(Integer.valueOf(this.viewId));
    }
}
