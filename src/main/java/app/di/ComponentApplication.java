/*
 * Base application holding one ApplicationComponentHolder for the whole app. Between the
 * AppStartMetrics create and post-create calls, onCreate copies app state, device info and app
 * info from the AppComponent into the Mobile1001Application fields. This copy happens once, before
 * the superclass onCreate runs.
 */
package app.di;

import app.component.ComponentOwner;
import app.component.manager.ApplicationComponentHolder;

import io.sentry.android.core.performance.AppStartMetrics;

import mobile.app.Mobile1001Application;

import unnamed.TheInvisibleMaan;

import http.client.request.ContentCallback;

// 在 Application 基类中依赖注入
public abstract class ComponentApplication extends TheInvisibleMaan implements ComponentOwner {

    // 单例 服务提供者
    public final ApplicationComponentHolder appComponent = new ApplicationComponentHolder(new ContentCallback(this,7));

    // 标记容器是否已注入服务
    public boolean injected = false;

    public ComponentApplication() {
        super(0);
    }

    @Override
    public final Object component() {
        return appComponent.component();
    }

    @Override
    public void onCreate() {
        // 实现应用启动监测
        AppStartMetrics.onApplicationCreate(this);

        // The injected flag makes a repeated onCreate skip the copy.
        if (!this.injected) {
            this.injected = true;

            // Both casts assume the component is an AppComponent and this object is a
            // Mobile1001Application; otherwise they throw ClassCastException.
            AppComponent appComponent = (AppComponent) component();

            Mobile1001Application mobile1001Application = (Mobile1001Application) this;

            mobile1001Application.appState = appComponent.appStateProvider.get();
            mobile1001Application.deviceInfo = appComponent.deviceInfoProvider.get();
            mobile1001Application.appInfo = appComponent.appInfoProvider.get();
        }
        super.onCreate();

        AppStartMetrics.onApplicationPostCreate(this);
    }
}
