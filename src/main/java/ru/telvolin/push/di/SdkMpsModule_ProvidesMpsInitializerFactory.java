/*
 * Supplies an MpsInitializer by passing a Context and an MpsRepository, both fetched from
 * providers, to the module's providesMpsInitializer. The context is obtained before the repository
 * because arguments are evaluated left to right. Nothing is stored between calls, so each get()
 * builds through the module again. A null result raises NullPointerException.
 */
package ru.telvolin.push.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.mps.service.core.MpsInitializer;

public final class SdkMpsModule_ProvidesMpsInitializerFactory implements Factory<MpsInitializer> {
  private final SdkMpsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MpsRepository> mpsRepositoryProvider;

  public SdkMpsModule_ProvidesMpsInitializerFactory(SdkMpsModule module,
      Provider<Context> contextProvider, Provider<MpsRepository> mpsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mpsRepositoryProvider = mpsRepositoryProvider;
  }

  @Override
  public MpsInitializer get() {
    return providesMpsInitializer(module, contextProvider.get(), mpsRepositoryProvider.get());
  }

  public static SdkMpsModule_ProvidesMpsInitializerFactory create(SdkMpsModule module,
      Provider<Context> contextProvider, Provider<MpsRepository> mpsRepositoryProvider) {
    return new SdkMpsModule_ProvidesMpsInitializerFactory(module, contextProvider, mpsRepositoryProvider);
  }

  public static MpsInitializer providesMpsInitializer(SdkMpsModule instance, Context context,
      MpsRepository mpsRepository) {
    // Runs the same module call and null check as get(), but on values the caller supplies
    // directly.
    return Preconditions.checkNotNullFromProvides(instance.providesMpsInitializer(context, mpsRepository));
  }
}
