package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.widget.utils.manager.WidgetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WidgetModule_ProvideHiltWidgetManagerFactory implements Factory<WidgetManager> {
  private final WidgetModule module;

  private final Provider<Context> contextProvider;

  private WidgetModule_ProvideHiltWidgetManagerFactory(WidgetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetManager get() {
    return provideHiltWidgetManager(module, contextProvider.get());
  }

  public static WidgetModule_ProvideHiltWidgetManagerFactory create(WidgetModule module,
      Provider<Context> contextProvider) {
    return new WidgetModule_ProvideHiltWidgetManagerFactory(module, contextProvider);
  }

  public static WidgetManager provideHiltWidgetManager(WidgetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltWidgetManager(context));
  }
}
