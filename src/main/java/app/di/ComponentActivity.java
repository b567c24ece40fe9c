/*
 * Base activity that gives each instance its own lazily built ActivityComponentHolder and answers
 * component() from it. The constructor registers a context-available callback. onCreate runs only
 * when the application is itself a ComponentOwner: it takes the holder's StateHolder and fills in
 * its extras with the default ViewModel creation extras if none are set. onDestroy clears those
 * extras again. ViewModels are created through a factory that wraps the default one.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.compat.BaseActivity;
import app.compat.ContextAvailableCallback;

import app.component.ComponentOwner;
import app.component.manager.ActivityComponentHolder;

import app.ui.compose.StateHolder;

import mobile.app.Mobile1001Activity;

// 在Activity基类中依赖注入
public abstract class ComponentActivity extends BaseActivity implements ComponentOwner {
    /**
     * Volatile, and checked twice in getComponentManager (outside and inside componentLock), so
     * concurrent first calls build only one holder and see it fully constructed.
     */
    public volatile ActivityComponentHolder componentManager;

    // 标记容器是否已注入服务
    public boolean injected = false;

    public final Object componentLock = new Object();

    // 在onCreate中会赋值
    public StateHolder componentContext;

    /**
     * The cast throws ClassCastException during construction for any subclass that is not a
     * Mobile1001Activity.
     */
    public ComponentActivity() {
        // 初始化Activity时添加"上下文可用"监听器，目的是注入依赖
        this.addOnContextAvailableListener(new ContextAvailableCallback((Mobile1001Activity) this, 2));
    }

    // 接口方法，返回服务容器
    @Override
    public final Object component() {
        return getComponentManager().component();
    }

    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // 包装默认的 ViewModel 工厂
        return app.json.UiHelpers.provideViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 当前 Activity 的 Application 能转换为 ComponentOwner

        if (getApplication() instanceof ComponentOwner) {
            componentContext = getComponentManager().stateHolder();
            if (componentContext.extras == null) {
                componentContext.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the extras set in onCreate; componentContext stays null when the application was
        // not a ComponentOwner.
        super.onDestroy();
        if (componentContext != null) {
            componentContext.extras = null;
        }
    }
}
