/*
 * Assembles the basket feature's object graph from five caller-supplied values: a Context, user,
 * company and property IDs, and an OkHttpClient. The builder collects and checks them, then build
 * creates the three module objects and a component whose initialize step wires providers in
 * dependency order. The item API, the local basket repository, and the GetLocalBasket and
 * SetLocalBasket interactors are cached once per component. The remaining interactors, the view
 * model factory and the route builder are constructed anew on each request, and all of them share
 * those cached objects.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItemImpl;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRouteImpl;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasketImpl;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasketItemsImpl;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetLocalBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetLocalBasket_Factory;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SetLocalBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SetLocalBasket_Factory;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItemImpl;
import ru.telvolin.vdome.resident.marketplace.basket.repository.ItemRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.basket.ui.BasketViewModel;
import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository;

public final class DaggerBasketComponent {
  private DaggerBasketComponent() {
  }

  public static BasketComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the required inputs until build; each setter rejects null immediately and returns the
   * builder for chaining.
   */
  private static final class Builder implements BasketComponent.Builder {
    private Context context;

    private String userId;

    private String companyId;

    private String propertyId;

    private OkHttpClient okHttpClient;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder userId(String userId) {
      this.userId = Preconditions.checkNotNull(userId);
      return this;
    }

    @Override
    public Builder companyId(String companyId) {
      this.companyId = Preconditions.checkNotNull(companyId);
      return this;
    }

    @Override
    public Builder propertyId(String propertyId) {
      this.propertyId = Preconditions.checkNotNull(propertyId);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the missing type if its
     * setter was never called, so a partly configured builder never yields a component. Every call
     * creates new module instances and therefore a component with its own cached objects.
     */
    @Override
    public BasketComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(userId, String.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      Preconditions.checkBuilderRequirement(propertyId, String.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      return new BasketComponentImpl(new BasketModule(), new BasketModule.Repositories(), new BasketModule.Repositories.HttpModule(), context, userId, companyId, propertyId, okHttpClient);
    }
  }

  /**
   * Keeps context, companyId and basketModule as plain fields because the uncached factory methods
   * below use them directly, while userId and propertyId are reached only through providers.
   */
  private static final class BasketComponentImpl implements BasketComponent {
    private final Context context;

    private final String companyId;

    private final BasketModule basketModule;

    private final BasketComponentImpl basketComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    Provider<ItemRepositoryImpl.Api> apiProvider;

    Provider<String> userIdProvider;

    Provider<String> propertyIdProvider;

    Provider<String> companyIdProvider;

    Provider<LocalBasketRepository> localBasketRepositoryProvider;

    Provider<GetLocalBasket> getLocalBasketProvider;

    Provider<SetLocalBasket> setLocalBasketProvider;

    /**
     * Fields are assigned before initialize, and initialize must finish before any accessor runs,
     * since every accessor reads the providers it fills.
     */
    BasketComponentImpl(BasketModule basketModuleParam, BasketModule.Repositories repositoriesParam,
        BasketModule.Repositories.HttpModule httpModuleParam, Context contextParam, String userIdParam,
        String companyIdParam, String propertyIdParam, OkHttpClient okHttpClientParam) {
      this.context = contextParam;
      this.companyId = companyIdParam;
      this.basketModule = basketModuleParam;
      initialize(basketModuleParam, repositoriesParam, httpModuleParam, contextParam, userIdParam, companyIdParam, propertyIdParam, okHttpClientParam);

    }

    /**
     * Not cached: each call makes a new ItemRepositoryImpl, though all of them share the single
     * Api from apiProvider.
     */
    ItemRepositoryImpl itemRepositoryImpl() {
      return new ItemRepositoryImpl(companyId, apiProvider.get());
    }

    /**
     * Combines the remote item repository with the shared GetLocalBasket and SetLocalBasket, so it
     * reads and writes the same local basket as AddItemImpl, SubtractItemImpl and
     * DeleteBasketImpl.
     */
    GetBasketItemsImpl getBasketItemsImpl() {
      return new GetBasketItemsImpl(itemRepositoryImpl(), getLocalBasketProvider.get(), setLocalBasketProvider.get());
    }

    AddItemImpl addItemImpl() {
      return new AddItemImpl(getLocalBasketProvider.get(), setLocalBasketProvider.get());
    }

    SubtractItemImpl subtractItemImpl() {
      return new SubtractItemImpl(getLocalBasketProvider.get(), setLocalBasketProvider.get());
    }

    DeleteBasketImpl deleteBasketImpl() {
      return new DeleteBasketImpl(setLocalBasketProvider.get());
    }

    /**
     * Each call builds a fresh view model factory with fresh interactors and asks the module for
     * Dispatchers again, since no provider caches them.
     */
    BasketViewModel.Factory basketViewModelFactory() {
      return new BasketViewModel.Factory(context, getBasketItemsImpl(), addItemImpl(), subtractItemImpl(), deleteBasketImpl(), BasketModule_DispatchersFactory.dispatchers(basketModule));
    }

    BuildBasketRouteImpl buildBasketRouteImpl() {
      return new BuildBasketRouteImpl(basketViewModelFactory());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BasketModule basketModuleParam,
        final BasketModule.Repositories repositoriesParam,
        final BasketModule.Repositories.HttpModule httpModuleParam,
        final Context contextParam, final String userIdParam, final String companyIdParam,
        final String propertyIdParam, final OkHttpClient okHttpClientParam) {
      // Order matters: each factory captures the provider fields as they are when create runs, so
      // the context and OkHttpClient providers must exist before apiProvider, and the repository
      // provider before the two interactor providers that read it.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      // DoubleCheck memoizes the result, so the module's api method runs at most once per
      // component, on first use.
      this.apiProvider = DoubleCheck.provider(BasketModule_Repositories_HttpModule_ApiFactory.create(httpModuleParam, contextProvider, okHttpClientProvider));
      this.userIdProvider = InstanceFactory.create(userIdParam);
      this.propertyIdProvider = InstanceFactory.create(propertyIdParam);
      this.companyIdProvider = InstanceFactory.create(companyIdParam);
      // One LocalBasketRepository per component, shared by GetLocalBasket and SetLocalBasket
      // below.
      this.localBasketRepositoryProvider = DoubleCheck.provider(BasketModule_Repositories_LocalBasketRepositoryFactory.create(repositoriesParam, contextProvider, userIdProvider, propertyIdProvider, companyIdProvider));
      this.getLocalBasketProvider = DoubleCheck.provider(GetLocalBasket_Factory.create(localBasketRepositoryProvider));
      this.setLocalBasketProvider = DoubleCheck.provider(SetLocalBasket_Factory.create(localBasketRepositoryProvider));
    }

    @Override
    public BuildBasketRoute getBuildBasketRoute() {
      return buildBasketRouteImpl();
    }

    /**
     * Returns the cached GetLocalBasket instance, unlike the other accessors, which build new
     * objects on each call.
     */
    @Override
    public GetBasket getGetBasket() {
      return getLocalBasketProvider.get();
    }

    @Override
    public AddItem getAddItem() {
      return addItemImpl();
    }

    @Override
    public SubtractItem getSubtractItem() {
      return subtractItemImpl();
    }

    @Override
    public DeleteBasket getDeleteBasket() {
      return deleteBasketImpl();
    }
  }
}
