/*
 * Builds the NotificationPresenter typed to PushNotification from nine collaborators, more than
 * any other factory here: notification settings, the notification interactor, contacts, tokens, an
 * event publisher, a command processor, a UID repository, a cache-update use case and a
 * phone-number decorator. get() resolves every provider and hands the values to
 * SdkNotificationModule.notificationPresenter, and the static method of the same name does this
 * for callers that already hold the instances. The result passes a non-null check, and nothing is
 * memoised, so each get() returns whatever the module builds from a new resolution of all nine
 * dependencies.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.data.domain.CommandProcessor;
import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.NotificationPresenter;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract.PushNotification;
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase;
import ru.telvolin.push.repository.contacts.ContactsRepository;
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.uid.UidRepository;

/**
 * Implements Factory for the generic NotificationPresenter<PushNotification>, so the binding key
 * includes the type argument; a presenter typed to another notification type is not served by this
 * factory.
 */
public final class SdkNotificationModule_NotificationPresenterFactory implements Factory<NotificationPresenter<PushNotification>> {
  private final SdkNotificationModule module;

  private final javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  /**
   * Supplies the NotificationInteractor, the type that the interactor factory in this package also
   * produces.
   */
  private final javax.inject.Provider<NotificationInteractor> interactorProvider;

  private final javax.inject.Provider<ContactsRepository> contactsRepositoryProvider;

  private final javax.inject.Provider<TokensInteractor> tokensInteractorProvider;

  private final javax.inject.Provider<PushSdkEventPublisher> eventPublisherProvider;

  private final javax.inject.Provider<CommandProcessor> commandProcessorProvider;

  private final javax.inject.Provider<UidRepository> uidRepositoryProvider;

  private final javax.inject.Provider<UpdateCacheUseCase> updateCacheUseCaseProvider;

  private final javax.inject.Provider<DecoratePhoneNumberUseCase> decoratePhoneNumberUseCaseProvider;

  public SdkNotificationModule_NotificationPresenterFactory(SdkNotificationModule module,
      javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      javax.inject.Provider<NotificationInteractor> interactorProvider,
      javax.inject.Provider<ContactsRepository> contactsRepositoryProvider,
      javax.inject.Provider<TokensInteractor> tokensInteractorProvider,
      javax.inject.Provider<PushSdkEventPublisher> eventPublisherProvider,
      javax.inject.Provider<CommandProcessor> commandProcessorProvider,
      javax.inject.Provider<UidRepository> uidRepositoryProvider,
      javax.inject.Provider<UpdateCacheUseCase> updateCacheUseCaseProvider,
      javax.inject.Provider<DecoratePhoneNumberUseCase> decoratePhoneNumberUseCaseProvider) {
    this.module = module;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.tokensInteractorProvider = tokensInteractorProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.commandProcessorProvider = commandProcessorProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.updateCacheUseCaseProvider = updateCacheUseCaseProvider;
    this.decoratePhoneNumberUseCaseProvider = decoratePhoneNumberUseCaseProvider;
  }

  @Override
  public NotificationPresenter<PushNotification> get() {
    // The nine provider calls run left to right, settings repository first and phone-number
    // decorator last; a throwing provider stops the build before the module is reached, and
    // anything resolved up to then is left unused by this call.
    return notificationPresenter(module, notificationSettingsRepositoryProvider.get(), interactorProvider.get(), contactsRepositoryProvider.get(), tokensInteractorProvider.get(), eventPublisherProvider.get(), commandProcessorProvider.get(), uidRepositoryProvider.get(), updateCacheUseCaseProvider.get(), decoratePhoneNumberUseCaseProvider.get());
  }

  /**
   * Parameter order mirrors the module method exactly; since all nine parameters have distinct
   * types, the compiler rejects a swap, but adding a dependency means changing the fields,
   * constructor, create, get and this method together.
   */
  public static NotificationPresenter<PushNotification> notificationPresenter(
      SdkNotificationModule instance, NotificationSettingsRepository notificationSettingsRepository,
      NotificationInteractor interactor, ContactsRepository contactsRepository,
      TokensInteractor tokensInteractor, PushSdkEventPublisher eventPublisher,
      CommandProcessor commandProcessor, UidRepository uidRepository,
      UpdateCacheUseCase updateCacheUseCase, DecoratePhoneNumberUseCase decoratePhoneNumberUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.notificationPresenter(notificationSettingsRepository, interactor, contactsRepository, tokensInteractor, eventPublisher, commandProcessor, uidRepository, updateCacheUseCase, decoratePhoneNumberUseCase));
  }

  /**
   * Like the constructor, create only stores the nine providers; none is resolved until get(), so
   * wiring the factory does not build the presenter's dependencies.
   */
  public static SdkNotificationModule_NotificationPresenterFactory create(
      SdkNotificationModule module,
      javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      javax.inject.Provider<NotificationInteractor> interactorProvider,
      javax.inject.Provider<ContactsRepository> contactsRepositoryProvider,
      javax.inject.Provider<TokensInteractor> tokensInteractorProvider,
      javax.inject.Provider<PushSdkEventPublisher> eventPublisherProvider,
      javax.inject.Provider<CommandProcessor> commandProcessorProvider,
      javax.inject.Provider<UidRepository> uidRepositoryProvider,
      javax.inject.Provider<UpdateCacheUseCase> updateCacheUseCaseProvider,
      javax.inject.Provider<DecoratePhoneNumberUseCase> decoratePhoneNumberUseCaseProvider) {
    return new SdkNotificationModule_NotificationPresenterFactory(module, notificationSettingsRepositoryProvider, interactorProvider, contactsRepositoryProvider, tokensInteractorProvider, eventPublisherProvider, commandProcessorProvider, uidRepositoryProvider, updateCacheUseCaseProvider, decoratePhoneNumberUseCaseProvider);
  }
}
