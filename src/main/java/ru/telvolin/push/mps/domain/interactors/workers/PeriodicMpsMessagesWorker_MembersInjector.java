/*
 * Injects the two dependencies of a PeriodicMpsMessagesWorker. The MPS repository is written
 * straight into a field, while the SDK logger is passed through the worker's setLogger method.
 * Both providers are kept from construction and read once per injectMembers call.
 */
package ru.telvolin.push.mps.domain.interactors.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.sdk.PushSdkLogger;

public final class PeriodicMpsMessagesWorker_MembersInjector implements MembersInjector<PeriodicMpsMessagesWorker> {
  private final Provider<MpsRepository> mpsRepositoryProvider;

  private final Provider<PushSdkLogger> pushSdkLoggerProvider;

  public PeriodicMpsMessagesWorker_MembersInjector(Provider<MpsRepository> mpsRepositoryProvider,
      Provider<PushSdkLogger> pushSdkLoggerProvider) {
    this.mpsRepositoryProvider = mpsRepositoryProvider;
    this.pushSdkLoggerProvider = pushSdkLoggerProvider;
  }

  /**
   * The repository is assigned before the logger, so setLogger already sees mpsRepository set when
   * it runs.
   */
  @Override
  public void injectMembers(PeriodicMpsMessagesWorker instance) {
    injectMpsRepository(instance, mpsRepositoryProvider.get());
    // The logger goes through setLogger rather than a field write, so any code in that
    // setter runs during injection.
    injectSetLogger$sdk_release(instance, pushSdkLoggerProvider.get());
  }

  public static MembersInjector<PeriodicMpsMessagesWorker> create(
      Provider<MpsRepository> mpsRepositoryProvider,
      Provider<PushSdkLogger> pushSdkLoggerProvider) {
    return new PeriodicMpsMessagesWorker_MembersInjector(mpsRepositoryProvider, pushSdkLoggerProvider);
  }

  /**
   * A direct field write, so mpsRepository must be visible from this package and cannot be
   * private.
   */
  public static void injectMpsRepository(PeriodicMpsMessagesWorker instance,
      MpsRepository mpsRepository) {
    instance.mpsRepository = mpsRepository;
  }

  /**
   * Unlike the field injectors, this runs the worker's own setLogger, so any effect or exception
   * of that method happens here.
   */
  public static void injectSetLogger$sdk_release(PeriodicMpsMessagesWorker instance,
      PushSdkLogger logger) {
    instance.setLogger(logger);
  }
}
