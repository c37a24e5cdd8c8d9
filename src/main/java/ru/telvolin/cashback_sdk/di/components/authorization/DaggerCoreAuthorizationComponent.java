/*
 * Builds an AuthorizationViewModel from its dependencies. The builder collects three parent
 * components (network, app and inner token) and two modules. The implementation wraps the network
 * and inner-token components as providers for the auth and inner token repositories, feeds both
 * into the TokenInteractor factory, and caches the resulting interactor. Each
 * authorizationViewModel() call then creates a view model around that shared interactor.
 */
package ru.telvolin.cashback_sdk.di.components.authorization;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.cashback_sdk.di.AuthorizationModule;
import ru.telvolin.cashback_sdk.di.AuthorizationModule_ProvideViewModelFactory;
import ru.telvolin.cashback_sdk.di.components.app.AppComponent;
import ru.telvolin.cashback_sdk.di.components.innertoken.InnerTokenComponent;
import ru.telvolin.cashback_sdk.di.components.network.NetworkComponent;
import ru.telvolin.cashback_sdk.di.networkmodules.TokenInteractorModule;
import ru.telvolin.cashback_sdk.di.networkmodules.TokenInteractorModule_ProvideTokenInteractorFactory;
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor;
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository;
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;
import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel;

public final class DaggerCoreAuthorizationComponent {
  private DaggerCoreAuthorizationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TokenInteractorModule tokenInteractorModule;

    private AuthorizationModule authorizationModule;

    private NetworkComponent networkComponent;

    private AppComponent appComponent;

    private InnerTokenComponent innerTokenComponent;

    private Builder() {
    }

    public Builder tokenInteractorModule(TokenInteractorModule tokenInteractorModule) {
      this.tokenInteractorModule = Preconditions.checkNotNull(tokenInteractorModule);
      return this;
    }

    public Builder authorizationModule(AuthorizationModule authorizationModule) {
      this.authorizationModule = Preconditions.checkNotNull(authorizationModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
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

    /**
     * The two modules are created with default constructors when not supplied, so only the three
     * components are mandatory. build() throws IllegalStateException if any of the three
     * components is missing.
     */
    public CoreAuthorizationComponent build() {
      if (tokenInteractorModule == null) {
        this.tokenInteractorModule = new TokenInteractorModule();
      }
      if (authorizationModule == null) {
        this.authorizationModule = new AuthorizationModule();
      }
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(innerTokenComponent, InnerTokenComponent.class);
      // The app component is required by the builder but is not used by the implementation's
      // initialize method.
      return new CoreAuthorizationComponentImpl(tokenInteractorModule, authorizationModule, networkComponent, appComponent, innerTokenComponent);
    }
  }

  private static final class CoreAuthorizationComponentImpl implements CoreAuthorizationComponent {
    private final AuthorizationModule authorizationModule;

    private final CoreAuthorizationComponentImpl coreAuthorizationComponentImpl = this;

    /**
     * The three providers are set once in initialize, which runs inside the constructor, and are
     * never reassigned afterwards.
     */
    private Provider<InnerTokenRepository> provideInnerTokenRepositoryProvider;

    private Provider<AuthTokenRepository> provideAuthTokenRepositoryProvider;

    private Provider<TokenInteractor> provideTokenInteractorProvider;

    private CoreAuthorizationComponentImpl(TokenInteractorModule tokenInteractorModuleParam,
        AuthorizationModule authorizationModuleParam, NetworkComponent networkComponentParam,
        AppComponent appComponentParam, InnerTokenComponent innerTokenComponentParam) {

      this.authorizationModule = authorizationModuleParam;
      initialize(tokenInteractorModuleParam, authorizationModuleParam, networkComponentParam, appComponentParam, innerTokenComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TokenInteractorModule tokenInteractorModuleParam,
        final AuthorizationModule authorizationModuleParam,
        final NetworkComponent networkComponentParam, final AppComponent appComponentParam,
        final InnerTokenComponent innerTokenComponentParam) {

      // The repository providers must exist before the interactor factory is created, because that
      // factory captures them by reference.
      this.provideAuthTokenRepositoryProvider = new ProvideAuthTokenRepositoryProvider(networkComponentParam);
      this.provideInnerTokenRepositoryProvider = new ProvideInnerTokenRepositoryProvider(innerTokenComponentParam);
      // DoubleCheck makes the interactor lazy and single per component instance. The first get()
      // builds it from both repositories, and later calls, including from other threads, return
      // the same object.
      this.provideTokenInteractorProvider = DoubleCheck.provider(TokenInteractorModule_ProvideTokenInteractorFactory.create(tokenInteractorModuleParam, provideAuthTokenRepositoryProvider, provideInnerTokenRepositoryProvider));
    }

    @Override
    public AuthorizationViewModel authorizationViewModel() {
      // Each call yields a new view model from the module, but every view model from this
      // component shares the one cached TokenInteractor.
      return AuthorizationModule_ProvideViewModelFactory.provideViewModel(authorizationModule, provideTokenInteractorProvider.get());
    }

    /**
     * Adapts NetworkComponent's repository method to the Provider interface that the interactor
     * factory expects. Each get() calls the component again.
     */
    private static final class ProvideAuthTokenRepositoryProvider implements Provider<AuthTokenRepository> {
      private final NetworkComponent networkComponent;

      ProvideAuthTokenRepositoryProvider(NetworkComponent networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public AuthTokenRepository get() {
        // If the network component returns null, this throws NullPointerException rather than
        // letting the interactor receive a null repository.
        return Preconditions.checkNotNullFromComponent(networkComponent.provideAuthTokenRepository());
      }
    }

    /**
     * Does the same adaptation for InnerTokenComponent, asking the component on every get().
     */
    private static final class ProvideInnerTokenRepositoryProvider implements Provider<InnerTokenRepository> {
      private final InnerTokenComponent innerTokenComponent;

      ProvideInnerTokenRepositoryProvider(InnerTokenComponent innerTokenComponent) {
        this.innerTokenComponent = innerTokenComponent;
      }

      @Override
      public InnerTokenRepository get() {
        // A null inner token repository from the component throws NullPointerException here.
        return Preconditions.checkNotNullFromComponent(innerTokenComponent.provideInnerTokenRepository());
      }
    }
  }
}
