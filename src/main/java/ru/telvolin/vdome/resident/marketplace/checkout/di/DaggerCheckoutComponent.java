/*
 * Builds the checkout object graph. A Builder collects six caller-supplied values, checks that all
 * are present and creates a CheckoutComponentImpl that holds them. Each call to
 * getBuildCheckoutRoute assembles a fresh chain: BuildCheckoutRouteImpl wraps a
 * CheckoutViewModel.Factory, which gets the basket getter, a GetUserInfoImpl over a
 * UserInfoRepositoryImpl, a CreateOrderImpl over an OrderRepositoryImpl plus DeleteBasket, and the
 * module's Dispatchers. The two HTTP Api objects are the only shared state, created lazily once
 * per component and reused by every repository built after that.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRouteImpl;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.CreateOrderImpl;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.GetUserInfoImpl;
import ru.telvolin.vdome.resident.marketplace.checkout.repository.OrderRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfoRepositoryImpl;
import ru.telvolin.vdome.resident.marketplace.checkout.ui.CheckoutViewModel;

public final class DaggerCheckoutComponent {
  private DaggerCheckoutComponent() {
  }

  public static CheckoutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter throws a NullPointerException on null at once, and calling a setter again replaces
   * the earlier value. build needs all six setters to have been called first.
   */
  private static final class Builder implements CheckoutComponent.Builder {
    private Context context;

    private String companyId;

    private String propertyId;

    private GetBasket getBasket;

    private DeleteBasket deleteBasket;

    private OkHttpClient okHttpClient;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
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
    public Builder getBasket(GetBasket getBasket) {
      this.getBasket = Preconditions.checkNotNull(getBasket);
      return this;
    }

    @Override
    public Builder deleteBasket(DeleteBasket deleteBasket) {
      this.deleteBasket = Preconditions.checkNotNull(deleteBasket);
      return this;
    }

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    /**
     * Throws IllegalStateException if any setter was skipped. Each call creates new module
     * instances, so each component gets its own cached Api objects.
     */
    @Override
    public CheckoutComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      Preconditions.checkBuilderRequirement(propertyId, String.class);
      Preconditions.checkBuilderRequirement(getBasket, GetBasket.class);
      Preconditions.checkBuilderRequirement(deleteBasket, DeleteBasket.class);
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      return new CheckoutComponentImpl(new CheckoutModule(), new CheckoutModule.Repositories.HttpModule(), context, companyId, propertyId, getBasket, deleteBasket, okHttpClient);
    }
  }

  /**
   * Keeps the builder's plain values for building the per-call objects, and provider fields for
   * the bindings that are cached.
   */
  private static final class CheckoutComponentImpl implements CheckoutComponent {
    private final CheckoutComponentImpl checkoutComponentImpl = this;

    private final Context context;

    private final String companyId;

    private final String propertyId;

    private final GetBasket getBasket;

    private final DeleteBasket deleteBasket;

    private final CheckoutModule checkoutModule;

    /**
     * Set only in initialize, and the Api factories read the OkHttpClient through it.
     */
    Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Memoised by DoubleCheck: the first get calls HttpModule.userInfoApi and later calls return
     * that same Api.
     */
    Provider<UserInfoRepositoryImpl.Api> userInfoApiProvider;

    Provider<OrderRepositoryImpl.Api> orderApiProvider;

    CheckoutComponentImpl(CheckoutModule checkoutModuleParam,
        CheckoutModule.Repositories.HttpModule httpModuleParam, Context contextParam,
        String companyIdParam, String propertyIdParam, GetBasket getBasketParam,
        DeleteBasket deleteBasketParam, OkHttpClient okHttpClientParam) {
      this.context = contextParam;
      this.getBasket = getBasketParam;
      this.propertyId = propertyIdParam;
      this.companyId = companyIdParam;
      this.deleteBasket = deleteBasketParam;
      this.checkoutModule = checkoutModuleParam;
      initialize(checkoutModuleParam, httpModuleParam, contextParam, companyIdParam, propertyIdParam, getBasketParam, deleteBasketParam, okHttpClientParam);

    }

    /**
     * Builds a new repository on each call, bound to the builder's propertyId but sharing the
     * cached user info Api.
     */
    UserInfoRepositoryImpl userInfoRepositoryImpl() {
      return new UserInfoRepositoryImpl(propertyId, userInfoApiProvider.get());
    }

    GetUserInfoImpl getUserInfoImpl() {
      return new GetUserInfoImpl(userInfoRepositoryImpl());
    }

    /**
     * Follows the same pattern as userInfoRepositoryImpl, keyed by companyId and the shared order
     * Api.
     */
    OrderRepositoryImpl orderRepositoryImpl() {
      return new OrderRepositoryImpl(companyId, orderApiProvider.get());
    }

    CreateOrderImpl createOrderImpl() {
      return new CreateOrderImpl(orderRepositoryImpl(), deleteBasket);
    }

    /**
     * Each call builds a new GetUserInfoImpl and CreateOrderImpl, so two view model factories
     * never share repositories, only the Api objects beneath them.
     */
    CheckoutViewModel.Factory checkoutViewModelFactory() {
      return new CheckoutViewModel.Factory(context, getBasket, getUserInfoImpl(), createOrderImpl(), CheckoutModule_DispatchersFactory.dispatchers(checkoutModule));
    }

    BuildCheckoutRouteImpl buildCheckoutRouteImpl() {
      return new BuildCheckoutRouteImpl(checkoutViewModelFactory());
    }

    private void initialize(final CheckoutModule checkoutModuleParam,
        final CheckoutModule.Repositories.HttpModule httpModuleParam, final Context contextParam,
        final String companyIdParam, final String propertyIdParam, final GetBasket getBasketParam,
        final DeleteBasket deleteBasketParam, final OkHttpClient okHttpClientParam) {
      // This must be assigned first because both Api factories capture the provider reference when
      // they are created. Assigning it later would leave them holding null.
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      this.userInfoApiProvider = DoubleCheck.provider(CheckoutModule_Repositories_HttpModule_UserInfoApiFactory.create(httpModuleParam, okHttpClientProvider));
      this.orderApiProvider = DoubleCheck.provider(CheckoutModule_Repositories_HttpModule_OrderApiFactory.create(httpModuleParam, okHttpClientProvider));
    }

    /**
     * Returns a new BuildCheckoutRouteImpl on every call, not a cached one.
     */
    @Override
    public BuildCheckoutRoute getBuildCheckoutRoute() {
      return buildCheckoutRouteImpl();
    }
  }
}
