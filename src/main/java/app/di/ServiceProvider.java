/*
 * Provider that builds one object per binding id, chosen by a switch in get(). Each call
 * constructs a new instance together with its dependencies. These come from AppComponent providers
 * and factory methods, and, for ids 0, 1 and 20, from the SavedStateHandle held by the owning
 * ProviderModule. Java evaluates arguments left to right, so the provider and factory calls run in
 * the order written, and one provider's get() may run several times for a single object. Ids
 * outside 0 to 23 end in AssertionError.
 */
package app.di;

import app.account.AccountViewModel;

import app.cast.PlayerViewModel;

import app.combiner.Combiner;

import app.consent.ConsentSettings;

import app.consumer.Consumer;

import app.content.loader.AccountAction;
import app.content.loader.AccountObserver;
import app.content.loader.AccountQuery;
import app.content.loader.ApiAction;
import app.content.loader.ApiQuery;
import app.content.loader.CombinedAction;
import app.content.loader.ConfigQuery;
import app.content.loader.RecommendationQuery;
import app.content.loader.RemoteAction;
import app.content.loader.RemoteQuery;
import app.content.loader.SessionQuery;

import app.context.ApplicationAction;

import app.details.DetailsItem;

import app.downloads.DownloadsViewModel;

import app.drm.DrmSessionHolder;

import app.flow.ChannelViewModel;

import app.cast.ui.GroupSpec;

import app.holder.MultiHolder;

import app.info.InfoViewModel;

import app.launch.LaunchViewModel;

import app.main.actions.MainViewModel;

import app.menu.MenuViewModel;

import app.options.LoaderOptions;

import app.playback.PlaybackViewModel;

import app.preferences.PreferenceItem;

import app.purchase.PurchaseViewModel;

import app.reducer.Reducer;

import app.search.SearchViewModel;

import app.session.AppViewModel;
import app1001.common.domain.model.device.AppInfo;

import app.settings.SettingsViewModel;

import app.subscription.OnEachSpec;
import app.subscription.SubscriptionViewModel;

import app.throttle.ThrottleSpec;

import app.ui.actions.VoucherViewModel;

import checks.ProvidesChecks;

import inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ServiceProvider implements Provider {

    /**
     * Source of the services and factory methods used in get().
     */
    public final AppComponent container;

    /**
     * Back reference, used only to read owner.
     */
    public final ProviderModule module;

    /**
     * Fixed at construction; ProviderModule passes 0 to 23, one per provider field.
     */
    public final int bindingId;

    public ServiceProvider(AppComponent container,ProviderModule module,int bindingId) {

        this.container = container;
        this.module = module;
        this.bindingId = bindingId;

    }

    @Override
    public final Object get() {

        ProviderModule module = this.module;

        AppComponent appComponent = this.container;

        // The switch is an expression, so each case yields a newly constructed object and nothing
        // is cached between calls.
        return switch (bindingId) {
            // LaunchViewModel gets the IO dispatcher, the saved-state handle, a network monitor
            // and an ApiQuery over the API client with argument 0.
            case 0 -> new LaunchViewModel(
                    dispatcher(),
                    module.owner,
                    AppComponent.createNetworkMonitor(appComponent),
                    new ApiQuery(appComponent.apiClientProvider.get(), 0)
            );
            // PlayerViewModel takes recommendation and session repositories, several remote and
            // API queries and actions with differing integer arguments, and the token store. It
            // also takes the application, saved-state handle, device and app info and the content
            // loader. createSessionRepository and createRemoteClient are called once for each
            // argument that needs them.
            case 1 -> new PlayerViewModel(
                    appComponent.createRecommendationRepository(),
                    new DrmSessionHolder(appComponent.createSessionRepository()),
                    new RemoteAction(appComponent.createRemoteClient(), 3),
                    dispatcher(),
                    appComponent.createTokenStore(),
                    new SessionQuery(appComponent.createSessionRepository()),
                    new RemoteQuery(appComponent.createRemoteClient(), 3),
                    application(appComponent), new RemoteQuery(appComponent.createRemoteClient(), 1),
                    new ApiAction(appComponent.apiClientProvider.get(), 6),
                    AppComponent.createNetworkMonitor(appComponent),
                    appComponent.scanSpecProvider.get(), new ApiQuery(appComponent.apiClientProvider.get(),
                    0
                    ),
                    new ApiAction(appComponent.apiClientProvider.get(),5),
                    module.owner,
                    new MultiHolder(appComponent.createMiddlewareDataSourceHolder(),
                        appComponent.apiClientProvider.get()),
                    new CombinedAction(appComponent.createMiddlewareDataSourceHolder(), appComponent.apiClientProvider.get(), appComponent.createWebViewConfig(),
                        0
                    ),
                    appComponent.deviceInfoProvider.get(), appComponent.appInfoProvider.get(), appComponent.contentLoaderProvider.get());
            // ConsentSettings pairs an AccountQuery and an AccountAction over the account
            // repository. Case 17 builds PreferenceItem from the same two, with the same integers
            // 5 and 2, plus a network repository.
            case 2 -> new ConsentSettings(new AccountQuery(appComponent.accountRepositoryProvider.get(), 5),
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 2));
            // Three separate LoaderOptions are created, each from its own createWebViewConfig()
            // call, next to a ConfigQuery built from a fourth call.
            case 3 -> new SettingsViewModel(
                    new ConfigQuery(appComponent.createWebViewConfig()),
                    new LoaderOptions(appComponent.createWebViewConfig()),
                    new LoaderOptions(appComponent.createWebViewConfig()),
                    new LoaderOptions(appComponent.createWebViewConfig())
            );
            // AccountViewModel gets an account query with argument 0, a network repository and a
            // session query.
            case 4 -> new AccountViewModel(
                    new AccountQuery(appComponent.accountRepositoryProvider.get(), 0),
                    AppComponent.createNetworkRepository(appComponent),
                    new SessionQuery(appComponent.createSessionRepository()));

            // MenuViewModel needs only one AccountAction.
            case 5 -> new MenuViewModel(new AccountAction(appComponent.accountRepositoryProvider.get(), 6

            ));
            // The argument order must match the constructor's parameters exactly. Many arguments
            // share a type (several RemoteQuery, RemoteAction, AccountQuery and AccountAction
            // values differ only in their integer), so swapping two of them still compiles but
            // changes which instance each parameter gets. One slot is filled by discarding(...),
            // which calls createRecommendationRepository() and then passes a fresh empty
            // LoaderOptions.
            case 6 -> new MainViewModel(dispatcher(),
                    appComponent.appStateProvider.get(),
                    appComponent.createRecommendationRepository(),appComponent.accountRepositoryProvider.get()


                    , appComponent.scanSpecProvider.get(),
                    new ConfigQuery(appComponent.createWebViewConfig()),
                    new SessionQuery(appComponent.createSessionRepository()),
                    new ApiAction(appComponent.apiClientProvider.get(), 0),
                    new ApplicationAction(application(appComponent),1),
                    appComponent.localCacheProvider.get(),
                    appComponent.localStoreProvider.get(), new ApiQuery(appComponent.apiClientProvider.get(),
                    0),
                    appComponent.mediaStoreProvider.get(), appComponent.createTokenStore(),
                    new RemoteQuery(appComponent.createRemoteClient(),
                        1), appComponent.analyticsLoggerProvider.get(), AppComponent.createNetworkRepository(appComponent),
                    new RemoteAction(appComponent.createRemoteClient(), 0),
                    new RemoteQuery(appComponent.createRemoteClient(),
                        0), new RemoteAction(appComponent.createRemoteClient(), 7),
                    new RemoteQuery(appComponent.createRemoteClient(),
                        4), new RemoteAction(appComponent.createRemoteClient(), 4),
                    new RemoteAction(appComponent.createRemoteClient(), 2),
                    new AccountAction(appComponent.accountRepositoryProvider.get(),3),
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 9),
                    new AccountQuery(appComponent.accountRepositoryProvider.get(),
                        3), new AccountQuery(appComponent.accountRepositoryProvider.get(), 4),
                    appComponent.deviceInfoProvider.get(),
                    discarding(appComponent.createRecommendationRepository(), new LoaderOptions()),
                    appComponent.settingsStoreProvider.get(), appComponent.contentLoaderProvider.get(),
                    AppComponent.createNetworkMonitor(appComponent),
                    new RemoteQuery(appComponent.createRemoteClient(), 2),
                    new RemoteAction(appComponent.createRemoteClient(), 5),
                    new AccountObserver(appComponent.accountRepositoryProvider.get()), new RecommendationQuery(appComponent.createMiddlewareDataSourceHolder()),
                    new ApiAction(appComponent.apiClientProvider.get(), 1),
                    new AccountQuery(appComponent.accountRepositoryProvider.get(),
                        6), appComponent.createUserRepository(),
                    new AccountAction(appComponent.accountRepositoryProvider.get(),11),
                    new AccountQuery(appComponent.accountRepositoryProvider.get(),0),
                    new DrmSessionHolder(appComponent.createSessionRepository()),
                    new AccountAction(appComponent.accountRepositoryProvider.get(),1),
                    new RemoteQuery(appComponent.createRemoteClient(),
                        5), new RemoteQuery(appComponent.createRemoteClient(), 6)
            );
            // OnEachSpec combines the local asset repository, two RemoteActions (arguments 6 and
            // 5), the token store, a RecommendationQuery over the recommendation repository, a
            // DrmSessionHolder and the application.
            case 7 -> new OnEachSpec(
                    AppComponent.createLocalAssetRepository(appComponent),
                    new RemoteAction(appComponent.createRemoteClient(), 6),
                    new RemoteAction(appComponent.createRemoteClient(),
                        5), appComponent.createTokenStore(),
                    new RecommendationQuery(appComponent.createRecommendationRepository()),

                    new DrmSessionHolder(appComponent.createSessionRepository()),
                    application(appComponent)
            );
            // ThrottleSpec gets the token store, an ApiAction with argument 4 and a
            // DrmSessionHolder over its own session repository call.
            case 8 -> new ThrottleSpec(
                    appComponent.createTokenStore(),
                    new ApiAction(appComponent.apiClientProvider.get(), 4),

                    new DrmSessionHolder(appComponent.createSessionRepository())
            );
            // The app info provider's result is cast to AppInfo, so a provider returning another
            // type fails here with ClassCastException.
            case 9 -> new AppViewModel(
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 1),
                    AppComponent.createNetworkRepository(appComponent),
                    new AccountQuery(appComponent.accountRepositoryProvider.get(),
                        1), appComponent.createTokenStore(),
                    new RemoteQuery(appComponent.createRemoteClient(), 1),
                    new RemoteAction(appComponent.createRemoteClient(), 5),
                    dispatcher(), (AppInfo) appComponent.appInfoProvider.get(),
                    appComponent.eventTrackerProvider.get(), AppComponent.createNetworkMonitor(appComponent),
                    new DrmSessionHolder(appComponent.createSessionRepository()),
                    new SessionQuery(appComponent.createSessionRepository())
            );
            // Ids 10 and 16 construct their view models with no dependencies.
            case 10 -> new InfoViewModel();
            // Reducer and Consumer (id 12) share an AccountAction with argument 8, a connectivity
            // monitor, a session query and a DrmSessionHolder; Consumer also takes a network
            // monitor.
            case 11 -> new Reducer(
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 8),
                    AppComponent.createConnectivityMonitor(appComponent),
                    new SessionQuery(appComponent.createSessionRepository()),
                    new DrmSessionHolder(appComponent.createSessionRepository())
            );
            case 12 -> new Consumer( new AccountAction(appComponent.accountRepositoryProvider.get(), 8),
                    AppComponent.createConnectivityMonitor(appComponent),
                    new SessionQuery(appComponent.createSessionRepository()),
                    AppComponent.createNetworkMonitor(appComponent),
                    new DrmSessionHolder(appComponent.createSessionRepository())
            );
            // DetailsItem gets an AccountAction with argument 5 and a connectivity monitor.
            case 13 -> new DetailsItem( new AccountAction(appComponent.accountRepositoryProvider.get(), 5),
                    AppComponent.createConnectivityMonitor(appComponent));
            // Combiner takes an AccountAction and an AccountQuery, both with argument 0, plus a
            // session query and the recommendation repository.
            case 14 -> new Combiner( AppComponent.createConnectivityMonitor(appComponent),
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 0),
                    new SessionQuery(appComponent.createSessionRepository()), new AccountQuery(appComponent.accountRepositoryProvider.get(), 0),
                    appComponent.createRecommendationRepository()

            );
            // PlaybackViewModel gets the recommendation repository, a DrmSessionHolder and a
            // network repository.
            case 15 -> new PlaybackViewModel( appComponent.createRecommendationRepository(),
                    new DrmSessionHolder(appComponent.createSessionRepository()),
                    AppComponent.createNetworkRepository(appComponent)
            );
            case 16 -> new ChannelViewModel();
            case 17 -> new PreferenceItem( new AccountQuery(appComponent.accountRepositoryProvider.get(), 5),
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 2),
                    AppComponent.createNetworkRepository(appComponent)
            );
            // SearchViewModel gets an ApiQuery with argument 2, a MultiHolder over the middleware
            // holder and API client, the media detail repository, the token store, a network
            // monitor and a DrmSessionHolder.
            case 18 -> new SearchViewModel( new ApiQuery(appComponent.apiClientProvider.get(), 2
            ), new MultiHolder(appComponent.createMiddlewareDataSourceHolder(),
                    appComponent.apiClientProvider.get()), appComponent.mediaDetailRepository(),
                    appComponent.createTokenStore(), AppComponent.createNetworkMonitor(appComponent),
                    new DrmSessionHolder(appComponent.createSessionRepository())
            );
            // GroupSpec and SubscriptionViewModel (id 20) both start from an auth repository and
            // end with a session query; only the latter also takes the saved-state handle.
            case 19 -> new GroupSpec(AppComponent.createAuthRepository(appComponent),
                    new AccountAction(appComponent.accountRepositoryProvider.get(), 4),
                    new SessionQuery(appComponent.createSessionRepository())
            );
            case 20 -> new SubscriptionViewModel(AppComponent.createAuthRepository(appComponent),
                    module.owner,
                    new RemoteAction(appComponent.createRemoteClient(), 5),
                    new SessionQuery(appComponent.createSessionRepository())
            );
            // This is the only case that uses appComponent.getDownloader().
            case 21 -> new DownloadsViewModel(
                    AppComponent.createLocalAssetRepository(appComponent),
                    new RecommendationQuery(appComponent.createRecommendationRepository()),
                    new RemoteQuery(appComponent.createRemoteClient(), 2),
                    new RemoteAction(appComponent.createRemoteClient(), 5),
                    new DrmSessionHolder(appComponent.createSessionRepository()),
                    appComponent.createTokenStore(),
                    appComponent.getDownloader()
            );
            // As in case 6, discarding(...) calls createRemoteClient() and the constructor
            // receives a new empty LoaderOptions instead.
            case 22 -> new PurchaseViewModel(appComponent.eventTrackerProvider.get(),
                    new RemoteAction(appComponent.createRemoteClient(), 6),
                    new RemoteQuery(appComponent.createRemoteClient(), 1),
                    discarding(appComponent.createRemoteClient(), new LoaderOptions()),
                    application(appComponent),
                    new DrmSessionHolder(appComponent.createSessionRepository())
            );
            // VoucherViewModel gets a RemoteAction and a RemoteQuery, both with argument 1.
            case 23 -> new VoucherViewModel(
                    new RemoteAction(appComponent.createRemoteClient(), 1),
                    new RemoteQuery(appComponent.createRemoteClient(), 1)
            );
            // The id becomes the error detail, so a stray id of 24 reports 24.
            default ->
                    // Unknown binding id.
                    throw new AssertionError(bindingId);
        };

    }

    // Provided dispatcher, checked for null before use.
    private CoroutineDispatcher dispatcher() {
        // Cases 0, 1, 6 and 9 all receive Dispatchers.IO from here.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ProvidesChecks.checkProvided(dispatcher);
        return dispatcher;
    }

    // Application held by the component, checked for null before use.
    private static ComponentApplication application(AppComponent appComponent) {
        // Reads the application stored in the component's context; used by cases 1, 6, 7 and 22.
        ComponentApplication application = appComponent.context.application;
        ProvidesChecks.checkProvided(application);
        return application;
    }

    // The first argument is only evaluated for its side effects; the second is returned.
    private static <T> T discarding(Object unused, T value) {
        // In discarding(x(), y), x() runs first because arguments are evaluated left to right, and
        // then y is returned.
        return value;
    }
}
