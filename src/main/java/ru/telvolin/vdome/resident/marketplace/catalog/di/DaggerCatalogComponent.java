/*
 * Wires the catalog feature together for Dagger. A caller gets a Builder from builder(), must
 * supply the Context, GetBasket, OkHttpClient and company identifier, and build then creates
 * CatalogComponentImpl with a new HttpModule. That component keeps the catalog API, the search API
 * and the CatalogRepositoryImpl as per-component singletons through DoubleCheck, while the
 * interactors, SearchRepositoryImpl and the route builders are created anew on every request. So
 * repeated calls to getBuildCatalogRoute return different objects that share one repository.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRouteImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRouteImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.GetCatalogImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.SearchImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepositoryImpl_Factory;
import ru.telvolin.vdome.resident.marketplace.catalog.repository.SearchRepositoryImpl;

public final class DaggerCatalogComponent {
  private DaggerCatalogComponent() {
  }

  public static CatalogComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CatalogComponent.Builder {
    private Context context;

    private GetBasket getBasket;

    private OkHttpClient okHttpClient;

    private String companyId;

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // Each setter rejects null at once with a NullPointerException; calling a setter twice keeps
      // the last value.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder getBasket(GetBasket getBasket) {
      this.getBasket = Preconditions.checkNotNull(getBasket);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public Builder companyId(String companyId) {
      this.companyId = Preconditions.checkNotNull(companyId);
      return this;
    }

    @Override
    public CatalogComponent build() {
      // Any of the four values never set is still null here, and checkBuilderRequirement then
      // throws IllegalStateException naming the missing type, so no component is built without all
      // its inputs.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(getBasket, GetBasket.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      // A new HttpModule is made per build, so each component calls its own module instance for
      // the APIs.
      return new CatalogComponentImpl(new CatalogModule.Repositories.HttpModule(), context, getBasket, okHttpClient, companyId);
    }
  }

  private static final class CatalogComponentImpl implements CatalogComponent {
    private final CatalogComponentImpl catalogComponentImpl = this;

    Provider<String> companyIdProvider;

    Provider<Context> contextProvider;

    private final Context context;

    private final GetBasket getBasket;

    Provider<OkHttpClient> okHttpClientProvider;

    private final String companyId;

    Provider<CatalogRepositoryImpl.CatalogApi> apiProvider;

    Provider<CatalogRepositoryImpl> catalogRepositoryImplProvider;

    Provider<SearchRepositoryImpl.SearchApi> searchApiProvider;

    CatalogComponentImpl(CatalogModule.Repositories.HttpModule httpModuleParam, Context contextParam,
        GetBasket getBasketParam, OkHttpClient okHttpClientParam, String companyIdParam) {

      this.context = contextParam;
      this.getBasket = getBasketParam;
      this.companyId = companyIdParam;
      initialize(httpModuleParam, contextParam, getBasketParam, okHttpClientParam, companyIdParam);

    }

    /**
     * The order matters: each create call receives the provider fields as they are at that moment,
     * so the instance providers must be set before apiProvider, and apiProvider before
     * catalogRepositoryImplProvider, or a null provider would be passed in.
     */
    private void initialize(final CatalogModule.Repositories.HttpModule httpModuleParam, final Context contextParam,
        final GetBasket getBasketParam, final OkHttpClient okHttpClientParam,
        final String companyIdParam) {
      this.companyIdProvider = InstanceFactory.create(companyIdParam);
      this.contextProvider = InstanceFactory.create(contextParam);
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      // DoubleCheck makes the first get run the factory and returns that same object on every
      // later call.
      this.apiProvider = DoubleCheck.provider(CatalogModule_Repositories_HttpModule_ApiFactory.create(httpModuleParam, contextProvider, okHttpClientProvider));
      this.catalogRepositoryImplProvider = DoubleCheck.provider(CatalogRepositoryImpl_Factory.create(companyIdProvider, apiProvider));
      this.searchApiProvider = DoubleCheck.provider(CatalogModule_Repositories_HttpModule_SearchApiFactory.create(httpModuleParam, contextProvider, okHttpClientProvider));
    }

    /**
     * Unscoped: each call makes a new GetCatalogImpl, but all of them share the single cached
     * repository.
     */
    GetCatalogImpl getCatalogImpl() {
      return new GetCatalogImpl(catalogRepositoryImplProvider.get());
    }

    BuildCatalogRouteImpl buildCatalogRouteImpl() {
      return new BuildCatalogRouteImpl(context, getCatalogImpl(), getBasket);
    }

    /**
     * Each call makes a new SearchRepositoryImpl, built from the stored company identifier and the
     * cached search API.
     */
    SearchRepositoryImpl searchRepositoryImpl() {
      return new SearchRepositoryImpl(companyId, searchApiProvider.get());
    }

    SearchImpl searchImpl() {
      return new SearchImpl(searchRepositoryImpl());
    }

    BuildSearchRouteImpl buildSearchRouteImpl() {
      return new BuildSearchRouteImpl(searchImpl(), context);
    }

    /**
     * Each call builds a fresh route builder with fresh interactors behind it.
     */
    @Override
    public BuildCatalogRoute getBuildCatalogRoute() {
      return buildCatalogRouteImpl();
    }

    @Override
    public BuildSearchRoute getBuildSearchRoute() {
      return buildSearchRouteImpl();
    }
  }
}
