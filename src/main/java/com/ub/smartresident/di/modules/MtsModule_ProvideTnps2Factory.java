package com.ub.smartresident.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.mtsquestionnaire.api.TnpsSdk;

public final class MtsModule_ProvideTnps2Factory implements Factory<TnpsSdk> {
  private final MtsModule module;

  private final Provider<Context> contextProvider;

  private MtsModule_ProvideTnps2Factory(MtsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TnpsSdk get() {
    return provideTnps2(module, contextProvider.get());
  }

  public static MtsModule_ProvideTnps2Factory create(MtsModule module,
      Provider<Context> contextProvider) {
    return new MtsModule_ProvideTnps2Factory(module, contextProvider);
  }

  public static TnpsSdk provideTnps2(MtsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTnps2(context));
  }
}
