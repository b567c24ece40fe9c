/*
 * Builds one of two view models chosen by kind, pulling dependencies from the AppComponent reached
 * through owner and using payload as the model's input. Kind 0 yields a VoucherContainerList over
 * a list payload; any other kind yields a BufferSpec over a Page payload. modelClass is never
 * consulted, so callers must pair kind with the class they request.
 */
package app.container;

import app.account.AccountRepository;
import app.content.loader.ContainerContentLoader;
import app.content.loader.ContentAccountSource;
import app.content.loader.MediaDetailRepository;
import app.content.loader.PageDataSource;
import app.core.ResultScope;
import app.di.AppComponent;
import app.di.PageHolder;
import app.di.ProviderHolder;
import app.drm.DrmSessionHolder;
import app.middleware.repository.MikaRepository;
import app.page.BufferSpec;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.cms.Page;

import java.util.List;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ViewModelFactory(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                // owner and payload are cast unchecked, so a non-ProviderHolder owner or non-List
                // payload throws ClassCastException here.
                ProviderHolder providerHolder = (ProviderHolder) this.owner;
                AppComponent appComponent = providerHolder.component.appComponent;
                MikaRepository middlewareRepository = (MikaRepository) appComponent.middlewareRepositoryProvider.get();
                ResultScope resultScope = appComponent.resultScope();
                MediaDetailRepository mediaDetailRepository = appComponent.mediaDetailRepository();
                AppComponent appComponent2 = providerHolder.component.appComponent;
                // The remaining dependencies come from the same AppComponent field, read again as
                // appComponent2.
                return new VoucherContainerList((List) this.payload, new ContainerContentLoader(middlewareRepository, resultScope, mediaDetailRepository, appComponent.contentUseCases()), AppComponent.containerRepository(appComponent2), appComponent2.preferencesRepository(), new DrmSessionHolder(appComponent2.drmManager()), new ContentAccountSource((AccountRepository) appComponent2.accountRepositoryProvider.get(), 3));
            default:
                // Every non-zero kind, negatives included, lands here and needs a PageHolder owner
                // and a Page payload.
                PageHolder pageHolder = (PageHolder) this.owner;
                return new BufferSpec((Page) this.payload, new PageDataSource(pageHolder.component.appComponent.pageResultScope()), pageHolder.component.appComponent.preferencesRepository());
        }
    }
}
