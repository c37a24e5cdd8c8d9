/*
 * Assembles a CommandProcessor from three dependencies: a PushSdkClient, a TokensInteractor and a
 * NotificationSettingsRepository. get() resolves each from its provider and passes them to
 * SdkNotificationModule.commandProcessor, while the static commandProcessor method does the same
 * for callers that already hold the instances. A null result from the module is rejected with a
 * NullPointerException, and nothing is cached between calls.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.CommandProcessor;
import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNotificationModule_CommandProcessorFactory implements Factory<CommandProcessor> {
  private final SdkNotificationModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  private final Provider<TokensInteractor> tokensInteractorProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  public SdkNotificationModule_CommandProcessorFactory(SdkNotificationModule module,
      Provider<PushSdkClient> pushSdkClientProvider,
      Provider<TokensInteractor> tokensInteractorProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.tokensInteractorProvider = tokensInteractorProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public CommandProcessor get() {
    // Java evaluates arguments left to right, so the client is resolved first, then the tokens
    // interactor, then the settings repository, all before the module method runs; an exception
    // from any provider stops the build at that point.
    return commandProcessor(module, pushSdkClientProvider.get(), tokensInteractorProvider.get(), notificationSettingsRepositoryProvider.get());
  }

  public static CommandProcessor commandProcessor(SdkNotificationModule instance,
      PushSdkClient pushSdkClient, TokensInteractor tokensInteractor,
      NotificationSettingsRepository notificationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.commandProcessor(pushSdkClient, tokensInteractor, notificationSettingsRepository));
  }

  /**
   * Wraps the providers without resolving any of them, so no dependency is created until get() is
   * first called.
   */
  public static SdkNotificationModule_CommandProcessorFactory create(
      SdkNotificationModule module, Provider<PushSdkClient> pushSdkClientProvider,
      Provider<TokensInteractor> tokensInteractorProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new SdkNotificationModule_CommandProcessorFactory(module, pushSdkClientProvider,
            tokensInteractorProvider, notificationSettingsRepositoryProvider);
  }
}
