/*
 * Wires the SDK's data layer: the HTTP and Apollo clients, Retrofit, Gson, shared preferences, and
 * the auth token and balance repositories. The Builder accepts five modules, each defaulting to a
 * fresh instance when omitted, and two components (app and inner token) that must be supplied.
 * initialize links the providers in dependency order and wraps all module-backed bindings except
 * the host URL getter in DoubleCheck, so each is built once per component on first use. The
 * adapter providers for stand version, stand URL, context and inner token repository re-query
 * their source component on every get, and the public methods return the memoized instances.
 */
package ru.telvolin.cashback_sdk.di.components.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi;
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi;
import ru.telvolin.cashback_sdk.di.components.app.AppComponent;
import ru.telvolin.cashback_sdk.di.components.innertoken.InnerTokenComponent;
import ru.telvolin.cashback_sdk.di.networkmodules.AuthTokenRepoModule;
import ru.telvolin.cashback_sdk.di.networkmodules.AuthTokenRepoModule_AuthTokenRepoFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.AuthTokenRepoModule_ProvideAccessTokenRemoteAPIFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.AuthTokenRepoModule_ProvideInnerTokenRemoteAPIFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.BalanceRepoModule;
import ru.telvolin.cashback_sdk.di.networkmodules.BalanceRepoModule_BalanceRepoFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.BalanceRepoModule_ProvideSharedPreferencesFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.common.ApolloClientModule;
import ru.telvolin.cashback_sdk.di.networkmodules.common.ApolloClientModule_ProvideBalanceApolloClientFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.common.ApolloClientModule_ProvideHostUrlGetterFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.common.HttpClientModule;
import ru.telvolin.cashback_sdk.di.networkmodules.common.HttpClientModule_ProvideOkHttpClientFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.common.NetworkModule;
import ru.telvolin.cashback_sdk.di.networkmodules.common.NetworkModule_ProvideGsonBuilderFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.common.NetworkModule_ProvideRetrofitBuilderFactoryFactory;
import ru.telvolin.cashback_sdk.di.networkmodules.common.NetworkModule_ProvideRetrofitHttpsFactory;
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository;
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository;
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerDataComponent {
  private DaggerDataComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApolloClientModule apolloClientModule;

    private NetworkModule networkModule;

    private HttpClientModule httpClientModule;

    private AuthTokenRepoModule authTokenRepoModule;

    private BalanceRepoModule balanceRepoModule;

    private AppComponent appComponent;

    private InnerTokenComponent innerTokenComponent;

    private Builder() {
    }

    public Builder apolloClientModule(ApolloClientModule apolloClientModule) {
      this.apolloClientModule = Preconditions.checkNotNull(apolloClientModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    public Builder authTokenRepoModule(AuthTokenRepoModule authTokenRepoModule) {
      this.authTokenRepoModule = Preconditions.checkNotNull(authTokenRepoModule);
      return this;
    }

    public Builder balanceRepoModule(BalanceRepoModule balanceRepoModule) {
      this.balanceRepoModule = Preconditions.checkNotNull(balanceRepoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder innerTokenComponent(InnerTokenComponent innerTokenComponent) {
      this.innerTokenComponent = Preconditions.checkNotNull(innerTokenComponent);
      return this;
    }

    public DataComponent build() {
      // Each module falls back to a default instance, so callers only pass the modules whose
      // behaviour they want to replace.
      if (apolloClientModule == null) {
        this.apolloClientModule = new ApolloClientModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      if (authTokenRepoModule == null) {
        this.authTokenRepoModule = new AuthTokenRepoModule();
      }
      if (balanceRepoModule == null) {
        this.balanceRepoModule = new BalanceRepoModule();
      }
      // Unlike the modules, the app and inner token components cannot be defaulted; build throws
      // an IllegalStateException naming whichever is missing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(innerTokenComponent, InnerTokenComponent.class);
      return new DataComponentImpl(apolloClientModule, networkModule, httpClientModule, authTokenRepoModule, balanceRepoModule, appComponent, innerTokenComponent);
    }
  }

  // Holds one provider per binding; the fields are assigned only in initialize, so the shape of
  // the graph is fixed once construction finishes.
  private static final class DataComponentImpl implements DataComponent {
    private final DataComponentImpl dataComponentImpl = this;

    private Provider<InnerTokenRepository> provideInnerTokenRepositoryProvider;

    private Provider<AuthTokenRepository> authTokenRepoProvider;

    private Provider<BalanceRepository> balanceRepoProvider;

    private Provider<Context> contextProvider;

    private Provider<ApolloClient> provideBalanceApolloClientProvider;

    private Provider<Retrofit> provideRetrofitHttpsProvider;

    private Provider<Function1<Gson, Retrofit.Builder>> provideRetrofitBuilderFactoryProvider;

    private Provider<GsonBuilder> provideGsonBuilderProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Supplies a getter function for the stand URL; the host URL getter below is derived from it
     * by the Apollo module.
     */
    private Provider<Function0<String>> standUrlGetterProvider;

    private Provider<Function0<String>> provideHostUrlGetterProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<InnerTokenApi> provideInnerTokenRemoteAPIProvider;

    private Provider<Function0<CashbackAppProvider.StandVersion>> standVersionGetterProvider;

    private Provider<AccessTokenApi> provideAccessTokenRemoteAPIProvider;

    private DataComponentImpl(ApolloClientModule apolloClientModuleParam,
        NetworkModule networkModuleParam, HttpClientModule httpClientModuleParam,
        AuthTokenRepoModule authTokenRepoModuleParam, BalanceRepoModule balanceRepoModuleParam,
        AppComponent appComponent, InnerTokenComponent innerTokenComponent) {

      initialize(apolloClientModuleParam, networkModuleParam, httpClientModuleParam, authTokenRepoModuleParam, balanceRepoModuleParam, appComponent, innerTokenComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApolloClientModule apolloClientModuleParam,
        final NetworkModule networkModuleParam, final HttpClientModule httpClientModuleParam,
        final AuthTokenRepoModule authTokenRepoModuleParam,
        final BalanceRepoModule balanceRepoModuleParam, final AppComponent appComponent,
        final InnerTokenComponent innerTokenComponent) {
      // Order matters here. Each factory's create receives the provider objects passed in, so
      // every provider must be assigned before any factory that depends on it. Moving a line above
      // its inputs would pass a null provider into that factory.
      this.standVersionGetterProvider = new StandVersionGetterProvider(appComponent);
      this.standUrlGetterProvider = new StandUrlGetterProvider(appComponent);
      // This binding is not memoized, so each request runs the module method again over the stand
      // URL getter. Within this component it is read only when the Apollo client below is first
      // built.
      this.provideHostUrlGetterProvider = ApolloClientModule_ProvideHostUrlGetterFactory.create(apolloClientModuleParam, standUrlGetterProvider);
      this.provideInnerTokenRepositoryProvider = new ProvideInnerTokenRepositoryProvider(innerTokenComponent);
      this.contextProvider = new ContextProvider(appComponent);
      // Because the client is memoized, the stand version getter, host URL getter, inner token
      // repository and context are each requested only once, when the client is first built.
      this.provideBalanceApolloClientProvider = DoubleCheck.provider(ApolloClientModule_ProvideBalanceApolloClientFactory.create(apolloClientModuleParam, standVersionGetterProvider, provideHostUrlGetterProvider, provideInnerTokenRepositoryProvider, contextProvider));
      this.provideGsonBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilderFactory.create(networkModuleParam));
      // The OkHttp client takes the raw stand URL getter rather than the host URL getter used by
      // Apollo, along with the same token repository and context.
      this.provideOkHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideOkHttpClientFactory.create(httpClientModuleParam, standVersionGetterProvider, standUrlGetterProvider, provideInnerTokenRepositoryProvider, contextProvider));
      // The builder factory is a function from Gson to Retrofit.Builder over the single shared
      // OkHttp client; it is also exposed through retrofitBuilderFactory.
      this.provideRetrofitBuilderFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactoryFactory.create(networkModuleParam, provideOkHttpClientProvider, standUrlGetterProvider));
      // The single Retrofit instance combines the memoized GsonBuilder with that factory; both
      // token APIs below are created from this same instance.
      this.provideRetrofitHttpsProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitHttpsFactory.create(networkModuleParam, provideGsonBuilderProvider, provideRetrofitBuilderFactoryProvider));
      this.provideAccessTokenRemoteAPIProvider = DoubleCheck.provider(AuthTokenRepoModule_ProvideAccessTokenRemoteAPIFactory.create(authTokenRepoModuleParam, provideRetrofitHttpsProvider));
      this.provideInnerTokenRemoteAPIProvider = DoubleCheck.provider(AuthTokenRepoModule_ProvideInnerTokenRemoteAPIFactory.create(authTokenRepoModuleParam, provideRetrofitHttpsProvider));
      // The auth token repository needs both APIs. The first call to provideAuthTokenRepository
      // therefore builds the whole chain once: OkHttp client, Retrofit builder factory,
      // GsonBuilder, Retrofit, then the two APIs.
      this.authTokenRepoProvider = DoubleCheck.provider(AuthTokenRepoModule_AuthTokenRepoFactory.create(authTokenRepoModuleParam, provideAccessTokenRemoteAPIProvider, provideInnerTokenRemoteAPIProvider));
      // The balance repository needs only the Apollo client, so the first call to
      // provideBalanceRepository builds that client without touching the Retrofit chain.
      this.balanceRepoProvider = DoubleCheck.provider(BalanceRepoModule_BalanceRepoFactory.create(balanceRepoModuleParam, provideBalanceApolloClientProvider));
      // Shared preferences need only the context, so they can be obtained without building any
      // network client.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(BalanceRepoModule_ProvideSharedPreferencesFactory.create(balanceRepoModuleParam, contextProvider));
    }

    /**
     * Each of these accessors returns the same instance on every call for the life of this
     * component, because the providers behind them are DoubleCheck-wrapped.
     */
    @Override
    public AuthTokenRepository provideAuthTokenRepository() {
      return authTokenRepoProvider.get();
    }

    @Override
    public BalanceRepository provideBalanceRepository() {
      return balanceRepoProvider.get();
    }

    @Override
    public SharedPreferences provideSharedPref() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public ApolloClient provideBalanceApolloClient() {
      return provideBalanceApolloClientProvider.get();
    }

    @Override
    public Retrofit provideRetrofit() {
      return provideRetrofitHttpsProvider.get();
    }

    @Override
    public Function1<Gson, Retrofit.Builder> retrofitBuilderFactory() {
      return provideRetrofitBuilderFactoryProvider.get();
    }

    @Override
    public GsonBuilder provideGsonBuilder() {
      // This object is shared with the Retrofit binding rather than copied, so changes made to it
      // are visible to any later user of this builder.
      return provideGsonBuilderProvider.get();
    }

    /**
     * Each adapter provider forwards to its source component on every get, with no caching, and
     * turns a null result into a NullPointerException. Memoization happens only in the DoubleCheck
     * providers that consume these adapters.
     */
    private static final class StandVersionGetterProvider implements Provider<Function0<CashbackAppProvider.StandVersion>> {
      private final AppComponent appComponent;

      StandVersionGetterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Function0<CashbackAppProvider.StandVersion> get() {
        return Preconditions.checkNotNullFromComponent(appComponent.standVersionGetter());
      }
    }

    private static final class StandUrlGetterProvider implements Provider<Function0<String>> {
      private final AppComponent appComponent;

      StandUrlGetterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Function0<String> get() {
        return Preconditions.checkNotNullFromComponent(appComponent.standUrlGetter());
      }
    }

    /**
     * Bridges the separately built inner token component into this graph. This adapter does no
     * caching itself, so whether the repository instance is shared rests on how that component
     * supplies it.
     */
    private static final class ProvideInnerTokenRepositoryProvider implements Provider<InnerTokenRepository> {
      private final InnerTokenComponent innerTokenComponent;

      ProvideInnerTokenRepositoryProvider(InnerTokenComponent innerTokenComponent) {
        this.innerTokenComponent = innerTokenComponent;
      }

      @Override
      public InnerTokenRepository get() {
        return Preconditions.checkNotNullFromComponent(innerTokenComponent.provideInnerTokenRepository());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }
  }
}
