/*
 * Per-ViewModel module holding a SavedStateHandle and 24 ServiceProviders with ids 0 through 23.
 * Each provider keeps the shared AppComponent and a back reference to this module, so its get()
 * can pass the handle to the objects that need it. ServiceProvider.get picks what to build from
 * the id.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ProviderModule extends ViewModelComponent {
    /**
     * Read by ServiceProvider.get when building LaunchViewModel (id 0), PlayerViewModel (id 1) and
     * SubscriptionViewModel (id 20).
     */
    public final SavedStateHandle owner;

    /**
     * The field number equals the binding id: provider0 builds LaunchViewModel, provider6
     * MainViewModel and provider23 VoucherViewModel. Each get() returns a new instance.
     */
    public final ServiceProvider provider0;

    public final ServiceProvider provider1;

    public final ServiceProvider provider2;

    public final ServiceProvider provider3;

    public final ServiceProvider provider4;

    public final ServiceProvider provider5;

    public final ServiceProvider provider6;

    public final ServiceProvider provider7;

    public final ServiceProvider provider8;

    public final ServiceProvider provider9;

    public final ServiceProvider provider10;

    public final ServiceProvider provider11;

    public final ServiceProvider provider12;

    public final ServiceProvider provider13;

    public final ServiceProvider provider14;

    public final ServiceProvider provider15;

    public final ServiceProvider provider16;

    public final ServiceProvider provider17;

    public final ServiceProvider provider18;

    public final ServiceProvider provider19;

    public final ServiceProvider provider20;

    public final ServiceProvider provider21;

    public final ServiceProvider provider22;

    public final ServiceProvider provider23;

    public ProviderModule(
        AppComponent appComponent,
        ActivityRetainedComponent retainedComponent,
        SavedStateHandle savedStateHandle) {
        super();
        // Assigned before the providers are created; providers read owner only later, inside
        // get(), so it is already set by then.
        this.owner = savedStateHandle;
        // Every id used here must have a case in ServiceProvider.get; an id without one, such as
        // 24, makes get() throw AssertionError.
        this.provider0 = new ServiceProvider(appComponent, this, 0);
        this.provider1 = new ServiceProvider(appComponent, this, 1);
        this.provider2 = new ServiceProvider(appComponent, this, 2);
        this.provider3 = new ServiceProvider(appComponent, this, 3);
        this.provider4 = new ServiceProvider(appComponent, this, 4);
        this.provider5 = new ServiceProvider(appComponent, this, 5);
        this.provider6 = new ServiceProvider(appComponent, this, 6);
        this.provider7 = new ServiceProvider(appComponent, this, 7);
        this.provider8 = new ServiceProvider(appComponent, this, 8);
        this.provider9 = new ServiceProvider(appComponent, this, 9);
        this.provider10 = new ServiceProvider(appComponent, this, 10);
        this.provider11 = new ServiceProvider(appComponent, this, 11);
        this.provider12 = new ServiceProvider(appComponent, this, 12);
        this.provider13 = new ServiceProvider(appComponent, this, 13);
        this.provider14 = new ServiceProvider(appComponent, this, 14);
        this.provider15 = new ServiceProvider(appComponent, this, 15);
        this.provider16 = new ServiceProvider(appComponent, this, 16);
        this.provider17 = new ServiceProvider(appComponent, this, 17);
        this.provider18 = new ServiceProvider(appComponent, this, 18);
        this.provider19 = new ServiceProvider(appComponent, this, 19);
        this.provider20 = new ServiceProvider(appComponent, this, 20);
        this.provider21 = new ServiceProvider(appComponent, this, 21);
        this.provider22 = new ServiceProvider(appComponent, this, 22);
        // The last id is 23, matching the final case in ServiceProvider.get.
        this.provider23 = new ServiceProvider(appComponent, this, 23);
    }
}
