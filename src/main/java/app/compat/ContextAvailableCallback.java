/*
 * Injects Mobile1001Activity's members when its context becomes available, setting appInfo from
 * the application component's provider. An injected flag makes this happen at most once per
 * activity.
 */
package app.compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.AppComponent;
import app1001.common.domain.model.device.AppInfo;

import mobile.app.Mobile1001Activity;

/**
 * Context-available listener. Kind 2 injects the activity's members from its component, once.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextAvailableCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any kind other than 2 is treated as impossible and throws.
        if (kind != 2) {
            throw new AssertionError(kind);
        }
        Mobile1001Activity activity = (Mobile1001Activity) target;
        // Guards against a repeated callback injecting again.
        if (!activity.injected) {
            activity.injected = true;
            // The activity's component is cast to AppComponent to reach appInfoProvider.
            AppComponent component = (AppComponent) activity.component();
            activity.appInfo = (AppInfo) component.appInfoProvider.get();
        }
    }
}
