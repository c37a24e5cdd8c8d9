/*
 * Supplies the DbProvider by passing a Context from contextProvider to the module's providesDb
 * each time get() is called. No result is kept here, so reuse of a single DbProvider depends on
 * how this factory is wrapped or on the module itself. A null return is rejected with
 * NullPointerException.
 */
package ru.telvolin.push.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.db.DbProvider;

public final class SdkDbModule_ProvidesDbFactory implements Factory<DbProvider> {
  private final SdkDbModule module;

  private final Provider<Context> contextProvider;

  public SdkDbModule_ProvidesDbFactory(SdkDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbProvider get() {
    return providesDb(module, contextProvider.get());
  }

  public static SdkDbModule_ProvidesDbFactory create(SdkDbModule module,
      Provider<Context> contextProvider) {
    return new SdkDbModule_ProvidesDbFactory(module, contextProvider);
  }

  public static DbProvider providesDb(SdkDbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDb(context));
  }
}
