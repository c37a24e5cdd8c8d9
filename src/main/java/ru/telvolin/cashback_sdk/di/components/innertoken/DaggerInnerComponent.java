/*
 * Assembles the graph that supplies the inner token repository. The Builder takes an optional
 * InnerTokenRepoModule, which defaults to a new instance, and a required AppComponent. The
 * implementation wraps the module's repository factory in a DoubleCheck, so the repository is
 * created once, on first request, and reused afterwards. The Android Context that the factory
 * needs is pulled from the app component through a small adapter provider.
 */
package ru.telvolin.cashback_sdk.di.components.innertoken;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.cashback_sdk.di.components.app.AppComponent;
import ru.telvolin.cashback_sdk.di.networkmodules.InnerTokenRepoModule;
import ru.telvolin.cashback_sdk.di.networkmodules.InnerTokenRepoModule_InnerTokenRepositoryFactory;
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerInnerComponent {
  private DaggerInnerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private InnerTokenRepoModule innerTokenRepoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder innerTokenRepoModule(InnerTokenRepoModule innerTokenRepoModule) {
      this.innerTokenRepoModule = Preconditions.checkNotNull(innerTokenRepoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InnerComponent build() {
      // The module is built with a no-argument constructor when absent, so callers may omit it;
      // only the app component is required.
      if (innerTokenRepoModule == null) {
        this.innerTokenRepoModule = new InnerTokenRepoModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InnerComponentImpl(innerTokenRepoModule, appComponent);
    }
  }

  private static final class InnerComponentImpl implements InnerComponent {
    private final InnerComponentImpl innerComponentImpl = this;

    private Provider<InnerTokenRepository> innerTokenRepositoryProvider;

    private InnerComponentImpl(InnerTokenRepoModule innerTokenRepoModule,
        AppComponent appComponent) {

      initialize(innerTokenRepoModule, appComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final InnerTokenRepoModule innerTokenRepoModule,
        final AppComponent appComponent) {
      // DoubleCheck memoizes the factory with double-checked locking, so concurrent first calls
      // still build one repository; the factory itself is not invoked until
      // provideInnerTokenRepository is first called.
      this.innerTokenRepositoryProvider = DoubleCheck.provider(InnerTokenRepoModule_InnerTokenRepositoryFactory.create(innerTokenRepoModule, new ContextProvider(appComponent)));
    }

    @Override
    public InnerTokenRepository provideInnerTokenRepository() {
      return innerTokenRepositoryProvider.get();
    }

    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // The context is queried on each get rather than stored; a null context from the app
        // component raises a NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }
  }
}
