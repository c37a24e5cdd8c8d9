/*
 * Wires the SDK's object graph: a root component built from one Context sets up a provider for
 * every service in a fixed order, then fills the fields of activities, workers, receivers and the
 * SDK entry object through its inject overloads. Providers wrapped in Dagger's DoubleCheck hand
 * out one cached instance per root component, while unwrapped providers and the private helper
 * methods produce a new object on each request. Three child components (browser, Nspk, Unc) are
 * made on demand from a built root through their builders. Each child needs a ViewModelStoreOwner,
 * reads the root's provider fields directly, and keeps its own cached view model for as long as
 * that child is held.
 */
package ru.telvolin.push.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.telvolin.push.data.db.DbProvider;
import ru.telvolin.push.data.domain.CommandProcessor;
import ru.telvolin.push.data.domain.HostCheckUseCase;
import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.data.domain.TokensInteractor;
import ru.telvolin.push.data.domain.TokensInteractorImpl;
import ru.telvolin.push.data.domain.TokensInteractorImpl_Factory;
import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver;
import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver_MembersInjector;
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker;
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker_MembersInjector;
import ru.telvolin.push.data.domain.workers.PushCallbackWorker;
import ru.telvolin.push.data.domain.workers.PushCallbackWorker_MembersInjector;
import ru.telvolin.push.data.domain.workers.TokensWorker;
import ru.telvolin.push.data.domain.workers.TokensWorker_MembersInjector;
import ru.telvolin.push.data.network.api.CallbackApi;
import ru.telvolin.push.data.network.api.NotificationSettingsApi;
import ru.telvolin.push.data.network.api.NspkApi;
import ru.telvolin.push.data.network.api.TokensBundleApi;
import ru.telvolin.push.data.network.api.UidApi;
import ru.telvolin.push.data.network.api.UncApi;
import ru.telvolin.push.metrica.EventPublisher_Factory;
import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.mps.data.network.api.MpsApi;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker_MembersInjector;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker_MembersInjector;
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker;
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker_MembersInjector;
import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.mps.service.core.MpsInitializer;
import ru.telvolin.push.mps.service.core.MpsMessaging;
import ru.telvolin.push.mps.service.core.MpsMessaging_MembersInjector;
import ru.telvolin.push.nspk.domain.NspkRepository;
import ru.telvolin.push.nspk.presentation.NspkActivity;
import ru.telvolin.push.nspk.presentation.NspkActivity_MembersInjector;
import ru.telvolin.push.nspk.presentation.NspkChooserFragment;
import ru.telvolin.push.nspk.presentation.NspkChooserFragment_MembersInjector;
import ru.telvolin.push.nspk.presentation.NspkViewModel;
import ru.telvolin.push.player.SdkPlayerActivity;
import ru.telvolin.push.player.SdkPlayerActivity_MembersInjector;
import ru.telvolin.push.presentation.browser.BrowserViewModel;
import ru.telvolin.push.presentation.browser.SdkWebActivity;
import ru.telvolin.push.presentation.browser.SdkWebActivity_MembersInjector;
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;
import ru.telvolin.push.presentation.notification.presenter.NotificationContract;
import ru.telvolin.push.presentation.payment.PaymentActivity;
import ru.telvolin.push.presentation.payment.PaymentActivity_MembersInjector;
import ru.telvolin.push.presentation.relay.RelayActivity;
import ru.telvolin.push.presentation.relay.RelayActivity_MembersInjector;
import ru.telvolin.push.presentation.ui.SdkPresenterImpl;
import ru.telvolin.push.repeater.NotificationRepeater;
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver;
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver_MembersInjector;
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver;
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver_MembersInjector;
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase;
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker;
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker_MembersInjector;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.LoadImageUseCase;
import ru.telvolin.push.repository.PushCallbackUseCase;
import ru.telvolin.push.repository.contacts.ContactsRepository;
import ru.telvolin.push.repository.contacts.ContactsRepositoryImpl;
import ru.telvolin.push.repository.contacts.ContactsRepositoryImpl_Factory;
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCaseImpl;
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCaseImpl_Factory;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.token.TokensRepository;
import ru.telvolin.push.repository.token.TokensRepositoryImpl;
import ru.telvolin.push.repository.token.TokensRepositoryImpl_Factory;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkImpl;
import ru.telvolin.push.sdk.PushSdkImpl_MembersInjector;
import ru.telvolin.push.sdk.PushSdkLogger;
import ru.telvolin.push.unc.Unc;
import ru.telvolin.push.unc.UncClient;
import ru.telvolin.push.unc.UncImpl;
import ru.telvolin.push.unc.UncImpl_MembersInjector;
import ru.telvolin.push.unc.di.UncModule;
import ru.telvolin.push.unc.di.UncModule_ProvidePreferencesHelperFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesSharedPreferencesFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesUncApiFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesUncRepositoryFactory;
import ru.telvolin.push.unc.di.UncModule_ProvidesViewModelFactory;
import ru.telvolin.push.unc.di.UncSubComponent;
import ru.telvolin.push.unc.domain.repository.UncRepository;
import ru.telvolin.push.unc.presentation.UncActivity;
import ru.telvolin.push.unc.presentation.UncActivity_MembersInjector;
import ru.telvolin.push.unc.presentation.UncViewModel;
import ru.telvolin.push.unc.presentation.ui.main.UncWebView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView_MembersInjector;
import ru.telvolin.push.utils.OneShotWorker;
import ru.telvolin.push.utils.OneShotWorker_Factory;
import ru.telvolin.push.utils.PreferencesHelper;
import ru.telvolin.push.utils.PreferencesHelper_Factory;
import ru.telvolin.push.utils.image.ImageLoader;

/**
 * Serves only as an entry point; the private constructor blocks instantiation, and all work
 * happens in the nested builder and component classes.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new, empty builder, so separate builds give separate root components that
   * share no cached instances.
   */
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input, the Context, before the root component exists.
   */
  public static final class Builder implements SdkComponent.Builder {
    /**
     * Stays null until withContext is called; build checks it before constructing anything.
     */
    private Context withContext;

    private Builder() {
    }

    @Override
    public Builder withContext(Context context) {
      // A null context fails here with a NullPointerException instead of surfacing later inside
      // some provider.
      this.withContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public SdkComponent build() {
      // Throws IllegalStateException if withContext was never called, so no root component can
      // exist without a Context.
      Preconditions.checkBuilderRequirement(withContext, Context.class);
      // The nine modules take no arguments and are made anew for each build; after construction
      // the component keeps only the notification and Mps modules, and the rest are used once by
      // initialize.
      return new SdkComponentImpl(new SdkApiModule(), new SdkNetworkModule(), new SdkNotificationModule(), new SdkClientModule(), new SdkSettingsModule(), new SdkMpsModule(), new SdkUncModule(), new SdkDbModule(), new SdkRepeaterModule(), withContext);
    }
  }

  /**
   * Builds an Nspk child; the stored parent gives the child access to the root's cached providers,
   * and the owner set here is handed to the child's view-model binding.
   */
  public static final class NspkSubComponentBuilder implements NspkSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    /**
     * Required input; build refuses to run while this is still null.
     */
    private ViewModelStoreOwner withViewModelStoreOwner;

    private NspkSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public NspkSubComponentBuilder withViewModelStoreOwner(ViewModelStoreOwner owner) {
      this.withViewModelStoreOwner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public NspkSubComponent build() {
      // Each build returns a new child with its own module and caches, so two builds from one
      // builder give two separate cached view-model providers.
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      return new NspkSubComponentImpl(sdkComponentImpl, new SdkNspkModule(), withViewModelStoreOwner);
    }
  }

  /**
   * Same shape as the Nspk builder, but the child it builds supplies only the browser view model.
   */
  public static final class BrowserSubComponentBuilder implements BrowserSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private ViewModelStoreOwner withViewModelStoreOwner;

    private BrowserSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public BrowserSubComponentBuilder withViewModelStoreOwner(ViewModelStoreOwner owner) {
      this.withViewModelStoreOwner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public BrowserSubComponent build() {
      // The browser view model needs the owner, so a missing owner makes build fail with
      // IllegalStateException before any child is created.
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      return new BrowserSubComponentImpl(sdkComponentImpl, new SdkBrowserModule(), withViewModelStoreOwner);
    }
  }

  /**
   * Builder for the Unc child; it pairs the root with a new UncModule, which comes from the unc.di
   * package rather than this one.
   */
  public static final class UncSubComponentBuilder implements UncSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private ViewModelStoreOwner withViewModelStoreOwner;

    private UncSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public UncSubComponentBuilder withViewModelStoreOwner(ViewModelStoreOwner owner) {
      this.withViewModelStoreOwner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public UncSubComponent build() {
      // Same required-owner rule as the other two builders; a new UncModule and a new set of child
      // caches come with every build.
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      return new UncSubComponentImpl(sdkComponentImpl, new UncModule(), withViewModelStoreOwner);
    }
  }

  /**
   * Holds one provider per binding and implements each inject overload by writing dependencies
   * into the fields of an object the caller already created; it never constructs the injected
   * targets itself.
   */
  public static final class SdkComponentImpl implements SdkComponent {
    /**
     * Kept after construction because commandProcessor, notificationPresenterOfPushNotification
     * and pushNotification call this module's factory methods on every request.
     */
    private final SdkNotificationModule sdkNotificationModule;

    /**
     * Kept for mpsInitializer, which asks this module for an MpsInitializer on each call.
     */
    private final SdkMpsModule sdkMpsModule;

    /**
     * Raw Context, needed only by mpsInitializer; every other consumer reaches it through
     * withContextProvider.
     */
    private final Context withContext;

    /**
     * Self-reference handed to the child builders so the children can read this component's
     * provider fields.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Provider fields are assigned once in initialize and not changed afterwards; several of them
     * are also read directly by the child components.
     */
    private Provider<PushSdkClient> pushSdkClientProvider;

    private Provider<NotificationManagerCompat> notificationManagerProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    /**
     * Input to pushSdkEndPointProvider only; because it is cached, one OkHttpClient backs every
     * API built on that endpoint.
     */
    private Provider<OkHttpClient> unsafeOkHttpClientProvider;

    private Provider<Context> withContextProvider;

    /**
     * The one cached Retrofit instance from which every API provider in the root and in the Nspk
     * and Unc children is created.
     */
    private Provider<Retrofit> pushSdkEndPointProvider;

    /**
     * Preferences from SdkNotificationModule that back every PreferencesHelper made by the root; a
     * different binding from providesSharedPreferencesProvider, which comes from SdkMpsModule and
     * serves the uid and Mps repositories.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<TokensBundleApi> providesTokensBundleApiProvider;

    private Provider<AccountManager> providesAccountManagerProvider;

    private Provider<NotificationRepeater> providesNotificationRepeaterProvider;

    private Provider<NotificationDao> providesNotificationDaoProvider;

    private Provider<DbProvider> providesDbProvider;

    private Provider<WorkManager> providesWorkManagerProvider;

    /**
     * Not cached: each get builds a new PreferencesHelper, though all of them wrap the one cached
     * SharedPreferences.
     */
    private Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Not cached; each get yields a new OneShotWorker over the shared, cached WorkManager.
     */
    private Provider<OneShotWorker> oneShotWorkerProvider;

    private Provider<UpdateCacheUseCase> providesUpdateCacheUseCaseProvider;

    /**
     * Not cached, and read only as an input to the notification repeater; PushSdkImpl gets its
     * PushNotification from pushNotification() instead.
     */
    private Provider<NotificationContract.PushNotification> pushNotificationProvider;

    /**
     * Unscoped; its only reader is notificationPresenterProvider.
     */
    private Provider<CommandProcessor> commandProcessorProvider;

    /**
     * Unscoped factory for the concrete class; it is reached only through
     * tokensInteractorProvider, which caches its result.
     */
    private Provider<TokensInteractorImpl> tokensInteractorImplProvider;

    private Provider<TokensInteractor> tokensInteractorProvider;

    private Provider<AppInfoUseCase> appInfoUseCaseProvider;

    private Provider<TokensRepositoryImpl> tokensRepositoryImplProvider;

    private Provider<TokensRepository> tokensRepositoryProvider;

    private Provider<LoadImageUseCase> loadImageUseCaseProvider;

    /**
     * Typed as PushCallbackUseCase despite its name; the cached object is one of the notification
     * interactor's inputs.
     */
    private Provider<PushCallbackUseCase> notificationRepositoryProvider;

    private Provider<CallbackApi> providesCallbackApiProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<NotificationInteractor> notificationInteractorProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<UncClient> providesUncClientProvider;

    private Provider<Unc> providesUncProvider;

    private Provider<NotificationSettingsApi> providesNotificationSettingsApiProvider;

    /**
     * Cached String from SdkMpsModule; the uid repository is its only reader.
     */
    private Provider<String> providesAppNameProvider;

    /**
     * Preferences binding from SdkMpsModule, read by the uid and Mps repositories; not the one
     * behind PreferencesHelper.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<UidApi> providesUidApiProvider;

    private Provider<UidRepository> provideUidRepositoryProvider;

    private Provider<PushIntentHandler> pushIntentHandlerProvider;

    private Provider<MoveToTopUseCase> providesMoveToTopUseCaseProvider;

    private Provider<MpsApi> providesMpsApiProvider;

    private Provider<MpsRepository> providesMpsRepositoryProvider;

    /**
     * Unscoped; feeds only notificationPresenterProvider, where a raw cast passes it as a
     * differently typed provider.
     */
    private Provider<DecoratePhoneNumberUseCaseImpl> decoratePhoneNumberUseCaseImplProvider;

    /**
     * Unscoped; its only reader is pushNotificationProvider.
     */
    private Provider<NotificationContract.NotificationPresenter<NotificationContract.PushNotification>> notificationPresenterProvider;

    private Provider<PushSdkEventPublisher> providesEventPublisherProvider;

    private Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

    /**
     * Cached logger; the periodic Mps worker is its only consumer in this component.
     */
    private Provider<PushSdkLogger> sdkLoggerProvider;

    /**
     * Created in the root but read only by the browser child's view model.
     */
    private Provider<HostCheckUseCase> hostCheckUseCaseProvider;

    /**
     * Created in the root but read only by the Unc child when it injects UncImpl.
     */
    private Provider<LifecycleOwner> providesProcessLifecycleOwnerProvider;

    /**
     * Stores the modules and Context its helper methods need, then runs initialize; the component
     * is usable only after initialize has assigned every provider.
     */
    private SdkComponentImpl(SdkApiModule sdkApiModule, SdkNetworkModule sdkNetworkModule, SdkNotificationModule sdkNotificationModule, SdkClientModule sdkClientModule, SdkSettingsModule sdkSettingsModule, SdkMpsModule sdkMpsModule, SdkUncModule sdkUncModule, SdkDbModule sdkDbModule, SdkRepeaterModule sdkRepeaterModule, Context withContext) {
      this.sdkNotificationModule = sdkNotificationModule;
      this.sdkMpsModule = sdkMpsModule;
      this.withContext = withContext;

      initialize(sdkApiModule, sdkNetworkModule, sdkNotificationModule, sdkClientModule, sdkSettingsModule, sdkMpsModule, sdkUncModule, sdkDbModule, sdkRepeaterModule, withContext);

    }

    /**
     * Calls the module's factory method with the current cached dependencies each time and caches
     * nothing itself; it is reached only while a notification presenter is being built.
     */
    private CommandProcessor commandProcessor() {
      return SdkNotificationModule_CommandProcessorFactory.commandProcessor(sdkNotificationModule, pushSdkClientProvider.get(), tokensInteractorProvider.get(), notificationSettingsRepositoryProvider.get());
    }

    /**
     * Made with new on each call, so every presenter gets its own decorator over the one cached
     * contacts repository.
     */
    private DecoratePhoneNumberUseCaseImpl decoratePhoneNumberUseCaseImpl() {
      return new DecoratePhoneNumberUseCaseImpl(contactsRepositoryProvider.get());
    }

    /**
     * New helper per call over the notification-module preferences; workers each hold their own
     * helper, yet all read and write the same cached SharedPreferences object.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(provideSharedPreferencesProvider.get());
    }

    /**
     * AlarmSignalReceiver, ScreenOnReceiver and OnTopPeriodicWorker all receive the same cached
     * MoveToTopUseCase, so repeated injections never create a second one.
     */
    private AlarmSignalReceiver injectAlarmSignalReceiver(AlarmSignalReceiver instance) {
      AlarmSignalReceiver_MembersInjector.injectMoveToTopUseCase(instance, providesMoveToTopUseCaseProvider.get());
      return instance;
    }

    /**
     * mpsInitializer() runs anew on each call, so MpsMessaging and every OneTimeInitializerWorker
     * receive separately requested initializers, all over the same cached MpsRepository.
     */
    private MpsMessaging injectMpsMessaging(MpsMessaging instance) {
      MpsMessaging_MembersInjector.injectMpsInitializer(instance, mpsInitializer());
      MpsMessaging_MembersInjector.injectMpsRepository(instance, providesMpsRepositoryProvider.get());
      MpsMessaging_MembersInjector.injectUidRepository(instance, provideUidRepositoryProvider.get());
      MpsMessaging_MembersInjector.injectWorkManager(instance, providesWorkManagerProvider.get());
      return instance;
    }

    /**
     * Gets the cached settings API and a new PreferencesHelper; the state it shares with other
     * workers is only what sits behind those two.
     */
    private NotificationSettingsWorker injectNotificationSettingsWorker(NotificationSettingsWorker instance) {
      NotificationSettingsWorker_MembersInjector.injectApi(instance, providesNotificationSettingsApiProvider.get());
      NotificationSettingsWorker_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }

    /**
     * Injected by the root rather than the Nspk child, so it needs no ViewModelStoreOwner and
     * receives only the cached ImageLoader.
     */
    private NspkChooserFragment injectNspkChooserFragment(NspkChooserFragment instance) {
      NspkChooserFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * The event publisher and notification interactor are the same cached objects that PushSdkImpl
     * and the presenters of the activities use.
     */
    private OnNotificationClearedReceiver injectOnNotificationClearedReceiver(OnNotificationClearedReceiver instance) {
      OnNotificationClearedReceiver_MembersInjector.injectEventPublisher(instance, providesEventPublisherProvider.get());
      OnNotificationClearedReceiver_MembersInjector.injectNotificationInteractor(instance, notificationInteractorProvider.get());
      return instance;
    }

    private OnTopPeriodicWorker injectOnTopPeriodicWorker(OnTopPeriodicWorker instance) {
      OnTopPeriodicWorker_MembersInjector.injectMoveToTopUseCase(instance, providesMoveToTopUseCaseProvider.get());
      return instance;
    }

    /**
     * Uses a new PreferencesHelper, the cached tokens interactor and the cached Mps API; no
     * MpsRepository is involved here.
     */
    private OneTimeAckMessagesWorker injectOneTimeAckMessagesWorker(OneTimeAckMessagesWorker instance) {
      OneTimeAckMessagesWorker_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      OneTimeAckMessagesWorker_MembersInjector.injectTokensInteractor(instance, tokensInteractorProvider.get());
      OneTimeAckMessagesWorker_MembersInjector.injectMpsApi(instance, providesMpsApiProvider.get());
      return instance;
    }

    /**
     * The initializer is requested just for this worker object, as in injectMpsMessaging.
     */
    private OneTimeInitializerWorker injectOneTimeInitializerWorker(OneTimeInitializerWorker instance) {
      OneTimeInitializerWorker_MembersInjector.injectMpsInitializer(instance, mpsInitializer());
      return instance;
    }

    /**
     * Each activity injection builds its own SdkPresenterImpl, so payment, relay and player
     * activities never share a presenter, only the cached interactor and publisher underneath.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectPresenter(instance, sdkPresenterImpl());
      return instance;
    }

    private PeriodicMpsMessagesWorker injectPeriodicMpsMessagesWorker(PeriodicMpsMessagesWorker instance) {
      PeriodicMpsMessagesWorker_MembersInjector.injectMpsRepository(instance, providesMpsRepositoryProvider.get());
      // This worker is the only consumer of the cached logger; the repository is the same one
      // MpsMessaging receives.
      PeriodicMpsMessagesWorker_MembersInjector.injectSetLogger$sdk_release(instance, sdkLoggerProvider.get());
      return instance;
    }

    /**
     * Needs only the cached callback API built on the shared Retrofit endpoint.
     */
    private PushCallbackWorker injectPushCallbackWorker(PushCallbackWorker instance) {
      PushCallbackWorker_MembersInjector.injectApi(instance, providesCallbackApiProvider.get());
      return instance;
    }

    /**
     * One call runs pushNotification() once, which runs notificationPresenterOfPushNotification()
     * once, which in turn runs commandProcessor() and decoratePhoneNumberUseCaseImpl() once each;
     * injecting two PushSdkImpl objects repeats that chain twice, while the other five
     * dependencies come from cached providers and are identical for both.
     */
    private PushSdkImpl injectPushSdkImpl(PushSdkImpl instance) {
      PushSdkImpl_MembersInjector.injectUnc(instance, providesUncProvider.get());
      PushSdkImpl_MembersInjector.injectUidRepository(instance, provideUidRepositoryProvider.get());
      PushSdkImpl_MembersInjector.injectPushNotification(instance, pushNotification());
      PushSdkImpl_MembersInjector.injectPushSdkEventPublisher(instance, providesEventPublisherProvider.get());
      PushSdkImpl_MembersInjector.injectNotificationSettingsRepository(instance, notificationSettingsRepositoryProvider.get());
      PushSdkImpl_MembersInjector.injectTokensRepository(instance, tokensRepositoryProvider.get());
      return instance;
    }

    private RelayActivity injectRelayActivity(RelayActivity instance) {
      RelayActivity_MembersInjector.injectPresenter(instance, sdkPresenterImpl());
      return instance;
    }

    private ScreenOnReceiver injectScreenOnReceiver(ScreenOnReceiver instance) {
      ScreenOnReceiver_MembersInjector.injectMoveToTopUseCase(instance, providesMoveToTopUseCaseProvider.get());
      return instance;
    }

    /**
     * Combines its own new presenter with the cached intent handler and image loader shared across
     * the root.
     */
    private SdkPlayerActivity injectSdkPlayerActivity(SdkPlayerActivity instance) {
      SdkPlayerActivity_MembersInjector.injectPresenter(instance, sdkPresenterImpl());
      SdkPlayerActivity_MembersInjector.injectPushIntentHandler(instance, pushIntentHandlerProvider.get());
      SdkPlayerActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Reads the cached uid repository and tokens bundle API directly rather than going through
     * TokensRepository.
     */
    private TokensWorker injectTokensWorker(TokensWorker instance) {
      TokensWorker_MembersInjector.injectUidRepository(instance, provideUidRepositoryProvider.get());
      TokensWorker_MembersInjector.injectTokensBundleApi(instance, providesTokensBundleApiProvider.get());
      TokensWorker_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }

    /**
     * Receives the root's cached Unc and publisher; nothing from the Unc child is injected here.
     */
    private UncActivity injectUncActivity(UncActivity instance) {
      UncActivity_MembersInjector.injectUnc(instance, providesUncProvider.get());
      UncActivity_MembersInjector.injectEventPublisher(instance, providesEventPublisherProvider.get());
      return instance;
    }

    /**
     * Passes the raw Context rather than a provider, and requests a result from the module on each
     * call.
     */
    private MpsInitializer mpsInitializer() {
      return SdkMpsModule_ProvidesMpsInitializerFactory.providesMpsInitializer(sdkMpsModule, withContext, providesMpsRepositoryProvider.get());
    }

    /**
     * Resolves the same inputs as notificationPresenterProvider but at call time: the command
     * processor and phone decorator are built just for this presenter, and the other seven
     * arguments are cached objects.
     */
    private NotificationContract.NotificationPresenter<NotificationContract.PushNotification> notificationPresenterOfPushNotification(
        ) {
      return SdkNotificationModule_NotificationPresenterFactory.notificationPresenter(sdkNotificationModule, notificationSettingsRepositoryProvider.get(), notificationInteractorProvider.get(), contactsRepositoryProvider.get(), tokensInteractorProvider.get(), providesEventPublisherProvider.get(), commandProcessor(), provideUidRepositoryProvider.get(), providesUpdateCacheUseCaseProvider.get(), decoratePhoneNumberUseCaseImpl());
    }

    /**
     * The presenter is built first inside this call, so each PushNotification gets a presenter
     * requested for it alone.
     */
    private NotificationContract.PushNotification pushNotification() {
      return SdkNotificationModule_PushNotificationFactory.pushNotification(sdkNotificationModule, pushSdkClientProvider.get(), notificationPresenterOfPushNotification(), pushIntentHandlerProvider.get());
    }

    /**
     * Constructed directly with new, so each call yields a distinct presenter.
     */
    private SdkPresenterImpl sdkPresenterImpl() {
      return new SdkPresenterImpl(notificationInteractorProvider.get(), providesEventPublisherProvider.get());
    }

    /**
     * Order matters: each factory receives the provider object held in a field at the moment of
     * the call, so a provider must be assigned before any line that passes it on, and moving a
     * line above its inputs would hand a later factory a null. No service object is created here;
     * each comes into being on its first get.
     */
    private void initialize(final SdkApiModule sdkApiModule, final SdkNetworkModule sdkNetworkModule,
        final SdkNotificationModule sdkNotificationModule, final SdkClientModule sdkClientModule,
        final SdkSettingsModule sdkSettingsModule, final SdkMpsModule sdkMpsModule,
        final SdkUncModule sdkUncModule, final SdkDbModule sdkDbModule,
        final SdkRepeaterModule sdkRepeaterModule, final Context withContext) {
      // Wraps the builder's Context so it can go wherever a Provider of Context is expected; every
      // get returns that same object.
      this.withContextProvider = InstanceFactory.create(withContext);
      // Placed first among the services because many later bindings derive from the client: the
      // Unc client, app name, app info, logger and two child view models.
      this.pushSdkClientProvider = DoubleCheck.provider(SdkClientModule_PushSdkClientFactory.create(sdkClientModule, withContextProvider));
      this.providesUncClientProvider = DoubleCheck.provider(SdkUncModule_ProvidesUncClientFactory.create(sdkUncModule, pushSdkClientProvider));
      this.providesUncProvider = DoubleCheck.provider(SdkUncModule_ProvidesUncFactory.create(sdkUncModule, providesUncClientProvider));
      this.providesAppNameProvider = DoubleCheck.provider(SdkMpsModule_ProvidesAppNameFactory.create(sdkMpsModule, pushSdkClientProvider));
      this.providesSharedPreferencesProvider = DoubleCheck.provider(SdkMpsModule_ProvidesSharedPreferencesFactory.create(sdkMpsModule, withContextProvider));
      // The client and converter must exist before the endpoint, and the endpoint must precede
      // every API provider below.
      this.unsafeOkHttpClientProvider = DoubleCheck.provider(SdkNetworkModule_UnsafeOkHttpClientFactory.create(sdkNetworkModule));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(SdkNetworkModule_GsonConverterFactoryFactory.create(sdkNetworkModule));
      this.pushSdkEndPointProvider = DoubleCheck.provider(SdkNetworkModule_PushSdkEndPointFactory.create(sdkNetworkModule, unsafeOkHttpClientProvider, gsonConverterFactoryProvider, withContextProvider));
      this.providesUidApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesUidApiFactory.create(sdkApiModule, pushSdkEndPointProvider));
      this.providesAccountManagerProvider = DoubleCheck.provider(SdkMpsModule_ProvidesAccountManagerFactory.create(sdkMpsModule, withContextProvider));
      // All five inputs are assigned above; the cached uid repository then feeds the tokens,
      // settings, interactor and Mps bindings further down.
      this.provideUidRepositoryProvider = DoubleCheck.provider(SdkMpsModule_ProvideUidRepositoryFactory.create(sdkMpsModule, providesAppNameProvider, providesSharedPreferencesProvider, withContextProvider, providesUidApiProvider, providesAccountManagerProvider));
      this.notificationManagerProvider = DoubleCheck.provider(SdkSettingsModule_NotificationManagerFactory.create(sdkSettingsModule, withContextProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SdkNotificationModule_ProvideSharedPreferencesFactory.create(sdkNotificationModule, withContextProvider));
      // Without DoubleCheck, each get on this provider builds a new PreferencesHelper.
      this.preferencesHelperProvider = PreferencesHelper_Factory.create(provideSharedPreferencesProvider);
      this.providesTokensBundleApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesTokensBundleApiFactory.create(sdkApiModule, pushSdkEndPointProvider));
      this.providesWorkManagerProvider = DoubleCheck.provider(SdkNotificationModule_ProvidesWorkManagerFactory.create(sdkNotificationModule, withContextProvider));
      this.oneShotWorkerProvider = OneShotWorker_Factory.create(providesWorkManagerProvider);
      this.appInfoUseCaseProvider = DoubleCheck.provider(SdkNotificationModule_AppInfoUseCaseFactory.create(sdkNotificationModule, pushSdkClientProvider));
      this.tokensRepositoryImplProvider = TokensRepositoryImpl_Factory.create(preferencesHelperProvider, providesTokensBundleApiProvider, oneShotWorkerProvider, appInfoUseCaseProvider, providesWorkManagerProvider, provideUidRepositoryProvider);
      // The raw cast re-types the implementation provider as a TokensRepository provider;
      // DoubleCheck then makes one TokensRepositoryImpl serve every TokensRepository request,
      // including the one inside tokensInteractorImplProvider.
      this.tokensRepositoryProvider = DoubleCheck.provider((Provider) tokensRepositoryImplProvider);
      this.providesNotificationSettingsApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesNotificationSettingsApiFactory.create(sdkApiModule, pushSdkEndPointProvider));
      // Depends on tokensRepositoryProvider, so the tokens wiring has to come first; it also takes
      // the unscoped worker and helper providers rather than resolved objects.
      this.notificationSettingsRepositoryProvider = DoubleCheck.provider(SdkSettingsModule_NotificationSettingsRepositoryFactory.create(sdkSettingsModule, notificationManagerProvider, tokensRepositoryProvider, providesNotificationSettingsApiProvider, oneShotWorkerProvider, appInfoUseCaseProvider, preferencesHelperProvider, providesWorkManagerProvider, provideUidRepositoryProvider));
      this.providesCallbackApiProvider = DoubleCheck.provider(SdkApiModule_ProvidesCallbackApiFactory.create(sdkApiModule, pushSdkEndPointProvider));
      // Typed as PushCallbackUseCase; it must be assigned before notificationInteractorProvider,
      // which takes it as its first input.
      this.notificationRepositoryProvider = DoubleCheck.provider(SdkNotificationModule_NotificationRepositoryFactory.create(sdkNotificationModule, providesCallbackApiProvider, providesWorkManagerProvider, oneShotWorkerProvider, appInfoUseCaseProvider));
      this.imageLoaderProvider = DoubleCheck.provider(SdkNotificationModule_ImageLoaderFactory.create(sdkNotificationModule, withContextProvider));
      // Reuses the cached ImageLoader, so image loading for notifications and the player activity
      // goes through one loader.
      this.loadImageUseCaseProvider = DoubleCheck.provider(SdkNotificationModule_LoadImageUseCaseFactory.create(sdkNotificationModule, withContextProvider, imageLoaderProvider));
      // Combines the callback use case, uid repository, image use case and app info; the result is
      // shared by presenters, receivers and the Nspk view model.
      this.notificationInteractorProvider = DoubleCheck.provider(SdkNotificationModule_NotificationInteractorFactory.create(sdkNotificationModule, notificationRepositoryProvider, provideUidRepositoryProvider, loadImageUseCaseProvider, appInfoUseCaseProvider));
      this.contactsRepositoryImplProvider = ContactsRepositoryImpl_Factory.create(withContextProvider);
      // Same raw-cast pattern as the tokens repository, so one ContactsRepositoryImpl serves every
      // ContactsRepository request.
      this.contactsRepositoryProvider = DoubleCheck.provider((Provider) contactsRepositoryImplProvider);
      this.tokensInteractorImplProvider = TokensInteractorImpl_Factory.create(tokensRepositoryProvider);
      this.tokensInteractorProvider = DoubleCheck.provider((Provider) tokensInteractorImplProvider);
      // The factory takes no inputs; the cast lets its provider stand in for
      // PushSdkEventPublisher, and DoubleCheck keeps one publisher for the whole component.
      this.providesEventPublisherProvider = DoubleCheck.provider((Provider) EventPublisher_Factory.create());
      // The database, its DAO and the cache use case form a chain; the DAO is also reused by the
      // move-to-top use case further down.
      this.providesDbProvider = DoubleCheck.provider(SdkDbModule_ProvidesDbFactory.create(sdkDbModule, withContextProvider));
      this.providesNotificationDaoProvider = DoubleCheck.provider(SdkDbModule_ProvidesNotificationDaoFactory.create(sdkDbModule, providesDbProvider));
      this.providesUpdateCacheUseCaseProvider = DoubleCheck.provider(SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory.create(sdkRepeaterModule, providesNotificationDaoProvider));
      this.pushIntentHandlerProvider = DoubleCheck.provider(SdkNotificationModule_PushIntentHandlerFactory.create(sdkNotificationModule));
      this.providesMpsApiProvider = DoubleCheck.provider(SdkMpsModule_ProvidesMpsApiFactory.create(sdkMpsModule, pushSdkEndPointProvider));
      this.providesMpsRepositoryProvider = DoubleCheck.provider(SdkMpsModule_ProvidesMpsRepositoryFactory.create(sdkMpsModule, provideUidRepositoryProvider, providesMpsApiProvider, providesWorkManagerProvider, providesSharedPreferencesProvider));
      // This unscoped chain of command processor, phone decorator, presenter and push notification
      // exists only to feed the notification repeater.
      this.commandProcessorProvider = SdkNotificationModule_CommandProcessorFactory.create(sdkNotificationModule, pushSdkClientProvider, tokensInteractorProvider, notificationSettingsRepositoryProvider);
      this.decoratePhoneNumberUseCaseImplProvider = DecoratePhoneNumberUseCaseImpl_Factory.create(contactsRepositoryProvider);
      this.notificationPresenterProvider = SdkNotificationModule_NotificationPresenterFactory.create(sdkNotificationModule, notificationSettingsRepositoryProvider, notificationInteractorProvider, contactsRepositoryProvider, tokensInteractorProvider, providesEventPublisherProvider, commandProcessorProvider, provideUidRepositoryProvider, providesUpdateCacheUseCaseProvider, (Provider) decoratePhoneNumberUseCaseImplProvider);
      this.pushNotificationProvider = SdkNotificationModule_PushNotificationFactory.create(sdkNotificationModule, pushSdkClientProvider, notificationPresenterProvider, pushIntentHandlerProvider);
      // The cached repeater receives the unscoped pushNotificationProvider itself, not a resolved
      // PushNotification.
      this.providesNotificationRepeaterProvider = DoubleCheck.provider(SdkRepeaterModule_ProvidesNotificationRepeaterFactory.create(sdkRepeaterModule, pushNotificationProvider));
      // Must follow both the repeater and the DAO; the resulting single use case is shared by the
      // alarm and screen-on receivers and the on-top worker.
      this.providesMoveToTopUseCaseProvider = DoubleCheck.provider(SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory.create(sdkRepeaterModule, providesNotificationRepeaterProvider, providesNotificationDaoProvider));
      this.sdkLoggerProvider = DoubleCheck.provider(SdkClientModule_SdkLoggerFactory.create(sdkClientModule, pushSdkClientProvider));
      // The module takes no inputs here; the Unc child reads this provider when it injects
      // UncImpl.
      this.providesProcessLifecycleOwnerProvider = DoubleCheck.provider(SdkUncModule_ProvidesProcessLifecycleOwnerFactory.create(sdkUncModule));
      this.hostCheckUseCaseProvider = DoubleCheck.provider(SdkNetworkModule_HostCheckUseCaseFactory.create(sdkNetworkModule));
    }

    /**
     * Every inject overload delegates to the matching private helper and ignores its return value;
     * the argument must already exist and only its fields change.
     */
    @Override
    public void inject(OnNotificationClearedReceiver receiver) {
      injectOnNotificationClearedReceiver(receiver);
    }

    @Override
    public void inject(NotificationSettingsWorker worker) {
      injectNotificationSettingsWorker(worker);
    }

    @Override
    public void inject(PushCallbackWorker worker) {
      injectPushCallbackWorker(worker);
    }

    @Override
    public void inject(TokensWorker worker) {
      injectTokensWorker(worker);
    }

    @Override
    public void inject(OneTimeAckMessagesWorker worker) {
      injectOneTimeAckMessagesWorker(worker);
    }

    @Override
    public void inject(OneTimeInitializerWorker worker) {
      injectOneTimeInitializerWorker(worker);
    }

    @Override
    public void inject(PeriodicMpsMessagesWorker worker) {
      injectPeriodicMpsMessagesWorker(worker);
    }

    @Override
    public void inject(MpsMessaging messaging) {
      injectMpsMessaging(messaging);
    }

    @Override
    public void inject(NspkChooserFragment nspkChooserFragment) {
      injectNspkChooserFragment(nspkChooserFragment);
    }

    @Override
    public void inject(SdkPlayerActivity playerActivity) {
      injectSdkPlayerActivity(playerActivity);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    @Override
    public void inject(RelayActivity activity) {
      injectRelayActivity(activity);
    }

    @Override
    public void inject(AlarmSignalReceiver alarmSignalReceiver) {
      injectAlarmSignalReceiver(alarmSignalReceiver);
    }

    @Override
    public void inject(ScreenOnReceiver screenOnReceiver) {
      injectScreenOnReceiver(screenOnReceiver);
    }

    @Override
    public void inject(OnTopPeriodicWorker onTopPeriodicWorker) {
      injectOnTopPeriodicWorker(onTopPeriodicWorker);
    }

    @Override
    public void inject(PushSdkImpl pushSdk) {
      injectPushSdkImpl(pushSdk);
    }

    @Override
    public void inject(UncActivity uncActivity) {
      injectUncActivity(uncActivity);
    }

    /**
     * Each call returns a new builder tied to this root, so several browser children can coexist
     * while sharing the root's cached objects.
     */
    @Override
    public BrowserSubComponent.Builder browserSubComponentBuilder() {
      return new BrowserSubComponentBuilder(sdkComponentImpl);
    }

    @Override
    public NspkSubComponent.Builder nspkSubComponentBuilder() {
      return new NspkSubComponentBuilder(sdkComponentImpl);
    }

    @Override
    public UncSubComponent.Builder uncSubComponentBuilder() {
      return new UncSubComponentBuilder(sdkComponentImpl);
    }
  }

  /**
   * Child component whose only cached binding, the browser view model, lives as long as this
   * child; the client and host-check use case are taken from the parent.
   */
  public static final class BrowserSubComponentImpl implements BrowserSubComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final BrowserSubComponentImpl browserSubComponentImpl = this;

    private Provider<ViewModelStoreOwner> withViewModelStoreOwnerProvider;

    private Provider<BrowserViewModel> providesViewModelProvider;

    private BrowserSubComponentImpl(SdkComponentImpl sdkComponentImpl,
        SdkBrowserModule sdkBrowserModule, ViewModelStoreOwner withViewModelStoreOwner) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(sdkBrowserModule, withViewModelStoreOwner);

    }

    private void initialize(final SdkBrowserModule sdkBrowserModule,
        final ViewModelStoreOwner withViewModelStoreOwner) {
      // Wraps the owner given to the builder; every get returns that same owner.
      this.withViewModelStoreOwnerProvider = InstanceFactory.create(withViewModelStoreOwner);
      // Reads the parent's provider fields directly, so this view model sees the same client and
      // host-check use case as everything else in the root.
      this.providesViewModelProvider = DoubleCheck.provider(SdkBrowserModule_ProvidesViewModelFactory.create(sdkBrowserModule, withViewModelStoreOwnerProvider, sdkComponentImpl.pushSdkClientProvider, sdkComponentImpl.hostCheckUseCaseProvider));
    }

    private SdkWebActivity injectSdkWebActivity(SdkWebActivity instance) {
      // Two SdkWebActivity objects injected by the same child receive the same view model, since
      // the provider is cached per child.
      SdkWebActivity_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(SdkWebActivity webActivity) {
      injectSdkWebActivity(webActivity);
    }
  }

  /**
   * Child component for the Nspk activity; it adds its own API, preferences and repository on top
   * of the root's endpoint, client, interactor and publisher.
   */
  public static final class NspkSubComponentImpl implements NspkSubComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final NspkSubComponentImpl nspkSubComponentImpl = this;

    private Provider<ViewModelStoreOwner> withViewModelStoreOwnerProvider;

    private Provider<NspkApi> providesNspkApiProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<NspkRepository> providesNspkRepositoryProvider;

    private Provider<NspkViewModel> providesViewModelProvider;

    private NspkSubComponentImpl(SdkComponentImpl sdkComponentImpl, SdkNspkModule sdkNspkModule,
        ViewModelStoreOwner withViewModelStoreOwner) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(sdkNspkModule, withViewModelStoreOwner);

    }

    private void initialize(final SdkNspkModule sdkNspkModule,
        final ViewModelStoreOwner withViewModelStoreOwner) {
      this.withViewModelStoreOwnerProvider = InstanceFactory.create(withViewModelStoreOwner);
      // Built on the parent's single Retrofit endpoint, so it shares the root's HTTP client.
      this.providesNspkApiProvider = DoubleCheck.provider(SdkNspkModule_ProvidesNspkApiFactory.create(sdkNspkModule, sdkComponentImpl.pushSdkEndPointProvider));
      // This child's own SharedPreferences binding from SdkNspkModule, separate from both
      // preferences bindings in the root.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(SdkNspkModule_ProvidesSharedPreferencesFactory.create(sdkNspkModule, sdkComponentImpl.withContextProvider));
      // Depends on the child's API and preferences, so both must be assigned before this line.
      this.providesNspkRepositoryProvider = DoubleCheck.provider(SdkNspkModule_ProvidesNspkRepositoryFactory.create(sdkNspkModule, sdkComponentImpl.pushSdkClientProvider, providesNspkApiProvider, sdkComponentImpl.withContextProvider, providesSharedPreferencesProvider));
      // Combines the owner and the child's repository with the root's cached interactor and
      // publisher.
      this.providesViewModelProvider = DoubleCheck.provider(SdkNspkModule_ProvidesViewModelFactory.create(sdkNspkModule, withViewModelStoreOwnerProvider, sdkComponentImpl.notificationInteractorProvider, providesNspkRepositoryProvider, sdkComponentImpl.providesEventPublisherProvider));
    }

    private NspkActivity injectNspkActivity(NspkActivity instance) {
      // Every NspkActivity injected by this child gets the same cached view model.
      NspkActivity_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(NspkActivity nspkActivity) {
      injectNspkActivity(nspkActivity);
    }
  }

  /**
   * Child component for the Unc screens; one UncViewModel per child is shared between UncImpl and
   * SkeletonWebView.
   */
  public static final class UncSubComponentImpl implements UncSubComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final UncSubComponentImpl uncSubComponentImpl = this;

    private Provider<ViewModelStoreOwner> withViewModelStoreOwnerProvider;

    private Provider<UncApi> providesUncApiProvider;

    private Provider<UncRepository> providesUncRepositoryProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<UncViewModel> providesViewModelProvider;

    private UncSubComponentImpl(SdkComponentImpl sdkComponentImpl, UncModule uncModule,
        ViewModelStoreOwner withViewModelStoreOwner) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(uncModule, withViewModelStoreOwner);

    }

    private void initialize(final UncModule uncModule,
        final ViewModelStoreOwner withViewModelStoreOwner) {
      // The API and repository don't depend on the owner, so they can be set up before it is
      // wrapped; only providesViewModelProvider needs every binding here.
      this.providesUncApiProvider = DoubleCheck.provider(UncModule_ProvidesUncApiFactory.create(uncModule, sdkComponentImpl.pushSdkEndPointProvider));
      this.providesUncRepositoryProvider = DoubleCheck.provider(UncModule_ProvidesUncRepositoryFactory.create(uncModule, providesUncApiProvider));
      this.withViewModelStoreOwnerProvider = InstanceFactory.create(withViewModelStoreOwner);
      this.providesSharedPreferencesProvider = DoubleCheck.provider(UncModule_ProvidesSharedPreferencesFactory.create(uncModule, sdkComponentImpl.withContextProvider));
      // Cached here, unlike the root's preferencesHelperProvider, so this child hands one
      // PreferencesHelper to its view model.
      this.providePreferencesHelperProvider = DoubleCheck.provider(UncModule_ProvidePreferencesHelperFactory.create(uncModule, providesSharedPreferencesProvider));
      // Uses the root's cached Unc client together with this child's repository, owner and helper.
      this.providesViewModelProvider = DoubleCheck.provider(UncModule_ProvidesViewModelFactory.create(uncModule, sdkComponentImpl.providesUncClientProvider, providesUncRepositoryProvider, withViewModelStoreOwnerProvider, providePreferencesHelperProvider));
    }

    private SkeletonWebView injectSkeletonWebView(SkeletonWebView instance) {
      SkeletonWebView_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }

    private UncImpl injectUncImpl(UncImpl instance) {
      // Mixes the root's cached process lifecycle owner with this child's view model.
      UncImpl_MembersInjector.injectLifecycleOwner(instance, sdkComponentImpl.providesProcessLifecycleOwnerProvider.get());
      // UncImpl and SkeletonWebView injected by one child receive the same UncViewModel instance.
      UncImpl_MembersInjector.injectViewModel(instance, providesViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(UncImpl unc) {
      injectUncImpl(unc);
    }

    @Override
    public void inject(SkeletonWebView skeletonWebView) {
      injectSkeletonWebView(skeletonWebView);
    }

    /**
     * Calling this leaves the web view unchanged, since the type has no injectable members.
     */
    @Override
    public void inject(UncWebView mWebView) {
      // No members to inject.
    }
  }
}
