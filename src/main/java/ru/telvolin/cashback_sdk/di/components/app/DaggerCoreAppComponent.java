/*
 * A Dagger component implementation that exposes the application Context and StandVersionModule's
 * stand-version and stand-URL getters. Callers must set both the Context and the module on the
 * builder before build(), and the component then keeps both for its lifetime.
 */
package ru.telvolin.cashback_sdk.di.components.app;

import android.content.Context;

import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import ru.telvolin.cashback_sdk.di.StandVersionModule;
import ru.telvolin.cashback_sdk.di.StandVersionModule_ProvideStandVersionGetterFactory;
import ru.telvolin.cashback_sdk.di.StandVersionModule_ProvidesStandUrlGetterFactory;
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

public final class DaggerCoreAppComponent {
  private DaggerCoreAppComponent() {
  }

  public static CoreAppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CoreAppComponent.Builder {
    private StandVersionModule standVersionModule;

    private Context application;

    @Override
    public Builder application(Context application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder standVersionModule(StandVersionModule standVersionModule) {
      this.standVersionModule = Preconditions.checkNotNull(standVersionModule);
      return this;
    }

    @Override
    public CoreAppComponent build() {
      // Unlike modules with no-argument constructors, neither value gets a default. A missing
      // Context or module makes build() throw IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(application, Context.class);
      Preconditions.checkBuilderRequirement(standVersionModule, StandVersionModule.class);
      return new CoreAppComponentImpl(standVersionModule, application);
    }
  }

  private static final class CoreAppComponentImpl implements CoreAppComponent {
    private final CoreAppComponentImpl coreAppComponentImpl = this;

    private final Context application;

    private final StandVersionModule standVersionModule;

    private CoreAppComponentImpl(StandVersionModule standVersionModuleParam,
        Context applicationParam) {

      this.application = applicationParam;
      this.standVersionModule = standVersionModuleParam;
    }

    @Override
    public Context context() {
      // Returns the Context given to the builder unchanged.
      return application;
    }

    @Override
    public Function0<CashbackAppProvider.StandVersion> standVersionGetter() {
      // Nothing is cached, so each call goes through the module again and returns whatever
      // function it produces at that moment.
      return StandVersionModule_ProvideStandVersionGetterFactory.provideStandVersionGetter(standVersionModule);
    }

    @Override
    public Function0<String> standUrlGetter() {
      return StandVersionModule_ProvidesStandUrlGetterFactory.providesStandUrlGetter(standVersionModule);
    }
  }
}
