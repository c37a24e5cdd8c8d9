package com.ub.smartresident.di.modules;

import android.content.Context;
import com.ub.smartresident.widget.utils.manager.WidgetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerWidgetModule_ProvideWidgetManagerFactory implements Factory<WidgetManager> {
  private final DaggerWidgetModule module;

  private final Provider<Context> contextProvider;

  private DaggerWidgetModule_ProvideWidgetManagerFactory(DaggerWidgetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetManager get() {
    return provideWidgetManager(module, contextProvider.get());
  }

  public static DaggerWidgetModule_ProvideWidgetManagerFactory create(DaggerWidgetModule module, Provider<Context> contextProvider) {
    return new DaggerWidgetModule_ProvideWidgetManagerFactory(module, contextProvider);
  }

  public static WidgetManager provideWidgetManager(DaggerWidgetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetManager(context));
  }
}
