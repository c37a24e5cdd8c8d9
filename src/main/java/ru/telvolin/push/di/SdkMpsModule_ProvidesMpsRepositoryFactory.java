/*
 * Supplies an MpsRepository by gathering a UidRepository, MpsApi, WorkManager and
 * SharedPreferences from four providers and passing them to the module's providesMpsRepository.
 * get() rebuilds through the module on every call, and the factory keeps only the module and the
 * providers. The static create mirrors the constructor. The static providesMpsRepository runs the
 * same module call and null check on values supplied directly.
 */
package ru.telvolin.push.di;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.mps.data.network.api.MpsApi;
import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkMpsModule_ProvidesMpsRepositoryFactory implements Factory<MpsRepository> {
  private final SdkMpsModule module;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<MpsApi> mpsApiProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SdkMpsModule_ProvidesMpsRepositoryFactory(SdkMpsModule module,
      Provider<UidRepository> uidRepositoryProvider, Provider<MpsApi> mpsApiProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.mpsApiProvider = mpsApiProvider;
    this.workManagerProvider = workManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MpsRepository get() {
    // Providers are asked in argument order: UidRepository, MpsApi, WorkManager, then
    // SharedPreferences. A failure in one means the rest are skipped.
    return providesMpsRepository(module, uidRepositoryProvider.get(), mpsApiProvider.get(), workManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static SdkMpsModule_ProvidesMpsRepositoryFactory create(SdkMpsModule module,
      Provider<UidRepository> uidRepositoryProvider, Provider<MpsApi> mpsApiProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SdkMpsModule_ProvidesMpsRepositoryFactory(module, uidRepositoryProvider,
        mpsApiProvider, workManagerProvider, sharedPreferencesProvider);
  }

  public static MpsRepository providesMpsRepository(SdkMpsModule instance,
      UidRepository uidRepository, MpsApi mpsApi, WorkManager workManager,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMpsRepository(uidRepository, mpsApi, workManager, sharedPreferences));
  }
}
