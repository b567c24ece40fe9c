/*
 * Lazily creates and caches the application component from a supplier, using double-checked
 * locking so that concurrent first calls build it once.
 */
package app.component.manager;

import http.client.request.ContentCallback;

/**
 * Builds the application's singleton component on first use, once, from the given supplier.
 */
public final class ApplicationComponentHolder {
    private final ContentCallback supplier;
    private final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built component.
     */
    private volatile Object component;

    public ApplicationComponentHolder(ContentCallback supplier) {
        this.supplier = supplier;
    }

    public Object component() {
        if (component == null) {
            synchronized (lock) {
                // Checked again under the lock, since another thread may have built it while this
                // one waited.
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
