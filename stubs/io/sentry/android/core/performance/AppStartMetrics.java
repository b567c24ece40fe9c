// Stand-in for Sentry Android's AppStartMetrics (sentry-android-core, an AAR that no registry here
// serves as a jar): records when the application's onCreate starts and ends.
package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;

public final class AppStartMetrics {
    public static volatile long applicationCreateUptimeMs;
    public static volatile long applicationPostCreateUptimeMs;

    private AppStartMetrics() {
    }

    public static void onApplicationCreate(Application application) {
        applicationCreateUptimeMs = SystemClock.uptimeMillis();
    }

    public static void onApplicationPostCreate(Application application) {
        applicationPostCreateUptimeMs = SystemClock.uptimeMillis();
    }
}
