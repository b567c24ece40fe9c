/*
 * Hands out the application's component on request; get() accepts only kind 7 and builds it around
 * the stored target cast to a Context.
 */
package http.client.request;

import android.content.Context;

import app.di.AppComponent;

/**
 * Supplier of a component. Kind 7 builds the application's singleton component.
 */
public final class ContentCallback {
    public final Object target;
    public final int kind;

    public ContentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object get() {
        // Any other kind fails at once with an AssertionError carrying that kind.
        if (kind != 7) {
            throw new AssertionError(kind);
        }
        return new AppComponent(new Ab.a_2((Context) target));
    }
}
