/*
 * Sets the single MpsInitializer field of a OneTimeInitializerWorker after the worker exists,
 * using a provider kept from construction.
 */
package ru.telvolin.push.mps.domain.interactors.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.mps.service.core.MpsInitializer;

public final class OneTimeInitializerWorker_MembersInjector implements MembersInjector<OneTimeInitializerWorker> {
  private final Provider<MpsInitializer> mpsInitializerProvider;

  public OneTimeInitializerWorker_MembersInjector(Provider<MpsInitializer> mpsInitializerProvider) {
    this.mpsInitializerProvider = mpsInitializerProvider;
  }

  /**
   * Each call fetches a value from the provider again and overwrites the field; whether that is
   * the same object as before depends on the provider.
   */
  @Override
  public void injectMembers(OneTimeInitializerWorker instance) {
    injectMpsInitializer(instance, mpsInitializerProvider.get());
  }

  public static MembersInjector<OneTimeInitializerWorker> create(
      Provider<MpsInitializer> mpsInitializerProvider) {
    return new OneTimeInitializerWorker_MembersInjector(mpsInitializerProvider);
  }

  public static void injectMpsInitializer(OneTimeInitializerWorker instance,
      MpsInitializer mpsInitializer) {
    instance.mpsInitializer = mpsInitializer;
  }
}
