/*
 * Completes an MpsMessaging object by writing its initializer, MPS repository, UID repository and
 * WorkManager fields. Four providers are captured in the constructor. injectMembers takes one
 * value from each and routes it through a matching static setter. A caller that already has the
 * objects can also use those setters on their own.
 */
package ru.telvolin.push.mps.service.core;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.repository.uid.UidRepository;

public final class MpsMessaging_MembersInjector implements MembersInjector<MpsMessaging> {
  private final Provider<MpsInitializer> mpsInitializerProvider;

  private final Provider<MpsRepository> mpsRepositoryProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MpsMessaging_MembersInjector(Provider<MpsInitializer> mpsInitializerProvider,
      Provider<MpsRepository> mpsRepositoryProvider,
      Provider<UidRepository> uidRepositoryProvider, Provider<WorkManager> workManagerProvider) {
    this.mpsInitializerProvider = mpsInitializerProvider;
    this.mpsRepositoryProvider = mpsRepositoryProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Fields are filled in the order the providers are declared; a provider that throws stops the
   * sequence, leaving earlier fields set and later ones unchanged.
   */
  @Override
  public void injectMembers(MpsMessaging instance) {
    injectMpsInitializer(instance, mpsInitializerProvider.get());
    injectMpsRepository(instance, mpsRepositoryProvider.get());
    injectUidRepository(instance, uidRepositoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Returns a new injector on each call; nothing is read from the providers until injectMembers
   * runs.
   */
  public static MembersInjector<MpsMessaging> create(Provider<MpsInitializer> mpsInitializerProvider,
      Provider<MpsRepository> mpsRepositoryProvider,
      Provider<UidRepository> uidRepositoryProvider, Provider<WorkManager> workManagerProvider) {
    return new MpsMessaging_MembersInjector(mpsInitializerProvider, mpsRepositoryProvider, uidRepositoryProvider, workManagerProvider);
  }

  public static void injectMpsInitializer(MpsMessaging instance, MpsInitializer mpsInitializer) {
    instance.mpsInitializer = mpsInitializer;
  }

  public static void injectMpsRepository(MpsMessaging instance, MpsRepository mpsRepository) {
    instance.mpsRepository = mpsRepository;
  }

  public static void injectUidRepository(MpsMessaging instance, UidRepository uidRepository) {
    instance.uidRepository = uidRepository;
  }

  /**
   * The WorkManager comes from androidx.work; this only stores the reference and schedules no
   * work.
   */
  public static void injectWorkManager(MpsMessaging instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
