/*
 * Builds the support chat's object graph through one static ServiceRegistry. Each register group
 * binds a Kotlin type key to a no-argument factory, and each create or provide method builds one
 * object by resolving its own dependencies from that same registry when it runs. Host settings
 * enter through registerParams, which reads a ChatConfig, and module-held objects enter through
 * registerModule, which reads value holders on a ChatServiceModule. The other groups layer
 * repositories, use cases, mappers, network clients, API classes and view-model factories on top
 * of those two. No factory reads the registry until it is invoked, so every group a lookup reaches
 * must be registered before that lookup, not before some other group.
 */
package ru.telvolin.support_chat;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.telvolin.support_chat.publicapi.AppVersion;
import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider;
import ru.telvolin.support_chat.publicapi.EventId;
import ru.telvolin.support_chat.publicapi.ExperimentId;
import ru.telvolin.support_chat.publicapi.FaqUrl;
import ru.telvolin.support_chat.publicapi.HostSupportConfig;
import ru.telvolin.support_chat.publicapi.PhoneNumberItem;
import ru.telvolin.support_chat.publicapi.Referrer;
import ru.telvolin.support_chat.publicapi.SlaveId;
import ru.telvolin.support_chat.publicapi.UserMessage;
import ru.telvolin.support_chat.publicapi.UserNickname;
import ru.telvolin.support_chat.publicapi.id.UserId;
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener;
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer;
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider;
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger;
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler;
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler;
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider;
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem;
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler;
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler;
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates;
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource;
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings;
import ru.telvolin.support_chat.publicapi.settings.ChatUrl;
import ru.telvolin.support_chat.ui.webchat.dto.WebChatCommandMapper;
import ru.telvolin.tls.TLSProvider;
import ru.telvolin.tls.TLSProviderImpl;

/**
 * Registers the factories of the support chat's dependencies in the shared service registry.
 * {@code get} resolves a required dependency, {@code find} an optional one.
 */
public abstract class AppModule {
    /**
     * The one registry every group writes into and every factory reads from. It is static and
     * final, and nothing in this class clears or replaces it, so registrations made here persist
     * for as long as the class stays loaded.
     */
    public static final ServiceRegistry registry = new ServiceRegistry();

    /**
     * Module-backed providers like this one call getValue on a holder of the ChatServiceModule
     * each time the registered lambda runs, then cast the result. A holder that yields another
     * type makes the cast throw ClassCastException at lookup time. AppealIdWrapper is required by
     * createChatViewModelFactory and by eleven of the API factories.
     */
    public static final AppealIdWrapper provideAppealIdWrapper(ChatServiceModule module) {
        return (AppealIdWrapper) module.getAppealIdWrapper().getValue();
    }

    /**
     * ChatDataStore is registered only by registerModule, so that group must be in place before
     * ChatDataAccessor is first resolved. createChatViewModelFactory is the reader of
     * ChatDataAccessor in this class.
     */
    public static final ChatDataAccessor createChatDataAccessor() {
        return new ChatDataAccessor((ChatDataStore) registry.get(Reflection.typeOf(ChatDataStore.class)));
    }

    /**
     * The local registry is assigned inside the first argument and reused by the later ones. Java
     * evaluates arguments left to right, so the assignment always happens before the following get
     * calls read it. PreparePhotoUseCase, EmptyHolderC and ChatFileUtils are required. The logger
     * comes from find and may be null.
     */
    public static final CameraPreviewViewModelFactory createCameraPreviewViewModelFactory() {
        ServiceRegistry registry;
        return new CameraPreviewViewModelFactory((PreparePhotoUseCase) (registry = AppModule.registry).get(Reflection.typeOf(PreparePhotoUseCase.class)),
                (EmptyHolderC) registry.get(Reflection.typeOf(EmptyHolderC.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)),
                (ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class)));
    }

    /**
     * Registered under DeviceInfoProvider in registerModule. The holder on the module is read
     * again on every lookup rather than once at registration.
     */
    public static final DeviceInfoProvider provideDeviceInfoProvider(ChatServiceModule module) {
        return (DeviceInfoProvider) module.getDeviceInfoProvider().getValue();
    }

    /**
     * Needs ChatRepository and ChatFileUtils, both from registerModule. The result is itself
     * resolved by createChatMediaViewModelFactory and createChatViewModelFactory, so a failure
     * here surfaces when either of those factories runs.
     */
    public static final DownloadImageUseCase createDownloadImageUseCase() {
        ServiceRegistry registry;
        return new DownloadImageUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * All nine dependencies are read with get. Seven come from registerRepositories;
     * AnalyticsTracker and NetworkStateMonitor come from registerModule. Resolving
     * ChatTextRepository, ChatMessageStore and ChatAppealMapper in turn reaches ChatNetworkSource
     * and ValueProvider, so one lookup of ChatScreenModel walks several levels of the graph.
     */
    public static final ChatScreenModel createChatScreenModel() {
        ServiceRegistry registry;
        return new ChatScreenModel((ChatTextRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatTextRepository.class)),
                (ChatMessageStore) registry.get(Reflection.typeOf(ChatMessageStore.class)),
                (ChatAppealMapper) registry.get(Reflection.typeOf(ChatAppealMapper.class)),
                (SupportConfigLoader) registry.get(Reflection.typeOf(SupportConfigLoader.class)),
                (SupportConfigHolder) registry.get(Reflection.typeOf(SupportConfigHolder.class)),
                (ChatStateStore) registry.get(Reflection.typeOf(ChatStateStore.class)),
                (ChatEventPublisher) registry.get(Reflection.typeOf(ChatEventPublisher.class)),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)),
                (NetworkStateMonitor) registry.get(Reflection.typeOf(NetworkStateMonitor.class)));
    }

    /**
     * Read with get only by createChatViewModelFactory, which passes it straight into the
     * view-model factory.
     */
    public static final JsDataBridge provideJsDataBridge(ChatServiceModule module) {
        return (JsDataBridge) module.getJsDataBridge().getValue();
    }

    /**
     * Shares its dependency pair, ChatRepository and ChatFileUtils, with several other builders in
     * this class, including DownloadImageUseCase, ChatImageDaoDelegate, MessagesRepository and
     * UploadImageUseCase.
     */
    public static final ChatMessageDaoDelegate createChatMessageDaoDelegate() {
        ServiceRegistry registry;
        return new ChatMessageDaoDelegate((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * All six arguments are required. ChatSessionRepository, ChatMessageCache and ChatStatusHolder
     * are each built on AppealsController, so this factory needs that key registered as well as
     * the repository and module groups.
     */
    public static final AppealsViewModelFactory createAppealsViewModelFactory() {
        ServiceRegistry registry;
        return new AppealsViewModelFactory((ChatSessionRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatSessionRepository.class)),
                (SupportConfigHolder) registry.get(Reflection.typeOf(SupportConfigHolder.class)),
                (ChatMessageCache) registry.get(Reflection.typeOf(ChatMessageCache.class)),
                (ChatStatusHolder) registry.get(Reflection.typeOf(ChatStatusHolder.class)),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Read with get by createChatScreenModel, createSupportChatViewModelFactory and
     * createChatViewModelFactory.
     */
    public static final NetworkStateMonitor provideNetworkStateMonitor(ChatServiceModule module) {
        return (NetworkStateMonitor) module.getNetworkStateMonitor().getValue();
    }

    /**
     * Same inputs as createChatMessageDaoDelegate; both are passed separately into
     * ChatViewModelFactory.
     */
    public static final ChatImageDaoDelegate createChatImageDaoDelegate() {
        ServiceRegistry registry;
        return new ChatImageDaoDelegate((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * ChatMediaStore comes from registerUtils, and its builder needs Context from registerParams
     * as well as EmptyHolderC, ChatFileUtils and DateFormatter. One lookup of this factory
     * therefore reaches the params, module and utils groups.
     */
    public static final ChatMediaViewModelFactory createChatMediaViewModelFactory() {
        ServiceRegistry registry;
        return new ChatMediaViewModelFactory((ChatFileUtils) (registry = AppModule.registry).get(Reflection.typeOf(ChatFileUtils.class)),
                (ChatMediaStore) registry.get(Reflection.typeOf(ChatMediaStore.class)),
                (DownloadImageUseCase) registry.get(Reflection.typeOf(DownloadImageUseCase.class)));
    }

    /**
     * Registered under FlowRepository in registerModule; the module holder is read on each lookup.
     */
    public static final FlowRepository provideFlowRepository(ChatServiceModule module) {
        return (FlowRepository) module.getFlowRepository().getValue();
    }

    /**
     * Built from ChatRepository and ChatFileUtils and resolved by createChatViewModelFactory.
     */
    public static final MessagesRepository createMessagesRepository() {
        ServiceRegistry registry;
        return new MessagesRepository((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * The first key is the parameterized type List<PhoneNumberItem>, built the same way as the key
     * registerParams uses. A KType carries its type arguments, so a bare List key would not match
     * that registration. The phone numbers are required here, while everything else in this call
     * comes from the repository and module groups.
     */
    public static final HomeViewModelFactory createHomeViewModelFactory() {
        ServiceRegistry registry;
        return new HomeViewModelFactory((List) (registry = AppModule.registry)
                .get(Reflection.typeOf(List.class,
                KTypeProjection.Companion.invariant(Reflection.typeOf(PhoneNumberItem.class)))),
                (SupportConfigLoader) registry.get(Reflection.typeOf(SupportConfigLoader.class)),
                (CheckHomeUnreadMessagesCounterUseCase) registry.get(Reflection.typeOf(CheckHomeUnreadMessagesCounterUseCase.class)),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)));
    }

    /**
     * Registered under MessageSendHolder in registerModule.
     */
    public static final MessageSendHolder provideMessageSendHolder(ChatServiceModule module) {
        return (MessageSendHolder) module.getMessageSendHolder().getValue();
    }

    /**
     * ChatRepository from the module group and IdGenerator from registerUtils.
     * createChatHistoryCleaner and createChatAnswerSaver take the same pair.
     */
    public static final ChatSessionCloser createChatSessionCloser() {
        ServiceRegistry registry;
        return new ChatSessionCloser((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)));
    }

    /**
     * ProductId is required, and its productId field is read directly, so the lookup result must
     * not be null. FaqUrlProvider is optional and may be null. FaqUrl is required and unwrapped
     * with getUrl, so the view-model factory gets a plain string for it. Both FAQ values trace
     * back to ChatConfig through registerParams.
     */
    public static final AppealInfoViewModelFactory createAppealInfoViewModelFactory() {
        ServiceRegistry registry;
        return new AppealInfoViewModelFactory(((ProductId) (registry = AppModule.registry).get(Reflection.typeOf(ProductId.class))).productId,
                (FaqUrlProvider) registry.find(Reflection.typeOf(FaqUrlProvider.class)),
                ((FaqUrl) registry.get(Reflection.typeOf(FaqUrl.class))).getUrl(),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)),
                (SupportConfigLoader) registry.get(Reflection.typeOf(SupportConfigLoader.class)),
                (SupportConfigHolder) registry.get(Reflection.typeOf(SupportConfigHolder.class)));
    }

    /**
     * FileUploadHolder is read with get by createUserCacheService.
     */
    public static final FileUploadHolder provideFileUploadHolder(ChatServiceModule module) {
        return (FileUploadHolder) module.getFileUploadHolder().getValue();
    }

    /**
     * Takes only ChatRepository. It is resolved by createChatViewModelFactory.
     */
    public static final AppealCloser createAppealCloser() {
        return new AppealCloser((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Takes only AnalyticsTracker, which registerModule supplies.
     */
    public static final AnalyticsViewModelFactory createAnalyticsViewModelFactory() {
        return new AnalyticsViewModelFactory((AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)));
    }

    /**
     * The JsBridge key is filled from the module's getWebProvider holder, cast to JsBridge.
     */
    public static final JsBridge provideJsBridge(ChatServiceModule module) {
        return (JsBridge) module.getWebProvider().getValue();
    }

    /**
     * Same inputs as createChatSessionCloser: the module's ChatRepository and the IdGenerator from
     * registerUtils.
     */
    public static final ChatHistoryCleaner createChatHistoryCleaner() {
        ServiceRegistry registry;
        return new ChatHistoryCleaner((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)));
    }

    /**
     * AppealUseCase is built on AppealsController, so this factory also reaches that key through
     * the repository group.
     */
    public static final ReopenAppealViewModelFactory createReopenAppealViewModelFactory() {
        ServiceRegistry registry;
        return new ReopenAppealViewModelFactory((AppealUseCase) (registry = AppModule.registry).get(Reflection.typeOf(AppealUseCase.class)),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)));
    }

    /**
     * Registered under ChatPresenterHolder in registerModule.
     */
    public static final ChatPresenterHolder provideChatPresenterHolder(ChatServiceModule module) {
        return (ChatPresenterHolder) module.getChatPresenterHolder().getValue();
    }

    /**
     * Built from ChatRepository and IdGenerator, like the session closer and history cleaner.
     */
    public static final ChatAnswerSaver createChatAnswerSaver() {
        ServiceRegistry registry;
        return new ChatAnswerSaver((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)));
    }

    // Without trusted certificates from the host app no TLS provider is created.
    public static final TLSProvider createTlsProvider() {
        ServiceRegistry registry = AppModule.registry;
        // TrustedCertificates is optional, so it is read with find. A null result takes the else
        // branch below and leaves certificateIds null.
        TrustedCertificates certificates = (TrustedCertificates) registry.find(Reflection.typeOf(TrustedCertificates.class));
        // impl is never assigned after this line. It is what the factory returns when there are no
        // certificate ids.
        TLSProviderImpl impl = null;
        List<Integer> certificateIds;
        if (certificates != null) {
            // The ids go into TLSProviderImpl as this same list. For example, a host that supplies
            // two ids produces a provider built with a two-element list.
            certificateIds = certificates.getCertificates();
        } else {
            certificateIds = null;
        }
        // A null list and an empty list are treated alike: both make this factory return null.
        // Context and ChatUrlResolver are looked up only on the non-empty branch, so with no
        // certificates neither of them is resolved. The host given to TLSProviderImpl comes from
        // ChatUrlResolver.getHost(), so it follows the optional ChatUrl from the host app.
        return certificateIds != null && !certificateIds.isEmpty()
                ? new TLSProviderImpl((Context) registry.get(Reflection.typeOf(Context.class)), certificateIds,
                ((ChatUrlResolver) registry.get(Reflection.typeOf(ChatUrlResolver.class))).getHost()) : impl;
    }

    public static final ChatPollUseCase createChatPollUseCase() {
        return new ChatPollUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Reads everything it needs at call time: an optional TLS provider, a required token holder
     * and an optional slave id. It then adds interceptors in a fixed order before building the
     * client.
     */
    public static final OkHttpClient createOkHttpClient() {
        ServiceRegistry registry = AppModule.registry;
        // Read with find because createTlsProvider can return null when there are no certificate
        // ids. With no provider, the builder keeps OkHttp's default TLS setup.
        TLSProvider provider = (TLSProvider) registry.find(Reflection.typeOf(TLSProvider.class));
        // TokenHolder is read with get, so building the client needs registerModule to have
        // run with a module that yields a token manager.
        TokenHolder tokenManager = (TokenHolder) registry.get(Reflection.typeOf(TokenHolder.class));
        // The slave id is optional. When it is absent, slaveId below is null, and that null is
        // handed to ChatHeadersInterceptor as is.
        SlaveId id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class));
        SSLSocketFactory factory = null;
        String slaveId = id != null ? id.getId() : null;
        // HEADERS level logs request and response lines with their headers, but no bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.HEADERS);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The system property "chat.baseUrl" points every chat call at another server (a stand-in on
        // this machine); without it the calls go to the chat host of ChatUrlResolver.
        String chatBaseUrl = System.getProperty("chat.baseUrl");
        // The property is read each time this factory runs, not at registration, so setting it
        // only affects clients built afterwards.
        if (chatBaseUrl != null) {
            // HttpUrl.get throws IllegalArgumentException for a malformed value, so a bad property
            // makes the whole client build fail.
            okhttp3.HttpUrl base = okhttp3.HttpUrl.get(chatBaseUrl);
            // Only scheme, host and port are replaced; path and query are kept. For example, an
            // https request on port 443 with the property set to an http URL on port 8080 of
            // another host goes out over http to that host on 8080 with the same path and query.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()));
        }
        // provideSslSocketFactory is asked only when a provider exists. A provider that returns
        // null leaves the default TLS setup in place.
        if (provider != null) {
            factory = provider.provideSslSocketFactory();
        }
        // factory is set only inside the provider != null branch, so whenever it is non-null the
        // provider is non-null too. That is what lets provideTrustManager be called here. OkHttp
        // takes the socket factory and trust manager as a pair.
        if (factory != null) {
            builder.sslSocketFactory(factory, provider.provideTrustManager());
        }
        // Application interceptors run in the order added: the base-URL rewrite, then logging,
        // then ChatHeadersInterceptor. The logger passes the request on before
        // ChatHeadersInterceptor runs, so any change that interceptor makes to the request is not
        // in the logged request.
        return builder.addInterceptor(interceptor).addInterceptor(new ChatHeadersInterceptor(tokenManager, slaveId)).build();
    }

    /**
     * Takes only ChatRepository and is passed into ChatViewModelFactory.
     */
    public static final RepositoryIoCall createRepositoryIoCall() {
        return new RepositoryIoCall((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Every API factory in this class reads ImageCacheUseCase with get, so all of them need
     * registerModule to have run.
     */
    public static final ImageCacheUseCase provideImageCacheUseCase(ChatServiceModule module) {
        return (ImageCacheUseCase) module.getImageCacheUseCase().getValue();
    }

    /**
     * HistoryRepository, ChatRepository, ChatConfigSource and SupportChatPreferences are all
     * required, and all four are registered by registerModule.
     */
    public static final HistorySyncUseCase createHistorySyncUseCase() {
        ServiceRegistry registry;
        return new HistorySyncUseCase((HistoryRepository) (registry = AppModule.registry).get(Reflection.typeOf(HistoryRepository.class)),
                (ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)),
                (ChatConfigSource) registry.get(Reflection.typeOf(ChatConfigSource.class)),
                (SupportChatPreferences) registry.get(Reflection.typeOf(SupportChatPreferences.class)));
    }

    /**
     * The ChatConnection key is filled from the module's getMapperProvider holder, cast to
     * ChatConnection.
     */
    public static final ChatConnection provideChatConnection(ChatServiceModule module) {
        return (ChatConnection) module.getMapperProvider().getValue();
    }

    /**
     * ChatNetworkSource comes from registerModule. ValueProvider is required as well, and the same
     * pair also builds ChatMessageStore and ChatAppealMapper.
     */
    public static final ChatTextRepository createChatTextRepository() {
        ServiceRegistry registry;
        return new ChatTextRepository((ChatNetworkSource) (registry = AppModule.registry).get(Reflection.typeOf(ChatNetworkSource.class)),
                (ValueProvider) registry.get(Reflection.typeOf(ValueProvider.class)));
    }

    /**
     * ChatRepository is the most widely required key here. Most use cases, senders and cleaners in
     * registerRepositories take it, so a failure in this holder stops nearly every chat factory.
     */
    public static final ChatRepository provideChatRepository(ChatServiceModule module) {
        return (ChatRepository) module.getChatRepository().getValue();
    }

    /**
     * Takes only ChatNetworkSource from the module group.
     */
    public static final ChatFileRepository createChatFileRepository() {
        return new ChatFileRepository((ChatNetworkSource) registry.get(Reflection.typeOf(ChatNetworkSource.class)));
    }

    /**
     * Returns ChatMediaStoreImpl under the ChatMediaStore type. Context is read through
     * provideContext, so it reflects what params holds at lookup time.
     */
    public static final ChatMediaStore createChatMediaStore() {
        ServiceRegistry registry;
        return new ChatMediaStoreImpl((Context) (registry = AppModule.registry).get(Reflection.typeOf(Context.class)),
                (EmptyHolderC) registry.get(Reflection.typeOf(EmptyHolderC.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Same inputs as ChatTextRepository: ChatNetworkSource and ValueProvider.
     */
    public static final ChatMessageStore createChatMessageStore() {
        ServiceRegistry registry;
        return new ChatMessageStore((ChatNetworkSource) (registry = AppModule.registry).get(Reflection.typeOf(ChatNetworkSource.class)),
                (ValueProvider) registry.get(Reflection.typeOf(ValueProvider.class)));
    }

    /**
     * Has no dependencies. A new IdGeneratorImpl is made on every call of this method.
     */
    public static final IdGenerator createIdGenerator() {
        return new IdGeneratorImpl();
    }

    /**
     * Built on AppealsController and ValueProvider. It is resolved by
     * createAppealsViewModelFactory.
     */
    public static final ChatSessionRepository createChatSessionRepository() {
        ServiceRegistry registry;
        return new ChatSessionRepository((AppealsController) (registry = AppModule.registry).get(Reflection.typeOf(AppealsController.class)),
                (ValueProvider) registry.get(Reflection.typeOf(ValueProvider.class)));
    }

    /**
     * The logger is optional, so the mapper is still built when the host sets no ChatLogger.
     */
    public static final NetworkErrorMapper createNetworkErrorMapper() {
        return new NetworkErrorMapper((ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class)));
    }

    /**
     * Takes only AppealsController.
     */
    public static final ChatMessageCache createChatMessageCache() {
        return new ChatMessageCache((AppealsController) registry.get(Reflection.typeOf(AppealsController.class)));
    }

    /**
     * Registers 82 factories as method references. Kotlin's Function0 is the no-argument function
     * type, so each reference fits it without a wrapper. Nothing here builds an object, and
     * dependencies are read only when a factory runs. The order of the lines inside this method
     * therefore does not decide which object can be built. What matters is that every group a
     * factory reaches is registered by the time it is looked up.
     */
    public static void registerRepositories() {
        Function0 chatStartUseCaseFactory = AppModule::createChatStartUseCase;
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(ChatStartUseCase.class), chatStartUseCaseFactory);
        Function0 chatRequestUseCaseFactory = AppModule::createChatRequestUseCase;
        registry.register(Reflection.typeOf(ChatRequestUseCase.class), chatRequestUseCaseFactory);
        Function0 chatLoadUseCaseFactory = AppModule::createChatLoadUseCase;
        registry.register(Reflection.typeOf(ChatLoadUseCase.class), chatLoadUseCaseFactory);
        Function0 chatHistoryUseCaseFactory = AppModule::createChatHistoryUseCase;
        registry.register(Reflection.typeOf(ChatHistoryUseCase.class), chatHistoryUseCaseFactory);
        Function0 chatDataAccessorFactory = AppModule::createChatDataAccessor;
        registry.register(Reflection.typeOf(ChatDataAccessor.class), chatDataAccessorFactory);
        Function0 historySyncUseCaseFactory = AppModule::createHistorySyncUseCase;
        registry.register(Reflection.typeOf(HistorySyncUseCase.class), historySyncUseCaseFactory);
        Function0 chatMessageLoaderFactory = AppModule::createChatMessageLoader;
        registry.register(Reflection.typeOf(ChatMessageLoader.class), chatMessageLoaderFactory);
        Function0 chatBotUseCaseFactory = AppModule::createChatBotUseCase;
        registry.register(Reflection.typeOf(ChatBotUseCase.class), chatBotUseCaseFactory);
        Function0 chatNotificationUseCaseFactory = AppModule::createChatNotificationUseCase;
        registry.register(Reflection.typeOf(ChatNotificationUseCase.class), chatNotificationUseCaseFactory);
        Function0 chatSearchUseCaseFactory = AppModule::createChatSearchUseCase;
        registry.register(Reflection.typeOf(ChatSearchUseCase.class), chatSearchUseCaseFactory);
        Function0 chatRefreshUseCaseFactory = AppModule::createChatRefreshUseCase;
        registry.register(Reflection.typeOf(ChatRefreshUseCase.class), chatRefreshUseCaseFactory);
        Function0 chatSyncUseCaseFactory = AppModule::createChatSyncUseCase;
        registry.register(Reflection.typeOf(ChatSyncUseCase.class), chatSyncUseCaseFactory);
        Function0 chatClearUseCaseFactory = AppModule::createChatClearUseCase;
        registry.register(Reflection.typeOf(ChatClearUseCase.class), chatClearUseCaseFactory);
        Function0 chatUpdateUseCaseFactory = AppModule::createChatUpdateUseCase;
        registry.register(Reflection.typeOf(ChatUpdateUseCase.class), chatUpdateUseCaseFactory);
        Function0 chatOpenUseCaseFactory = AppModule::createChatOpenUseCase;
        registry.register(Reflection.typeOf(ChatOpenUseCase.class), chatOpenUseCaseFactory);
        Function0 preparePhotoUseCaseFactory = AppModule::createPreparePhotoUseCase;
        registry.register(Reflection.typeOf(PreparePhotoUseCase.class), preparePhotoUseCaseFactory);
        Function0 chatRetryUseCaseFactory = AppModule::createChatRetryUseCase;
        registry.register(Reflection.typeOf(ChatRetryUseCase.class), chatRetryUseCaseFactory);
        Function0 retryMessageUseCaseFactory = AppModule::createRetryMessageUseCase;
        registry.register(Reflection.typeOf(RetryMessageUseCase.class), retryMessageUseCaseFactory);
        Function0 chatReadUseCaseFactory = AppModule::createChatReadUseCase;
        registry.register(Reflection.typeOf(ChatReadUseCase.class), chatReadUseCaseFactory);
        Function0 chatDeleteUseCaseFactory = AppModule::createChatDeleteUseCase;
        registry.register(Reflection.typeOf(ChatDeleteUseCase.class), chatDeleteUseCaseFactory);
        Function0 chatCloseUseCaseFactory = AppModule::createChatCloseUseCase;
        registry.register(Reflection.typeOf(ChatCloseUseCase.class), chatCloseUseCaseFactory);
        Function0 chatMarkReadUseCaseFactory = AppModule::createChatMarkReadUseCase;
        registry.register(Reflection.typeOf(ChatMarkReadUseCase.class), chatMarkReadUseCaseFactory);
        Function0 chatContentUseCaseFactory = AppModule::createChatContentUseCase;
        registry.register(Reflection.typeOf(ChatContentUseCase.class), chatContentUseCaseFactory);
        Function0 chatDeleteMessageUseCaseFactory = AppModule::createChatDeleteMessageUseCase;
        registry.register(Reflection.typeOf(ChatDeleteMessageUseCase.class), chatDeleteMessageUseCaseFactory);
        Function0 chatRatingUseCaseFactory = AppModule::createChatRatingUseCase;
        registry.register(Reflection.typeOf(ChatRatingUseCase.class), chatRatingUseCaseFactory);
        Function0 exitChatUseCaseFactory = AppModule::createExitChatUseCase;
        registry.register(Reflection.typeOf(ExitChatUseCase.class), exitChatUseCaseFactory);
        Function0 chatDataCleanerFactory = AppModule::createChatDataCleaner;
        registry.register(Reflection.typeOf(ChatDataCleaner.class), chatDataCleanerFactory);
        Function0 uploadDocumentFromFilesUseCaseFactory = AppModule::createUploadDocumentFromFilesUseCase;
        registry.register(Reflection.typeOf(UploadDocumentFromFilesUseCase.class), uploadDocumentFromFilesUseCaseFactory);
        Function0 chatMessageSenderFactory = AppModule::createChatMessageSender;
        registry.register(Reflection.typeOf(ChatMessageSender.class), chatMessageSenderFactory);
        Function0 chatSendFileUseCaseFactory = AppModule::createChatSendFileUseCase;
        registry.register(Reflection.typeOf(ChatSendFileUseCase.class), chatSendFileUseCaseFactory);
        Function0 uploadImageUseCaseFactory = AppModule::createUploadImageUseCase;
        registry.register(Reflection.typeOf(UploadImageUseCase.class), uploadImageUseCaseFactory);
        Function0 attachmentProcessorFactory = AppModule::createAttachmentProcessor;
        registry.register(Reflection.typeOf(AttachmentProcessor.class), attachmentProcessorFactory);
        Function0 chatFileCleanerFactory = AppModule::createChatFileCleaner;
        registry.register(Reflection.typeOf(ChatFileCleaner.class), chatFileCleanerFactory);
        Function0 attachmentResolverFactory = AppModule::createAttachmentResolver;
        registry.register(Reflection.typeOf(AttachmentResolver.class), attachmentResolverFactory);
        Function0 messageSenderFactory = AppModule::createMessageSender;
        registry.register(Reflection.typeOf(MessageSender.class), messageSenderFactory);
        Function0 chatFileSaverFactory = AppModule::createChatFileSaver;
        registry.register(Reflection.typeOf(ChatFileSaver.class), chatFileSaverFactory);
        Function0 operatorMessageCreatorFactory = AppModule::createOperatorMessageCreator;
        registry.register(Reflection.typeOf(OperatorMessageCreator.class), operatorMessageCreatorFactory);
        Function0 chatAppealMapperFactory = AppModule::createChatAppealMapper;
        registry.register(Reflection.typeOf(ChatAppealMapper.class), chatAppealMapperFactory);
        Function0 chatRepositoryHolderFactory = AppModule::createChatRepositoryHolder;
        registry.register(Reflection.typeOf(ChatRepositoryHolder.class), chatRepositoryHolderFactory);
        Function0 chatSendUseCaseFactory = AppModule::createChatSendUseCase;
        registry.register(Reflection.typeOf(ChatSendUseCase.class), chatSendUseCaseFactory);
        Function0 downloadImageUseCaseFactory = AppModule::createDownloadImageUseCase;
        registry.register(Reflection.typeOf(DownloadImageUseCase.class), downloadImageUseCaseFactory);
        Function0 chatMessageDaoDelegateFactory = AppModule::createChatMessageDaoDelegate;
        registry.register(Reflection.typeOf(ChatMessageDaoDelegate.class), chatMessageDaoDelegateFactory);
        Function0 chatImageDaoDelegateFactory = AppModule::createChatImageDaoDelegate;
        registry.register(Reflection.typeOf(ChatImageDaoDelegate.class), chatImageDaoDelegateFactory);
        Function0 messagesRepositoryFactory = AppModule::createMessagesRepository;
        registry.register(Reflection.typeOf(MessagesRepository.class), messagesRepositoryFactory);
        Function0 chatSessionCloserFactory = AppModule::createChatSessionCloser;
        registry.register(Reflection.typeOf(ChatSessionCloser.class), chatSessionCloserFactory);
        Function0 appealCloserFactory = AppModule::createAppealCloser;
        registry.register(Reflection.typeOf(AppealCloser.class), appealCloserFactory);
        Function0 chatHistoryCleanerFactory = AppModule::createChatHistoryCleaner;
        registry.register(Reflection.typeOf(ChatHistoryCleaner.class), chatHistoryCleanerFactory);
        Function0 chatAnswerSaverFactory = AppModule::createChatAnswerSaver;
        registry.register(Reflection.typeOf(ChatAnswerSaver.class), chatAnswerSaverFactory);
        Function0 chatPollUseCaseFactory = AppModule::createChatPollUseCase;
        registry.register(Reflection.typeOf(ChatPollUseCase.class), chatPollUseCaseFactory);
        Function0 repositoryIoCallFactory = AppModule::createRepositoryIoCall;
        registry.register(Reflection.typeOf(RepositoryIoCall.class), repositoryIoCallFactory);
        Function0 chatTextRepositoryFactory = AppModule::createChatTextRepository;
        registry.register(Reflection.typeOf(ChatTextRepository.class), chatTextRepositoryFactory);
        Function0 chatFileRepositoryFactory = AppModule::createChatFileRepository;
        registry.register(Reflection.typeOf(ChatFileRepository.class), chatFileRepositoryFactory);
        Function0 chatMessageStoreFactory = AppModule::createChatMessageStore;
        registry.register(Reflection.typeOf(ChatMessageStore.class), chatMessageStoreFactory);
        Function0 chatSessionRepositoryFactory = AppModule::createChatSessionRepository;
        registry.register(Reflection.typeOf(ChatSessionRepository.class), chatSessionRepositoryFactory);
        Function0 chatMessageCacheFactory = AppModule::createChatMessageCache;
        registry.register(Reflection.typeOf(ChatMessageCache.class), chatMessageCacheFactory);
        Function0 appealUseCaseFactory = AppModule::createAppealUseCase;
        registry.register(Reflection.typeOf(AppealUseCase.class), appealUseCaseFactory);
        Function0 chatStatusHolderFactory = AppModule::createChatStatusHolder;
        registry.register(Reflection.typeOf(ChatStatusHolder.class), chatStatusHolderFactory);
        Function0 supportConfigLoaderFactory = AppModule::createSupportConfigLoader;
        registry.register(Reflection.typeOf(SupportConfigLoader.class), supportConfigLoaderFactory);
        Function0 supportConfigHolderFactory = AppModule::createSupportConfigHolder;
        registry.register(Reflection.typeOf(SupportConfigHolder.class), supportConfigHolderFactory);
        Function0 supportChatConfigHolderFactory = AppModule::createSupportChatConfigHolder;
        registry.register(Reflection.typeOf(SupportChatConfigHolder.class), supportChatConfigHolderFactory);
        Function0 chatLinkUseCaseFactory = AppModule::createChatLinkUseCase;
        registry.register(Reflection.typeOf(ChatLinkUseCase.class), chatLinkUseCaseFactory);
        Function0 checkHomeUnreadMessagesCounterUseCaseFactory = AppModule::createCheckHomeUnreadMessagesCounterUseCase;
        registry.register(Reflection.typeOf(CheckHomeUnreadMessagesCounterUseCase.class), checkHomeUnreadMessagesCounterUseCaseFactory);
        Function0 chatStateStoreFactory = AppModule::createChatStateStore;
        registry.register(Reflection.typeOf(ChatStateStore.class), chatStateStoreFactory);
        Function0 chatEventPublisherFactory = AppModule::createChatEventPublisher;
        registry.register(Reflection.typeOf(ChatEventPublisher.class), chatEventPublisherFactory);
        Function0 chatRepositorySyncerFactory = AppModule::createChatRepositorySyncer;
        registry.register(Reflection.typeOf(ChatRepositorySyncer.class), chatRepositorySyncerFactory);
        Function0 chatFeedbackUseCaseFactory = AppModule::createChatFeedbackUseCase;
        registry.register(Reflection.typeOf(ChatFeedbackUseCase.class), chatFeedbackUseCaseFactory);
        Function0 chatDraftUseCaseFactory = AppModule::createChatDraftUseCase;
        registry.register(Reflection.typeOf(ChatDraftUseCase.class), chatDraftUseCaseFactory);
        Function0 chatUnreadUseCaseFactory = AppModule::createChatUnreadUseCase;
        registry.register(Reflection.typeOf(ChatUnreadUseCase.class), chatUnreadUseCaseFactory);
        Function0 chatAvailabilityLoaderFactory = AppModule::createChatAvailabilityLoader;
        registry.register(Reflection.typeOf(ChatAvailabilityLoader.class), chatAvailabilityLoaderFactory);
        Function0 chatAttachmentUseCaseFactory = AppModule::createChatAttachmentUseCase;
        registry.register(Reflection.typeOf(ChatAttachmentUseCase.class), chatAttachmentUseCaseFactory);
        Function0 chatJsonParserFactory = AppModule::createChatJsonParser;
        registry.register(Reflection.typeOf(ChatJsonParser.class), chatJsonParserFactory);
        Function0 chatTextParserFactory = AppModule::createChatTextParser;
        registry.register(Reflection.typeOf(ChatTextParser.class), chatTextParserFactory);
        Function0 chatBodyParserFactory = AppModule::createChatBodyParser;
        registry.register(Reflection.typeOf(ChatBodyParser.class), chatBodyParserFactory);
        Function0 chatSurveyUseCaseFactory = AppModule::createChatSurveyUseCase;
        registry.register(Reflection.typeOf(ChatSurveyUseCase.class), chatSurveyUseCaseFactory);
        Function0 chatAvailabilityCheckerFactory = AppModule::createChatAvailabilityChecker;
        registry.register(Reflection.typeOf(ChatAvailabilityChecker.class), chatAvailabilityCheckerFactory);
        Function0 cacheCleanerFactory = AppModule::createCacheCleaner;
        registry.register(Reflection.typeOf(CacheCleaner.class), cacheCleanerFactory);
        Function0 completeConfigUseCaseFactory = AppModule::createCompleteConfigUseCase;
        registry.register(Reflection.typeOf(CompleteConfigUseCase.class), completeConfigUseCaseFactory);
        Function0 userCacheServiceFactory = AppModule::createUserCacheService;
        registry.register(Reflection.typeOf(UserCacheService.class), userCacheServiceFactory);
        Function0 findQuoteByIdUseCaseFactory = AppModule::createFindQuoteByIdUseCase;
        registry.register(Reflection.typeOf(FindQuoteByIdUseCase.class), findQuoteByIdUseCaseFactory);
        Function0 chatRepositoryHolder2Factory = AppModule::createChatRepositoryHolder2;
        registry.register(Reflection.typeOf(ChatRepositoryHolder2.class), chatRepositoryHolder2Factory);
        Function0 chatTypingUseCaseFactory = AppModule::createChatTypingUseCase;
        registry.register(Reflection.typeOf(ChatTypingUseCase.class), chatTypingUseCaseFactory);
        Function0 quotedHistoryLoaderFactory = AppModule::createQuotedHistoryLoader;
        registry.register(Reflection.typeOf(QuotedHistoryLoader.class), quotedHistoryLoaderFactory);
    }

    /**
     * Takes only AppealsController. It is resolved by createReopenAppealViewModelFactory.
     */
    public static final AppealUseCase createAppealUseCase() {
        return new AppealUseCase((AppealsController) registry.get(Reflection.typeOf(AppealsController.class)));
    }

    /**
     * One of many use cases whose only input is ChatRepository. All of them depend on
     * registerModule and nothing else in this class.
     */
    public static final ChatStartUseCase createChatStartUseCase() {
        return new ChatStartUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Same inputs as ChatSessionRepository, AppealsController and ValueProvider.
     * AppealsViewModelFactory requires it.
     */
    public static final ChatStatusHolder createChatStatusHolder() {
        ServiceRegistry registry;
        return new ChatStatusHolder((AppealsController) (registry = AppModule.registry).get(Reflection.typeOf(AppealsController.class)),
                (ValueProvider) registry.get(Reflection.typeOf(ValueProvider.class)));
    }

    public static final ChatRequestUseCase createChatRequestUseCase() {
        return new ChatRequestUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * ChatConfigSource, the mapper and CompleteConfigUseCase are required. HostSupportConfig is
     * optional, so the loader is built with null when the host gives no support config. The mapper
     * comes from registerMappers and CompleteConfigUseCase from registerRepositories.
     */
    public static final SupportConfigLoader createSupportConfigLoader() {
        ServiceRegistry registry;
        return new SupportConfigLoader((ChatConfigSource) (registry = AppModule.registry).get(Reflection.typeOf(ChatConfigSource.class)),
                (HostSupportConfig) registry.find(Reflection.typeOf(HostSupportConfig.class)),
                (HostSupportConfigToSupportConfigMapper) registry.get(Reflection.typeOf(HostSupportConfigToSupportConfigMapper.class)),
                (CompleteConfigUseCase) registry.get(Reflection.typeOf(CompleteConfigUseCase.class)));
    }

    public static final ChatRefreshUseCase createChatRefreshUseCase() {
        return new ChatRefreshUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Takes only ChatConfigSource from the module group. AppealsViewModelFactory, ChatScreenModel,
     * AppealInfoViewModelFactory and ChatViewModelFactory read it with get.
     */
    public static final SupportConfigHolder createSupportConfigHolder() {
        return new SupportConfigHolder((ChatConfigSource) registry.get(Reflection.typeOf(ChatConfigSource.class)));
    }

    public static final ChatSyncUseCase createChatSyncUseCase() {
        return new ChatSyncUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Reads the same four keys as createSupportConfigLoader, with HostSupportConfig again
     * optional. Keep the two lists in step when one changes.
     */
    public static final SupportChatConfigHolder createSupportChatConfigHolder() {
        ServiceRegistry registry;
        return new SupportChatConfigHolder((ChatConfigSource) (registry = AppModule.registry).get(Reflection.typeOf(ChatConfigSource.class)),
                (HostSupportConfig) registry.find(Reflection.typeOf(HostSupportConfig.class)),
                (HostSupportConfigToSupportConfigMapper) registry.get(Reflection.typeOf(HostSupportConfigToSupportConfigMapper.class)),
                (CompleteConfigUseCase) registry.get(Reflection.typeOf(CompleteConfigUseCase.class)));
    }

    public static final ChatClearUseCase createChatClearUseCase() {
        return new ChatClearUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatMessageLoader createChatMessageLoader() {
        return new ChatMessageLoader((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatUpdateUseCase createChatUpdateUseCase() {
        return new ChatUpdateUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatLinkUseCase createChatLinkUseCase() {
        return new ChatLinkUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatOpenUseCase createChatOpenUseCase() {
        return new ChatOpenUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * UnreadCounterStore is required and comes from registerModule. HomeViewModelFactory reads
     * this use case with get.
     */
    public static final CheckHomeUnreadMessagesCounterUseCase createCheckHomeUnreadMessagesCounterUseCase() {
        return new CheckHomeUnreadMessagesCounterUseCase((UnreadCounterStore) registry.get(Reflection.typeOf(UnreadCounterStore.class)));
    }

    /**
     * Needs ChatFileUtils and EmptyHolderC from the module group. Both the camera preview factory
     * and the chat view-model factory read it.
     */
    public static final PreparePhotoUseCase createPreparePhotoUseCase() {
        ServiceRegistry registry;
        return new PreparePhotoUseCase((ChatFileUtils) (registry = AppModule.registry).get(Reflection.typeOf(ChatFileUtils.class)),
                (EmptyHolderC) registry.get(Reflection.typeOf(EmptyHolderC.class)));
    }

    /**
     * Takes only UnreadCounterStore, the same module-backed store as the home unread counter.
     */
    public static final ChatStateStore createChatStateStore() {
        return new ChatStateStore((UnreadCounterStore) registry.get(Reflection.typeOf(UnreadCounterStore.class)));
    }

    /**
     * Each factory captures params and calls its getter only when the factory runs. A lookup
     * therefore sees what params returns at that moment, not at registration. The objects built
     * from DescriptionProvider, AppVersionGetter, FaqUrlGetter, SlaveIdGetter, NicknameGetter,
     * ReferrerProvider, EventIdProvider and ExperimentIdProvider are registered in place of
     * lambdas and are also constructed with params.
     */
    public static void registerParams(ChatConfig params) {
        Function0 contextFactory = () -> provideContext(params);
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(Context.class), contextFactory);
        Function0 userIdFactory = () -> provideUserId(params);
        registry.register(Reflection.typeOf(UserId.class), userIdFactory);
        Function0 idTokenProviderFactory = () -> provideIdTokenProvider(params);
        registry.register(Reflection.typeOf(ChatIdTokenProvider.class), idTokenProviderFactory);
        DescriptionProvider productIdSupplier = new DescriptionProvider(params);
        // ProductId is read with get and then its productId field, in
        // createAppealInfoViewModelFactory, createChatViewModelFactory and
        // createWebChatViewModelFactory.
        registry.register(Reflection.typeOf(ProductId.class), productIdSupplier);
        Function0 debugSettingsFactory = () -> provideDebugSettings(params);
        registry.register(Reflection.typeOf(ChatDebugSettings.class), debugSettingsFactory);
        Function0 customizerFactory = () -> provideCustomizer(params);
        registry.register(Reflection.typeOf(ChatCustomizer.class), customizerFactory);
        Function0 metricaEventHandlerFactory = () -> provideMetricaEventHandler(params);
        registry.register(Reflection.typeOf(SupportMetricaEventHandler.class), metricaEventHandlerFactory);
        Function0 deeplinkHandlerFactory = () -> provideDeeplinkHandler(params);
        registry.register(Reflection.typeOf(DeeplinkHandler.class), deeplinkHandlerFactory);
        Function0 permissionHandlerFactory = () -> providePermissionHandler(params);
        registry.register(Reflection.typeOf(PermissionHandler.class), permissionHandlerFactory);
        Function0 reloginHandlerFactory = () -> provideReloginHandler(params);
        registry.register(Reflection.typeOf(ChatReloginHandler.class), reloginHandlerFactory);
        Function0 availableListenerFactory = () -> provideAvailableListener(params);
        registry.register(Reflection.typeOf(ChatAvailableListener.class), availableListenerFactory);
        Function0 chatLoggerFactory = () -> provideChatLogger(params);
        // Every ChatLogger lookup in this class uses find, so a host that sets no logger still
        // gets every object that takes one.
        registry.register(Reflection.typeOf(ChatLogger.class), chatLoggerFactory);
        Function0 userLogDataSourceFactory = () -> provideUserLogDataSource(params);
        registry.register(Reflection.typeOf(UserLogDataSource.class), userLogDataSourceFactory);
        AppVersionGetter appVersionSupplier = new AppVersionGetter(params);
        registry.register(Reflection.typeOf(AppVersion.class), appVersionSupplier);
        Function0 chatUrlFactory = () -> provideChatUrl(params);
        registry.register(Reflection.typeOf(ChatUrl.class), chatUrlFactory);
        FaqUrlGetter faqUrlSupplier = new FaqUrlGetter(params);
        registry.register(Reflection.typeOf(FaqUrl.class), faqUrlSupplier);
        SlaveIdGetter slaveIdSupplier = new SlaveIdGetter(params);
        // SlaveId is read with find by createOkHttpClient, createWebChatViewModelFactory and
        // fourteen API factories, which all turn it into a nullable string.
        registry.register(Reflection.typeOf(SlaveId.class), slaveIdSupplier);
        NicknameGetter userNicknameSupplier = new NicknameGetter(params);
        registry.register(Reflection.typeOf(UserNickname.class), userNicknameSupplier);
        Function0 initialScreenItemFactory = () -> provideInitialScreenItem(params);
        registry.register(Reflection.typeOf(InitialScreenItem.class), initialScreenItemFactory);
        Function0 hostSupportConfigFactory = () -> provideHostSupportConfig(params);
        registry.register(Reflection.typeOf(HostSupportConfig.class), hostSupportConfigFactory);
        Function0 phoneNumbersFactory = () -> providePhoneNumbers(params);
        // The key carries the type argument PhoneNumberItem. createHomeViewModelFactory builds the
        // identical key to find this list.
        registry.register(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(PhoneNumberItem.class))),
                phoneNumbersFactory);
        Function0 faqUrlProviderFactory = () -> provideFaqUrlProvider(params);
        registry.register(Reflection.typeOf(FaqUrlProvider.class), faqUrlProviderFactory);
        Function0 appealsStyleConfigProviderFactory = () -> provideAppealsStyleConfigProvider(params);
        registry.register(Reflection.typeOf(AppealsStyleConfigProvider.class), appealsStyleConfigProviderFactory);
        Function0 userMessageFactory = () -> provideUserMessage(params);
        registry.register(Reflection.typeOf(UserMessage.class), userMessageFactory);
        Function0 sessionParamsFactory = () -> provideSessionParams(params);
        // The UserEventHolder key is served by provideSessionParams, which returns
        // params.getUserEventMessage().
        registry.register(Reflection.typeOf(UserEventHolder.class), sessionParamsFactory);
        Function0 trustedCertificatesFactory = () -> provideTrustedCertificates(params);
        // TrustedCertificates feeds createTlsProvider, which returns null unless the certificate
        // list is non-empty.
        registry.register(Reflection.typeOf(TrustedCertificates.class), trustedCertificatesFactory);
        ReferrerProvider referrerSupplier = new ReferrerProvider(params);
        registry.register(Reflection.typeOf(Referrer.class), referrerSupplier);
        EventIdProvider eventIdSupplier = new EventIdProvider(params);
        registry.register(Reflection.typeOf(EventId.class), eventIdSupplier);
        ExperimentIdProvider experimentIdSupplier = new ExperimentIdProvider(params);
        registry.register(Reflection.typeOf(ExperimentId.class), experimentIdSupplier);
    }

    /**
     * Takes only ChatRepository.
     */
    public static final ChatRetryUseCase createChatRetryUseCase() {
        return new ChatRetryUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Takes only ChatNetworkSource from the module group. ChatScreenModel requires it.
     */
    public static final ChatEventPublisher createChatEventPublisher() {
        return new ChatEventPublisher((ChatNetworkSource) registry.get(Reflection.typeOf(ChatNetworkSource.class)));
    }

    public static final Context provideContext(ChatConfig params) {
        // Reads the Context through params.appContext when the factory runs. The Context is
        // not captured at registration, so each lookup sees what the reference holds at that
        // moment.
        return (Context) params.getAppContext().get();
    }

    /**
     * Takes only ChatRepository. It is passed into ChatViewModelFactory alongside
     * ChatRetryUseCase.
     */
    public static final RetryMessageUseCase createRetryMessageUseCase() {
        return new RetryMessageUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Takes only ChatRepository.
     */
    public static final ChatRepositorySyncer createChatRepositorySyncer() {
        return new ChatRepositorySyncer((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * UserId is read with get by every API factory except createConfigApi.
     */
    public static final UserId provideUserId(ChatConfig params) {
        return params.getUserId();
    }

    /**
     * Built from ChatRepository and ChatFileUtils.
     */
    public static final ChatReadUseCase createChatReadUseCase() {
        ServiceRegistry registry;
        return new ChatReadUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    public static final ChatFeedbackUseCase createChatFeedbackUseCase() {
        return new ChatFeedbackUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Returns whatever the host set on params, which may be null; all readers here use find.
     */
    public static final ChatLogger provideChatLogger(ChatConfig params) {
        return params.getLogger();
    }

    /**
     * Built from ChatRepository and ChatFileUtils.
     */
    public static final ChatDeleteUseCase createChatDeleteUseCase() {
        ServiceRegistry registry;
        return new ChatDeleteUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    public static final ChatDraftUseCase createChatDraftUseCase() {
        return new ChatDraftUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Registered under UserLogDataSource and read from params on each lookup.
     */
    public static final UserLogDataSource provideUserLogDataSource(ChatConfig params) {
        return params.getUserLogCollector();
    }

    public static final ChatLoadUseCase createChatLoadUseCase() {
        return new ChatLoadUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatUnreadUseCase createChatUnreadUseCase() {
        return new ChatUnreadUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * ChatUrl is optional. It is read with find by createChatUrlProvider and
     * createChatViewModelFactory.
     */
    public static final ChatUrl provideChatUrl(ChatConfig params) {
        return params.getChatUrl();
    }

    public static final ChatCloseUseCase createChatCloseUseCase() {
        return new ChatCloseUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Takes only ChatConfigSource, and ChatViewModelFactory requires it.
     */
    public static final ChatAvailabilityLoader createChatAvailabilityLoader() {
        return new ChatAvailabilityLoader((ChatConfigSource) registry.get(Reflection.typeOf(ChatConfigSource.class)));
    }

    /**
     * Read with find by createSupportChatViewModelFactory, so it may be null there.
     */
    public static final InitialScreenItem provideInitialScreenItem(ChatConfig params) {
        return params.getInitialScreenItem();
    }

    public static final ChatMarkReadUseCase createChatMarkReadUseCase() {
        return new ChatMarkReadUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatAttachmentUseCase createChatAttachmentUseCase() {
        return new ChatAttachmentUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Read with find by the config loader and the chat config holder, both of which accept null.
     */
    public static final HostSupportConfig provideHostSupportConfig(ChatConfig params) {
        return params.getSupportConfig();
    }

    /**
     * Needs ChatRepository, DateFormatter and IdGenerator. DateFormatter has two registrations,
     * one in registerUtils and one in registerModule.
     */
    public static final ChatContentUseCase createChatContentUseCase() {
        ServiceRegistry registry;
        return new ChatContentUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)));
    }

    public static final ChatBotUseCase createChatBotUseCase() {
        return new ChatBotUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Returned as a raw List. The registry key it sits under is List<PhoneNumberItem>.
     */
    public static final List providePhoneNumbers(ChatConfig params) {
        return params.getSupportPhoneNumbers();
    }

    public static final ChatDeleteMessageUseCase createChatDeleteMessageUseCase() {
        return new ChatDeleteMessageUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Gson is registered by registerNetwork, so the parsers need that group as well as their other
     * inputs.
     */
    public static final ChatJsonParser createChatJsonParser() {
        return new ChatJsonParser((Gson) registry.get(Reflection.typeOf(Gson.class)));
    }

    /**
     * Read with find by createAppealInfoViewModelFactory, so a null value is accepted there.
     */
    public static final FaqUrlProvider provideFaqUrlProvider(ChatConfig params) {
        return params.getFaqUrlProvider();
    }

    public static final ChatRatingUseCase createChatRatingUseCase() {
        return new ChatRatingUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Gson from registerNetwork and EmptyHolder from registerMappers. createChatBodyParser takes
     * the same pair.
     */
    public static final ChatTextParser createChatTextParser() {
        ServiceRegistry registry;
        return new ChatTextParser((Gson) (registry = AppModule.registry).get(Reflection.typeOf(Gson.class)),
                (EmptyHolder) registry.get(Reflection.typeOf(EmptyHolder.class)));
    }

    /**
     * Read with find by createAppealUiMapper.
     */
    public static final AppealsStyleConfigProvider provideAppealsStyleConfigProvider(ChatConfig params) {
        return params.getAppealsStyleConfigProvider();
    }

    public static final ExitChatUseCase createExitChatUseCase() {
        return new ExitChatUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Same inputs as createChatTextParser.
     */
    public static final ChatBodyParser createChatBodyParser() {
        ServiceRegistry registry;
        return new ChatBodyParser((Gson) (registry = AppModule.registry).get(Reflection.typeOf(Gson.class)),
                (EmptyHolder) registry.get(Reflection.typeOf(EmptyHolder.class)));
    }

    /**
     * Read with find by createChatViewModelFactory.
     */
    public static final UserMessage provideUserMessage(ChatConfig params) {
        return params.getUserMessage();
    }

    /**
     * Takes only ChatDataStore from the module group, like ChatDataAccessor.
     */
    public static final ChatDataCleaner createChatDataCleaner() {
        return new ChatDataCleaner((ChatDataStore) registry.get(Reflection.typeOf(ChatDataStore.class)));
    }

    public static final ChatSurveyUseCase createChatSurveyUseCase() {
        return new ChatSurveyUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Read with find by createChatViewModelFactory and createWebChatViewModelFactory, so both
     * accept a null value.
     */
    public static final UserEventHolder provideSessionParams(ChatConfig params) {
        return params.getUserEventMessage();
    }

    public static final UploadDocumentFromFilesUseCase createUploadDocumentFromFilesUseCase() {
        ServiceRegistry registry;
        return new UploadDocumentFromFilesUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * ChatConfigSource and AnalyticsTracker are required. The availability listener is optional
     * and may be null.
     */
    public static final ChatAvailabilityChecker createChatAvailabilityChecker() {
        ServiceRegistry registry;
        return new ChatAvailabilityChecker((ChatConfigSource) (registry = AppModule.registry).get(Reflection.typeOf(ChatConfigSource.class)),
                (ChatAvailableListener) registry.find(Reflection.typeOf(ChatAvailableListener.class)),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)));
    }

    public static final ChatIdTokenProvider provideIdTokenProvider(ChatConfig params) {
        return params.getIdTokenProvider();
    }

    public static final ChatMessageSender createChatMessageSender() {
        ServiceRegistry registry;
        // Needs UploadDocumentFromFilesUseCase and UploadImageUseCase, both from this same group, in
        // addition to the module's repository and file utilities.
        return new ChatMessageSender((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)),
                (UploadDocumentFromFilesUseCase) registry.get(Reflection.typeOf(UploadDocumentFromFilesUseCase.class)),
                (UploadImageUseCase) registry.get(Reflection.typeOf(UploadImageUseCase.class)));
    }

    /**
     * PermissionStoreHolder and FileRepositoryHolder come from module providers. Those providers
     * cast to PermissionStoreHolderImpl and FileRepositoryHolderImpl, so the module must hold
     * those concrete classes. ChatRepository and SupportChatPreferences are also required.
     */
    public static final CacheCleaner createCacheCleaner() {
        ServiceRegistry registry;
        return new CacheCleaner((SupportChatPreferences) (registry = AppModule.registry).get(Reflection.typeOf(SupportChatPreferences.class)),
                (PermissionStoreHolder) registry.get(Reflection.typeOf(PermissionStoreHolder.class)),
                (FileRepositoryHolder) registry.get(Reflection.typeOf(FileRepositoryHolder.class)),
                (ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Returns the host value for TrustedCertificates, which may be null. createTlsProvider then
     * produces no provider.
     */
    public static final TrustedCertificates provideTrustedCertificates(ChatConfig params) {
        return params.getTrustedCertificates();
    }

    /**
     * Same four inputs as createAttachmentProcessor: ChatRepository, ChatFileUtils, IdGenerator
     * and DateFormatter.
     */
    public static final ChatSendFileUseCase createChatSendFileUseCase() {
        ServiceRegistry registry;
        return new ChatSendFileUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Takes only ChatConfigSource. Both the config loader and the chat config holder read it with
     * get.
     */
    public static final CompleteConfigUseCase createCompleteConfigUseCase() {
        return new CompleteConfigUseCase((ChatConfigSource) registry.get(Reflection.typeOf(ChatConfigSource.class)));
    }

    public static final ChatDebugSettings provideDebugSettings(ChatConfig params) {
        return params.getChatDebugSettings();
    }

    /**
     * Built from HistoryRepository and ChatRepository, both module-backed.
     */
    public static final ChatHistoryUseCase createChatHistoryUseCase() {
        ServiceRegistry registry;
        return new ChatHistoryUseCase((HistoryRepository) (registry = AppModule.registry).get(Reflection.typeOf(HistoryRepository.class)),
                (ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * FileUploadHolder and AnalyticsTracker are both required and both come from registerModule.
     */
    public static final UserCacheService createUserCacheService() {
        ServiceRegistry registry;
        return new UserCacheService((FileUploadHolder) (registry = AppModule.registry).get(Reflection.typeOf(FileUploadHolder.class)),
                (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class)));
    }

    public static final ChatCustomizer provideCustomizer(ChatConfig params) {
        return params.getChatCustomizer();
    }

    /**
     * Built from ChatRepository and ChatFileUtils. ChatMessageSender reads it with get.
     */
    public static final UploadImageUseCase createUploadImageUseCase() {
        ServiceRegistry registry;
        return new UploadImageUseCase((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * Takes only ChatRepository. createQuotedHistoryLoader and createChatViewModelFactory both
     * read it.
     */
    public static final FindQuoteByIdUseCase createFindQuoteByIdUseCase() {
        return new FindQuoteByIdUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final SupportMetricaEventHandler provideMetricaEventHandler(ChatConfig params) {
        return params.getMetricaEventHandler();
    }

    /**
     * Same inputs as createChatSendFileUseCase.
     */
    public static final AttachmentProcessor createAttachmentProcessor() {
        ServiceRegistry registry;
        return new AttachmentProcessor((ChatRepository) (registry = AppModule.registry).get(Reflection.typeOf(ChatRepository.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)),
                (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Takes only ChatRepository.
     */
    public static final ChatRepositoryHolder2 createChatRepositoryHolder2() {
        return new ChatRepositoryHolder2((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final DeeplinkHandler provideDeeplinkHandler(ChatConfig params) {
        return params.getDeeplinkHandler();
    }

    /**
     * Takes only ChatFileUtils, as do AttachmentResolver, MessageSender and ChatFileSaver.
     */
    public static final ChatFileCleaner createChatFileCleaner() {
        return new ChatFileCleaner((ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    public static final ChatNotificationUseCase createChatNotificationUseCase() {
        return new ChatNotificationUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final PermissionHandler providePermissionHandler(ChatConfig params) {
        return params.getPermissionHandler();
    }

    public static final AttachmentResolver createAttachmentResolver() {
        return new AttachmentResolver((ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    public static final ChatTypingUseCase createChatTypingUseCase() {
        return new ChatTypingUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Read with find by createChatViewModelFactory, so a host without a relogin handler is
     * accepted.
     */
    public static final ChatReloginHandler provideReloginHandler(ChatConfig params) {
        return params.getReloginHandler();
    }

    public static final MessageSender createMessageSender() {
        return new MessageSender((ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    /**
     * Needs HistoryRepository, FindQuoteByIdUseCase and ChatRepository. FindQuoteByIdUseCase is
     * itself built from ChatRepository, so resolving this loader resolves the repository key more
     * than once.
     */
    public static final QuotedHistoryLoader createQuotedHistoryLoader() {
        ServiceRegistry registry;
        return new QuotedHistoryLoader((HistoryRepository) (registry = AppModule.registry).get(Reflection.typeOf(HistoryRepository.class)),
                (FindQuoteByIdUseCase) registry.get(Reflection.typeOf(FindQuoteByIdUseCase.class)),
                (ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    public static final ChatAvailableListener provideAvailableListener(ChatConfig params) {
        return params.getChatAvailableListener();
    }

    public static final ChatFileSaver createChatFileSaver() {
        return new ChatFileSaver((ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)));
    }

    public static final ChatSearchUseCase createChatSearchUseCase() {
        return new ChatSearchUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Registered under AppealQueryHelper in registerModule.
     */
    public static final AppealQueryHelper provideAppealQueryHelper(ChatServiceModule module) {
        return (AppealQueryHelper) module.getAppealQueryHelper().getValue();
    }

    /**
     * MessageGroupChecker comes from registerMappers and needs DateFormatter. ChatRepository comes
     * from the module group.
     */
    public static final OperatorMessageCreator createOperatorMessageCreator() {
        ServiceRegistry registry;
        return new OperatorMessageCreator((MessageGroupChecker) (registry = AppModule.registry).get(Reflection.typeOf(MessageGroupChecker.class)),
                (ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Registers eleven view-model factories. These sit at the top of the graph: looking one up
     * triggers lookups in most of the other groups, and ChatViewModelFactory reaches nearly all of
     * them.
     */
    public static void registerViewModelFactories() {
        Function0 supportChatViewModelFactoryFactory = AppModule::createSupportChatViewModelFactory;
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(SupportChatViewModelFactory.class), supportChatViewModelFactoryFactory);
        Function0 chatViewModelFactoryFactory = AppModule::createChatViewModelFactory;
        registry.register(Reflection.typeOf(ChatViewModelFactory.class), chatViewModelFactoryFactory);
        Function0 cameraPreviewViewModelFactoryFactory = AppModule::createCameraPreviewViewModelFactory;
        registry.register(Reflection.typeOf(CameraPreviewViewModelFactory.class), cameraPreviewViewModelFactoryFactory);
        Function0 chatScreenModelFactory = AppModule::createChatScreenModel;
        registry.register(Reflection.typeOf(ChatScreenModel.class), chatScreenModelFactory);
        Function0 appealsViewModelFactoryFactory = AppModule::createAppealsViewModelFactory;
        registry.register(Reflection.typeOf(AppealsViewModelFactory.class), appealsViewModelFactoryFactory);
        Function0 chatMediaViewModelFactoryFactory = AppModule::createChatMediaViewModelFactory;
        registry.register(Reflection.typeOf(ChatMediaViewModelFactory.class), chatMediaViewModelFactoryFactory);
        Function0 homeViewModelFactoryFactory = AppModule::createHomeViewModelFactory;
        registry.register(Reflection.typeOf(HomeViewModelFactory.class), homeViewModelFactoryFactory);
        Function0 appealInfoViewModelFactoryFactory = AppModule::createAppealInfoViewModelFactory;
        registry.register(Reflection.typeOf(AppealInfoViewModelFactory.class), appealInfoViewModelFactoryFactory);
        Function0 analyticsViewModelFactoryFactory = AppModule::createAnalyticsViewModelFactory;
        registry.register(Reflection.typeOf(AnalyticsViewModelFactory.class), analyticsViewModelFactoryFactory);
        Function0 reopenAppealViewModelFactoryFactory = AppModule::createReopenAppealViewModelFactory;
        registry.register(Reflection.typeOf(ReopenAppealViewModelFactory.class), reopenAppealViewModelFactoryFactory);
        Function0 webChatViewModelFactoryFactory = AppModule::createWebChatViewModelFactory;
        registry.register(Reflection.typeOf(WebChatViewModelFactory.class), webChatViewModelFactoryFactory);
    }

    /**
     * UnreadCounterStore is read with get by createCheckHomeUnreadMessagesCounterUseCase and
     * createChatStateStore.
     */
    public static final UnreadCounterStore provideUnreadCounterStore(ChatServiceModule module) {
        return (UnreadCounterStore) module.getUnreadCounterStore().getValue();
    }

    /**
     * Built from ChatNetworkSource and ValueProvider. ChatScreenModel requires it.
     */
    public static final ChatAppealMapper createChatAppealMapper() {
        ServiceRegistry registry;
        return new ChatAppealMapper((ChatNetworkSource) (registry = AppModule.registry).get(Reflection.typeOf(ChatNetworkSource.class)),
                (ValueProvider) registry.get(Reflection.typeOf(ValueProvider.class)));
    }

    /**
     * ExitChatUseCase, SupportConfigLoader and NetworkStateMonitor are required. The logger and
     * InitialScreenItem are read with find and may be null.
     */
    public static final SupportChatViewModelFactory createSupportChatViewModelFactory() {
        ServiceRegistry registry;
        return new SupportChatViewModelFactory((ExitChatUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ExitChatUseCase.class)),
                (SupportConfigLoader) registry.get(Reflection.typeOf(SupportConfigLoader.class)),
                (ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class)),
                (NetworkStateMonitor) registry.get(Reflection.typeOf(NetworkStateMonitor.class)),
                (InitialScreenItem) registry.find(Reflection.typeOf(InitialScreenItem.class)));
    }

    /**
     * HistoryRepository is required by HistorySyncUseCase, ChatHistoryUseCase and
     * QuotedHistoryLoader.
     */
    public static final HistoryRepository provideHistoryRepository(ChatServiceModule module) {
        return (HistoryRepository) module.getHistoryRepository().getValue();
    }

    /**
     * Takes only ChatRepository.
     */
    public static final ChatRepositoryHolder createChatRepositoryHolder() {
        return new ChatRepositoryHolder((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * Resolves roughly eighty dependencies into locals first, then passes them in one constructor
     * call. Every get runs before the constructor, so the first required key that cannot be
     * resolved stops this factory before anything is built. The order of the lookups differs from
     * the argument order further down.
     */
    public static final ChatViewModelFactory createChatViewModelFactory() {
        ServiceRegistry registry = AppModule.registry;
        ChatRepositoryHolder chatRepositoryHolder = (ChatRepositoryHolder) registry.get(Reflection.typeOf(ChatRepositoryHolder.class));
        OperatorMessageCreator operatorMessageCreator = (OperatorMessageCreator) registry.get(Reflection.typeOf(OperatorMessageCreator.class));
        ChatSendUseCase chatSendUseCase = (ChatSendUseCase) registry.get(Reflection.typeOf(ChatSendUseCase.class));
        HistorySyncUseCase historySyncUseCase = (HistorySyncUseCase) registry.get(Reflection.typeOf(HistorySyncUseCase.class));
        ChatHistoryUseCase chatHistoryUseCase = (ChatHistoryUseCase) registry.get(Reflection.typeOf(ChatHistoryUseCase.class));
        ChatContentUseCase chatContentUseCase = (ChatContentUseCase) registry.get(Reflection.typeOf(ChatContentUseCase.class));
        RetryMessageUseCase retryMessageUseCase = (RetryMessageUseCase) registry.get(Reflection.typeOf(RetryMessageUseCase.class));
        PreparePhotoUseCase preparePhotoUseCase = (PreparePhotoUseCase) registry.get(Reflection.typeOf(PreparePhotoUseCase.class));
        ChatSendFileUseCase chatSendFileUseCase = (ChatSendFileUseCase) registry.get(Reflection.typeOf(ChatSendFileUseCase.class));
        AttachmentProcessor attachmentProcessor = (AttachmentProcessor) registry.get(Reflection.typeOf(AttachmentProcessor.class));
        DownloadImageUseCase downloadImageUseCase = (DownloadImageUseCase) registry.get(Reflection.typeOf(DownloadImageUseCase.class));
        ChatMessageSender chatMessageSender = (ChatMessageSender) registry.get(Reflection.typeOf(ChatMessageSender.class));
        ChatMessageDaoDelegate chatMessageDaoDelegate = (ChatMessageDaoDelegate) registry.get(Reflection.typeOf(ChatMessageDaoDelegate.class));
        ChatImageDaoDelegate chatImageDaoDelegate = (ChatImageDaoDelegate) registry.get(Reflection.typeOf(ChatImageDaoDelegate.class));
        MessagesRepository messagesRepository = (MessagesRepository) registry.get(Reflection.typeOf(MessagesRepository.class));
        ChatDeleteUseCase chatDeleteUseCase = (ChatDeleteUseCase) registry.get(Reflection.typeOf(ChatDeleteUseCase.class));
        ChatReadUseCase chatReadUseCase = (ChatReadUseCase) registry.get(Reflection.typeOf(ChatReadUseCase.class));
        ChatDeleteMessageUseCase chatDeleteMessageUseCase = (ChatDeleteMessageUseCase) registry.get(Reflection.typeOf(ChatDeleteMessageUseCase.class));
        ChatRatingUseCase chatRatingUseCase = (ChatRatingUseCase) registry.get(Reflection.typeOf(ChatRatingUseCase.class));
        ChatDataAccessor chatDataAccessor = (ChatDataAccessor) registry.get(Reflection.typeOf(ChatDataAccessor.class));
        ChatDataCleaner chatDataCleaner = (ChatDataCleaner) registry.get(Reflection.typeOf(ChatDataCleaner.class));
        ChatStartUseCase chatStartUseCase = (ChatStartUseCase) registry.get(Reflection.typeOf(ChatStartUseCase.class));
        ChatRequestUseCase chatRequestUseCase = (ChatRequestUseCase) registry.get(Reflection.typeOf(ChatRequestUseCase.class));
        ChatLoadUseCase chatLoadUseCase = (ChatLoadUseCase) registry.get(Reflection.typeOf(ChatLoadUseCase.class));
        MessageSender messageSender = (MessageSender) registry.get(Reflection.typeOf(MessageSender.class));
        ChatFileCleaner chatFileCleaner = (ChatFileCleaner) registry.get(Reflection.typeOf(ChatFileCleaner.class));
        ChatFileSaver chatFileSaver = (ChatFileSaver) registry.get(Reflection.typeOf(ChatFileSaver.class));
        AttachmentResolver attachmentResolver = (AttachmentResolver) registry.get(Reflection.typeOf(AttachmentResolver.class));
        ChatSearchUseCase chatSearchUseCase = (ChatSearchUseCase) registry.get(Reflection.typeOf(ChatSearchUseCase.class));
        ChatMessageLoader chatMessageLoader = (ChatMessageLoader) registry.get(Reflection.typeOf(ChatMessageLoader.class));
        ChatBotUseCase chatBotUseCase = (ChatBotUseCase) registry.get(Reflection.typeOf(ChatBotUseCase.class));
        ChatNotificationUseCase chatNotificationUseCase = (ChatNotificationUseCase) registry.get(Reflection.typeOf(ChatNotificationUseCase.class));
        ChatRefreshUseCase chatRefreshUseCase = (ChatRefreshUseCase) registry.get(Reflection.typeOf(ChatRefreshUseCase.class));
        ChatSyncUseCase chatSyncUseCase = (ChatSyncUseCase) registry.get(Reflection.typeOf(ChatSyncUseCase.class));
        ChatClearUseCase chatClearUseCase = (ChatClearUseCase) registry.get(Reflection.typeOf(ChatClearUseCase.class));
        ChatUpdateUseCase chatUpdateUseCase = (ChatUpdateUseCase) registry.get(Reflection.typeOf(ChatUpdateUseCase.class));
        ChatOpenUseCase chatOpenUseCase = (ChatOpenUseCase) registry.get(Reflection.typeOf(ChatOpenUseCase.class));
        ChatSessionCloser chatSessionCloser = (ChatSessionCloser) registry.get(Reflection.typeOf(ChatSessionCloser.class));
        AppealCloser appealCloser = (AppealCloser) registry.get(Reflection.typeOf(AppealCloser.class));
        ChatHistoryCleaner chatHistoryCleaner = (ChatHistoryCleaner) registry.get(Reflection.typeOf(ChatHistoryCleaner.class));
        ChatAnswerSaver chatAnswerSaver = (ChatAnswerSaver) registry.get(Reflection.typeOf(ChatAnswerSaver.class));
        ChatPollUseCase chatPollUseCase = (ChatPollUseCase) registry.get(Reflection.typeOf(ChatPollUseCase.class));
        RepositoryIoCall repositoryIoCall = (RepositoryIoCall) registry.get(Reflection.typeOf(RepositoryIoCall.class));
        ChatRetryUseCase chatRetryUseCase = (ChatRetryUseCase) registry.get(Reflection.typeOf(ChatRetryUseCase.class));
        SupportConfigLoader supportConfigLoader = (SupportConfigLoader) registry.get(Reflection.typeOf(SupportConfigLoader.class));
        SupportConfigHolder supportConfigHolder = (SupportConfigHolder) registry.get(Reflection.typeOf(SupportConfigHolder.class));
        ChatLinkUseCase chatLinkUseCase = (ChatLinkUseCase) registry.get(Reflection.typeOf(ChatLinkUseCase.class));
        ChatRepositorySyncer chatRepositorySyncer = (ChatRepositorySyncer) registry.get(Reflection.typeOf(ChatRepositorySyncer.class));
        ChatFeedbackUseCase chatFeedbackUseCase = (ChatFeedbackUseCase) registry.get(Reflection.typeOf(ChatFeedbackUseCase.class));
        ChatDraftUseCase chatDraftUseCase = (ChatDraftUseCase) registry.get(Reflection.typeOf(ChatDraftUseCase.class));
        ChatUnreadUseCase chatUnreadUseCase = (ChatUnreadUseCase) registry.get(Reflection.typeOf(ChatUnreadUseCase.class));
        ChatAvailabilityLoader chatAvailabilityLoader = (ChatAvailabilityLoader) registry.get(Reflection.typeOf(ChatAvailabilityLoader.class));
        ChatAttachmentUseCase chatAttachmentUseCase = (ChatAttachmentUseCase) registry.get(Reflection.typeOf(ChatAttachmentUseCase.class));
        ChatTextParser chatTextParser = (ChatTextParser) registry.get(Reflection.typeOf(ChatTextParser.class));
        ChatBodyParser chatBodyParser = (ChatBodyParser) registry.get(Reflection.typeOf(ChatBodyParser.class));
        ChatJsonParser chatJsonParser = (ChatJsonParser) registry.get(Reflection.typeOf(ChatJsonParser.class));
        ChatSurveyUseCase chatSurveyUseCase = (ChatSurveyUseCase) registry.get(Reflection.typeOf(ChatSurveyUseCase.class));
        FindQuoteByIdUseCase findQuoteByIdUseCase = (FindQuoteByIdUseCase) registry.get(Reflection.typeOf(FindQuoteByIdUseCase.class));
        ChatRepositoryHolder2 chatRepositoryHolder2 = (ChatRepositoryHolder2) registry.get(Reflection.typeOf(ChatRepositoryHolder2.class));
        ChatTypingUseCase chatTypingUseCase = (ChatTypingUseCase) registry.get(Reflection.typeOf(ChatTypingUseCase.class));
        QuotedHistoryLoader quotedHistoryLoader = (QuotedHistoryLoader) registry.get(Reflection.typeOf(QuotedHistoryLoader.class));
        SupportChatPreferences supportChatPreferences = (SupportChatPreferences) registry.get(Reflection.typeOf(SupportChatPreferences.class));
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) registry.get(Reflection.typeOf(AnalyticsTracker.class));
        NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) registry.get(Reflection.typeOf(NetworkStateMonitor.class));
        ChatFileUtils chatFileUtils = (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class));
        // From here to the end of the lookups, the ChatLogger, ChatReloginHandler, AppVersion,
        // ChatUrl, UserMessage and UserEventHolder keys are optional and read with find.
        // ProductId, AppealIdWrapper, JsDataBridge, DateFormatter and IdGenerator are required.
        ChatLogger logger = (ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class));
        DownloadRepository downloadRepository = (DownloadRepository) registry.get(Reflection.typeOf(DownloadRepository.class));
        ChatReloginHandler reloginHandler = (ChatReloginHandler) registry.find(Reflection.typeOf(ChatReloginHandler.class));
        AppVersion version = (AppVersion) registry.find(Reflection.typeOf(AppVersion.class));
        // A missing AppVersion gives a null version string. A present one is reduced to its
        // version name.
        String appVersion = version != null ? version.getVersionName() : null;
        ChatUrl chatUrl = (ChatUrl) registry.find(Reflection.typeOf(ChatUrl.class));
        // The ProductId lookup result must be non-null, because its field is read directly.
        String productId = ((ProductId) registry.get(Reflection.typeOf(ProductId.class))).productId;
        UserMessage userMessage = (UserMessage) registry.find(Reflection.typeOf(UserMessage.class));
        UserEventHolder sessionParams = (UserEventHolder) registry.find(Reflection.typeOf(UserEventHolder.class));
        AppealIdWrapper appealIdWrapper = (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class));
        JsDataBridge jsDataBridge = (JsDataBridge) registry.get(Reflection.typeOf(JsDataBridge.class));
        DateFormatter statusMapper = (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class));
        IdGenerator idGenerator = (IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class));
        // Arguments are positional. appVersion and productId are both String, so swapping them
        // still compiles; the order must match the ChatViewModelFactory constructor exactly.
        return new ChatViewModelFactory(appVersion, productId, chatAnswerSaver, chatHistoryCleaner, supportChatPreferences,
                appealIdWrapper, statusMapper, chatFileUtils, chatPollUseCase, repositoryIoCall, appealCloser, chatSessionCloser,
                networkStateMonitor, chatRequestUseCase, chatLoadUseCase, chatStartUseCase, chatJsonParser, chatMessageDaoDelegate,
                downloadImageUseCase, messagesRepository, chatImageDaoDelegate, chatHistoryUseCase, findQuoteByIdUseCase,
                chatDataAccessor, chatAvailabilityLoader, supportConfigHolder, idGenerator, downloadRepository,
                quotedHistoryLoader, historySyncUseCase, supportConfigLoader, chatOpenUseCase, chatSyncUseCase, chatClearUseCase,
                chatRefreshUseCase, chatBotUseCase, chatNotificationUseCase, chatMessageLoader, chatUpdateUseCase,
                chatSearchUseCase, jsDataBridge, chatTextParser, chatBodyParser, preparePhotoUseCase, chatRetryUseCase,
                retryMessageUseCase, chatReadUseCase, chatDeleteUseCase, chatContentUseCase, chatRepositorySyncer,
                chatDeleteMessageUseCase, chatRatingUseCase, analyticsTracker, chatDataCleaner, chatAttachmentUseCase,
                chatMessageSender, chatSendFileUseCase, attachmentProcessor, sessionParams, chatFileCleaner, attachmentResolver,
                messageSender, chatFileSaver, chatTypingUseCase, chatUnreadUseCase, chatSurveyUseCase, chatLinkUseCase,
                chatSendUseCase, chatRepositoryHolder2, operatorMessageCreator, chatFeedbackUseCase, chatDraftUseCase,
                chatRepositoryHolder, userMessage, logger, reloginHandler, chatUrl);
    }

    /**
     * Registered under ConnectionStateHolder in registerModule.
     */
    public static final ConnectionStateHolder provideConnectionStateHolder(ChatServiceModule module) {
        return (ConnectionStateHolder) module.getConnectionStateHolder().getValue();
    }

    /**
     * Takes only ChatRepository. createChatViewModelFactory reads it.
     */
    public static final ChatSendUseCase createChatSendUseCase() {
        return new ChatSendUseCase((ChatRepository) registry.get(Reflection.typeOf(ChatRepository.class)));
    }

    /**
     * TokenHolder, ProductId, ChatUrlResolver and DownloadRepository are required. UserEventHolder
     * is optional and passed through as it is. SlaveId, Referrer and ExperimentId are optional and
     * each is reduced to a nullable string: the id, the source and the value respectively. For
     * example, a host with a Referrer but no SlaveId passes null for the slave id and the
     * referrer's source after it.
     */
    public static final WebChatViewModelFactory createWebChatViewModelFactory() {
        ServiceRegistry registry;
        SlaveId id;
        Referrer referrer;
        ExperimentId experimentId;
        WebChatViewModelFactory factory;
        factory = new WebChatViewModelFactory((TokenHolder) (registry = AppModule.registry).get(Reflection.typeOf(TokenHolder.class)),
                ((ProductId) registry.get(Reflection.typeOf(ProductId.class))).productId,
                (UserEventHolder) registry.find(Reflection.typeOf(UserEventHolder.class)),
                (ChatUrlResolver) registry.get(Reflection.typeOf(ChatUrlResolver.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (referrer = (Referrer) registry.find(Reflection.typeOf(Referrer.class))) != null ? referrer.getSource() : null,
                (experimentId = (ExperimentId) registry.find(Reflection.typeOf(ExperimentId.class))) != null ? experimentId.getValue() : null,
                (DownloadRepository) registry.get(Reflection.typeOf(DownloadRepository.class)));
        return factory;
    }

    /**
     * The EmptyHolderC key is filled from the module's getUtilsProvider holder, cast to
     * EmptyHolderC.
     */
    public static final EmptyHolderC provideStringCacheUseCase(ChatServiceModule module) {
        return (EmptyHolderC) module.getUtilsProvider().getValue();
    }

    /**
     * ChatFileUtils is one of the most-read keys here. The media, file and upload builders take
     * it.
     */
    public static final ChatFileUtils provideChatFileUtils(ChatServiceModule module) {
        return (ChatFileUtils) module.getChatFileUtils().getValue();
    }

    /**
     * ChatDataStore feeds ChatDataAccessor and ChatDataCleaner.
     */
    public static final ChatDataStore provideChatDataStore(ChatServiceModule module) {
        return (ChatDataStore) module.getChatDataStore().getValue();
    }

    /**
     * SupportChatPreferences is required by HistorySyncUseCase, CacheCleaner and
     * ChatViewModelFactory.
     */
    public static final SupportChatPreferences provideSupportChatPreferences(ChatServiceModule module) {
        return (SupportChatPreferences) module.getSupportChatPreferences().getValue();
    }

    public static final AnalyticsTracker provideAnalyticsTracker(ChatServiceModule module) {
        return (AnalyticsTracker) module.getAnalyticsTracker().getValue();
    }

    /**
     * registerModule uses this provider for the DateFormatter key, the same key registerUtils
     * binds to createDateFormatter.
     */
    public static final DateFormatter provideDateFormatter(ChatServiceModule module) {
        return (DateFormatter) module.getDateFormatter().getValue();
    }

    /**
     * The TokenHolder key is filled from the module's getDeeplinkProvider holder.
     * createOkHttpClient and createWebChatViewModelFactory both read TokenHolder with get.
     */
    public static final TokenHolder provideChatTokenManager(ChatServiceModule module) {
        return (TokenHolder) module.getDeeplinkProvider().getValue();
    }

    /**
     * The holder's value is cast to FileRepositoryHolderImpl before being returned as
     * FileRepositoryHolder, so any other implementation fails with ClassCastException at lookup
     * time.
     */
    public static final FileRepositoryHolder provideFileRepositoryHolder(ChatServiceModule module) {
        return (FileRepositoryHolderImpl) module.getFileRepositoryHolder().getValue();
    }

    /**
     * Registered under ChatConnectionManager in registerModule.
     */
    public static final ChatConnectionManager provideChatConnectionManager(ChatServiceModule module) {
        return (ChatConnectionManager) module.getChatConnectionManager().getValue();
    }

    public static final MessageQueue provideMessageQueue(ChatServiceModule module) {
        return (MessageQueue) module.getMessageQueue().getValue();
    }

    public static final AppealsDataMapper provideAppealsDataMapper(ChatServiceModule module) {
        return (AppealsDataMapper) module.getAppealsDataMapper().getValue();
    }

    public static final ChatMediaHelper provideChatMediaHelper(ChatServiceModule module) {
        return (ChatMediaHelper) module.getChatMediaHelper().getValue();
    }

    /**
     * DownloadRepository is required by createChatViewModelFactory and
     * createWebChatViewModelFactory.
     */
    public static final DownloadRepository provideDownloadRepository(ChatServiceModule module) {
        return (DownloadRepository) module.getDownloadRepository().getValue();
    }

    public static final MessageGroupMapperFactory provideMessageGroupMapperFactory(ChatServiceModule module) {
        return (MessageGroupMapperFactory) module.getMessageGroupMapperFactory().getValue();
    }

    /**
     * The ChatLocalSource key is filled from the module's getUserInfoProvider holder.
     */
    public static final ChatLocalSource provideChatSettings(ChatServiceModule module) {
        return (ChatLocalSource) module.getUserInfoProvider().getValue();
    }

    /**
     * ChatNetworkSource backs the text, message, file and event classes built in this class.
     */
    public static final ChatNetworkSource provideChatNetworkSource(ChatServiceModule module) {
        return (ChatNetworkSource) module.getChatNetworkSource().getValue();
    }

    public static final LinkClassifier provideLinkClassifier(ChatServiceModule module) {
        return (LinkClassifier) module.getLinkClassifier().getValue();
    }

    public static final MessageGroupState provideMessageGroupState(ChatServiceModule module) {
        return (MessageGroupState) module.getMessageGroupState().getValue();
    }

    /**
     * ChatConfigSource is required by the config loaders and holders, the availability classes and
     * HistorySyncUseCase.
     */
    public static final ChatConfigSource provideChatConfigSource(ChatServiceModule module) {
        return (ChatConfigSource) module.getChatConfigSource().getValue();
    }

    /**
     * Has no dependencies.
     */
    public static final ChatTimeProvider createChatTimeProvider() {
        return new ChatTimeProvider();
    }

    /**
     * Takes only DateFormatter. OperatorMessageCreator reads it with get.
     */
    public static final MessageGroupChecker createMessageGroupChecker() {
        return new MessageGroupChecker((DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Has no dependencies. It is read with get by the config loader and the chat config holder.
     */
    public static final HostSupportConfigToSupportConfigMapper createHostSupportConfigMapper() {
        return new HostSupportConfigToSupportConfigMapper();
    }

    /**
     * The constructor takes DateFormatter first, then ChatFileUtils, then the optional logger,
     * which is a different order from the lookups above it.
     */
    public static final ImageCompressor createImageCompressor() {
        ServiceRegistry registry = AppModule.registry;
        ChatFileUtils chatFileUtils = (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class));
        DateFormatter statusMapper = (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class));
        ChatLogger logger = (ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class));
        return new ImageCompressor(statusMapper, chatFileUtils, logger);
    }

    /**
     * Takes only DateFormatter.
     */
    public static final LinkPreviewMapper createLinkPreviewMapper() {
        return new LinkPreviewMapper((DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    public static void registerNetwork() {
        // Gson, ResponseMapper and ChatUrlResolver need little or nothing beyond the other groups.
        // ChatApiClient depends on the OkHttpClient registered a few lines below.
        Function0 gsonFactory = AppModule::createGson;
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(Gson.class), gsonFactory);
        Function0 responseMapperFactory = AppModule::createResponseMapper;
        registry.register(Reflection.typeOf(ResponseMapper.class), responseMapperFactory);
        Function0 chatUrlProviderFactory = AppModule::createChatUrlProvider;
        registry.register(Reflection.typeOf(ChatUrlResolver.class), chatUrlProviderFactory);
        Function0 tlsProviderFactory = AppModule::createTlsProvider;
        registry.register(Reflection.typeOf(TLSProvider.class), tlsProviderFactory);
        Function0 okHttpClientFactory = AppModule::createOkHttpClient;
        // The client factory needs TokenHolder, which registerModule registers, and
        // TLSProvider, whose factory needs TrustedCertificates from registerParams. Those groups
        // must be registered before the first OkHttpClient lookup.
        registry.register(Reflection.typeOf(OkHttpClient.class), okHttpClientFactory);
        Function0 chatApiClientFactory = AppModule::createChatApiClient;
        registry.register(Reflection.typeOf(ChatApiClient.class), chatApiClientFactory);
    }

    /**
     * A new Gson instance is made each time this factory runs.
     */
    public static final Gson createGson() {
        return new Gson();
    }

    /**
     * Takes only DateFormatter.
     */
    public static final ResponseMapper createResponseMapper() {
        return new ResponseMapper((DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    public static final ChatUrlResolver createChatUrlProvider() {
        // ChatUrl is optional. With no host URL, ChatUrlResolver is built with null. The TLS host
        // in createTlsProvider and the API client both read from this provider.
        return new ChatUrlResolver((ChatUrl) registry.find(Reflection.typeOf(ChatUrl.class)));
    }

    /**
     * ChatUrlResolver and OkHttpClient are required. Resolving the client runs createOkHttpClient,
     * which needs TokenHolder and may reach TLSProvider, so this lookup spans the network, module
     * and params groups.
     */
    public static final ChatApiClient createChatApiClient() {
        ServiceRegistry registry;
        return new ChatApiClient((ChatUrlResolver) (registry = AppModule.registry).get(Reflection.typeOf(ChatUrlResolver.class)),
                (OkHttpClient) registry.get(Reflection.typeOf(OkHttpClient.class)),
                (ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class)));
    }

    /**
     * DateFormatter from this group is required by most mappers and by several use cases and
     * repositories. IdGenerator is required by the senders, cleaners and WebChatCommandMapper.
     */
    public static void registerUtils() {
        // DateFormatter is also registered by registerModule under the same key, with the module's
        // instance. Keep both registrations in mind when changing either one.
        Function0 dateFormatterFactory = AppModule::createDateFormatter;
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(DateFormatter.class), dateFormatterFactory);
        Function0 chatMediaStoreFactory = AppModule::createChatMediaStore;
        registry.register(Reflection.typeOf(ChatMediaStore.class), chatMediaStoreFactory);
        // IdGenerator is bound to createIdGenerator, which makes a new IdGeneratorImpl each time
        // it runs.
        Function0 idGeneratorFactory = AppModule::createIdGenerator;
        registry.register(Reflection.typeOf(IdGenerator.class), idGeneratorFactory);
        Function0 networkErrorMapperFactory = AppModule::createNetworkErrorMapper;
        registry.register(Reflection.typeOf(NetworkErrorMapper.class), networkErrorMapperFactory);
    }

    public static final DateFormatter createDateFormatter() {
        // DateFormatter has no dependencies and is the base for most mappers in this class.
        return new DateFormatter();
    }

    /**
     * Registered under ChatStorage in registerModule.
     */
    public static final ChatStorage provideChatStorage(ChatServiceModule module) {
        return (ChatStorage) module.getChatStorage().getValue();
    }

    /**
     * Takes only IdGenerator from registerUtils.
     */
    public static final WebChatCommandMapper createWebChatCommandMapper() {
        return new WebChatCommandMapper((IdGenerator) registry.get(Reflection.typeOf(IdGenerator.class)));
    }

    /**
     * The logger is optional, so the handler is built even without one.
     */
    public static final ChatErrorHandler createChatErrorHandler() {
        return new ChatErrorHandler((ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class)));
    }

    public static final AppealUiMapper createAppealUiMapper() {
        ServiceRegistry registry;
        // AppealsStyleConfigProvider is optional and read with find, so the mapper is
        // built even when the host gives no style config. DateFormatter is required.
        return new AppealUiMapper((AppealsStyleConfigProvider) (registry = AppModule.registry).find(Reflection.typeOf(AppealsStyleConfigProvider.class)),
                (DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Takes only DateFormatter.
     */
    public static final AppealStatusMapper createAppealStatusMapper() {
        return new AppealStatusMapper((DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * The API factories follow one pattern. ImageCacheUseCase and UserId are required, and the
     * optional SlaveId becomes its id string or null. Most also take a required AppealIdWrapper.
     * For example, with no SlaveId registered, the third argument here is null.
     */
    public static final SendMessageApi createSendMessageApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new SendMessageApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Same four inputs as createSendMessageApi.
     */
    public static final CloseAppealApi createCloseAppealApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new CloseAppealApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Same four inputs as createSendMessageApi.
     */
    public static final AppealCategoriesApi createAppealCategoriesApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new AppealCategoriesApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes ImageCacheUseCase, UserId and the nullable slave id, but no AppealIdWrapper, like
     * createFaqApi and createUserSessionApi.
     */
    public static final AuthApi createAuthApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new AuthApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null);
    }

    /**
     * The only API factory here that takes just ImageCacheUseCase, with no UserId or slave id.
     */
    public static final ConfigApi createConfigApi() {
        return new ConfigApi((ImageCacheUseCase) registry.get(Reflection.typeOf(ImageCacheUseCase.class)));
    }

    /**
     * Same three inputs as createAuthApi.
     */
    public static final FaqApi createFaqApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new FaqApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null);
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final AppealsListApi createAppealsListApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new AppealsListApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final AppealDetailsApi createAppealDetailsApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new AppealDetailsApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final CreateAppealApi createCreateAppealApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new CreateAppealApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final RatingApi createRatingApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new RatingApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final AttachmentApi createAttachmentApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new AttachmentApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final ReopenAppealApi createReopenAppealApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new ReopenAppealApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final ChatHistoryApi createChatHistoryApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new ChatHistoryApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Takes the full set of four, with AppealIdWrapper last.
     */
    public static final UnreadCountApi createUnreadCountApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new UnreadCountApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null,
                (AppealIdWrapper) registry.get(Reflection.typeOf(AppealIdWrapper.class)));
    }

    /**
     * Registers fourteen mappers and helpers. Most of them need only DateFormatter.
     * ChatTimeProvider, HostSupportConfigToSupportConfigMapper, MarkdownParser and EmptyHolder
     * need nothing. WebChatCommandMapper needs IdGenerator.
     */
    public static void registerMappers() {
        Function0 messageAttachmentMapperFactory = AppModule::createMessageAttachmentMapper;
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(MessageAttachmentMapper.class), messageAttachmentMapperFactory);
        Function0 replyMessageMapperFactory = AppModule::createReplyMessageMapper;
        registry.register(Reflection.typeOf(ReplyMessageMapper.class), replyMessageMapperFactory);
        Function0 chatErrorHandlerFactory = AppModule::createChatErrorHandler;
        registry.register(Reflection.typeOf(ChatErrorHandler.class), chatErrorHandlerFactory);
        Function0 appealUiMapperFactory = AppModule::createAppealUiMapper;
        registry.register(Reflection.typeOf(AppealUiMapper.class), appealUiMapperFactory);
        Function0 appealStatusMapperFactory = AppModule::createAppealStatusMapper;
        registry.register(Reflection.typeOf(AppealStatusMapper.class), appealStatusMapperFactory);
        Function0 chatTimeProviderFactory = AppModule::createChatTimeProvider;
        registry.register(Reflection.typeOf(ChatTimeProvider.class), chatTimeProviderFactory);
        Function0 messageGroupCheckerFactory = AppModule::createMessageGroupChecker;
        registry.register(Reflection.typeOf(MessageGroupChecker.class), messageGroupCheckerFactory);
        Function0 hostSupportConfigMapperFactory = AppModule::createHostSupportConfigMapper;
        registry.register(Reflection.typeOf(HostSupportConfigToSupportConfigMapper.class), hostSupportConfigMapperFactory);
        Function0 imageCompressorFactory = AppModule::createImageCompressor;
        registry.register(Reflection.typeOf(ImageCompressor.class), imageCompressorFactory);
        Function0 linkPreviewMapperFactory = AppModule::createLinkPreviewMapper;
        registry.register(Reflection.typeOf(LinkPreviewMapper.class), linkPreviewMapperFactory);
        Function0 fileSizeFormatterFactory = AppModule::createFileSizeFormatter;
        registry.register(Reflection.typeOf(FileSizeFormatter.class), fileSizeFormatterFactory);
        Function0 markdownParserFactory = AppModule::createMarkdownParser;
        registry.register(Reflection.typeOf(MarkdownParser.class), markdownParserFactory);
        Function0 emptyHolderFactory = AppModule::createEmptyHolder;
        registry.register(Reflection.typeOf(EmptyHolder.class), emptyHolderFactory);
        Function0 webChatCommandMapperFactory = AppModule::createWebChatCommandMapper;
        registry.register(Reflection.typeOf(WebChatCommandMapper.class), webChatCommandMapperFactory);
    }

    public static final MessageAttachmentMapper createMessageAttachmentMapper() {
        ServiceRegistry registry;
        // The logger is optional; DateFormatter and ChatFileUtils are required.
        return new MessageAttachmentMapper((DateFormatter) (registry = AppModule.registry).get(Reflection.typeOf(DateFormatter.class)),
                (ChatFileUtils) registry.get(Reflection.typeOf(ChatFileUtils.class)),
                (ChatLogger) registry.find(Reflection.typeOf(ChatLogger.class)));
    }

    /**
     * Takes only DateFormatter.
     */
    public static final ReplyMessageMapper createReplyMessageMapper() {
        return new ReplyMessageMapper((DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Takes only DateFormatter.
     */
    public static final FileSizeFormatter createFileSizeFormatter() {
        return new FileSizeFormatter((DateFormatter) registry.get(Reflection.typeOf(DateFormatter.class)));
    }

    /**
     * Has no dependencies.
     */
    public static final MarkdownParser createMarkdownParser() {
        return new MarkdownParser();
    }

    /**
     * Has no dependencies. ChatTextParser and ChatBodyParser read it with get.
     */
    public static final EmptyHolder createEmptyHolder() {
        return new EmptyHolder();
    }

    /**
     * Same three inputs as createAuthApi: ImageCacheUseCase, UserId and the nullable slave id.
     */
    public static final UserSessionApi createUserSessionApi() {
        ServiceRegistry registry;
        SlaveId id;
        return new UserSessionApi((ImageCacheUseCase) (registry = AppModule.registry).get(Reflection.typeOf(ImageCacheUseCase.class)), (UserId) registry.get(Reflection.typeOf(UserId.class)),
                (id = (SlaveId) registry.find(Reflection.typeOf(SlaveId.class))) != null ? id.getId() : null);
    }

    /**
     * The holder's value is cast to PermissionStoreHolderImpl, so any other implementation fails
     * with ClassCastException when CacheCleaner resolves this key.
     */
    public static final PermissionStoreHolder providePermissionStoreHolder(ChatServiceModule module) {
        return (PermissionStoreHolderImpl) module.getPermissionStoreHolder().getValue();
    }

    /**
     * Registers 38 keys, each bound to a lambda that captures module and reads one of its holders
     * when looked up. The holders are not read during registration. The DateFormatter entry uses
     * the same key that registerUtils also binds.
     */
    public static void registerModule(ChatServiceModule module) {
        Function0 chatStorageFactory = () -> provideChatStorage(module);
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(ChatStorage.class), chatStorageFactory);
        Function0 stringCacheUseCaseFactory = () -> provideStringCacheUseCase(module);
        registry.register(Reflection.typeOf(EmptyHolderC.class), stringCacheUseCaseFactory);
        Function0 chatMediaHelperFactory = () -> provideChatMediaHelper(module);
        registry.register(Reflection.typeOf(ChatMediaHelper.class), chatMediaHelperFactory);
        Function0 historyRepositoryFactory = () -> provideHistoryRepository(module);
        registry.register(Reflection.typeOf(HistoryRepository.class), historyRepositoryFactory);
        Function0 chatPresenterHolderFactory = () -> provideChatPresenterHolder(module);
        registry.register(Reflection.typeOf(ChatPresenterHolder.class), chatPresenterHolderFactory);
        Function0 chatStringActionsFactory = () -> provideChatStringActions(module);
        // The ChatHistorySource key is served by provideChatStringActions, which reads the
        // module's getStringActionsProvider holder.
        registry.register(Reflection.typeOf(ChatHistorySource.class), chatStringActionsFactory);
        Function0 permissionStoreHolderFactory = () -> providePermissionStoreHolder(module);
        registry.register(Reflection.typeOf(PermissionStoreHolder.class), permissionStoreHolderFactory);
        Function0 imageCacheUseCaseFactory = () -> provideImageCacheUseCase(module);
        registry.register(Reflection.typeOf(ImageCacheUseCase.class), imageCacheUseCaseFactory);
        Function0 chatConnectionFactory = () -> provideChatConnection(module);
        registry.register(Reflection.typeOf(ChatConnection.class), chatConnectionFactory);
        Function0 chatRepositoryFactory = () -> provideChatRepository(module);
        registry.register(Reflection.typeOf(ChatRepository.class), chatRepositoryFactory);
        Function0 chatFileUtilsFactory = () -> provideChatFileUtils(module);
        registry.register(Reflection.typeOf(ChatFileUtils.class), chatFileUtilsFactory);
        Function0 chatDataStoreFactory = () -> provideChatDataStore(module);
        registry.register(Reflection.typeOf(ChatDataStore.class), chatDataStoreFactory);
        Function0 supportChatPreferencesFactory = () -> provideSupportChatPreferences(module);
        registry.register(Reflection.typeOf(SupportChatPreferences.class), supportChatPreferencesFactory);
        Function0 analyticsTrackerFactory = () -> provideAnalyticsTracker(module);
        registry.register(Reflection.typeOf(AnalyticsTracker.class), analyticsTrackerFactory);
        Function0 dateFormatterFactory = () -> provideDateFormatter(module);
        registry.register(Reflection.typeOf(DateFormatter.class), dateFormatterFactory);
        Function0 chatTokenManagerFactory = () -> provideChatTokenManager(module);
        // createOkHttpClient reads this key with get, which is why registerModule has to come
        // before the first OkHttpClient lookup.
        registry.register(Reflection.typeOf(TokenHolder.class), chatTokenManagerFactory);
        Function0 fileRepositoryHolderFactory = () -> provideFileRepositoryHolder(module);
        registry.register(Reflection.typeOf(FileRepositoryHolder.class), fileRepositoryHolderFactory);
        Function0 chatConnectionManagerFactory = () -> provideChatConnectionManager(module);
        registry.register(Reflection.typeOf(ChatConnectionManager.class), chatConnectionManagerFactory);
        Function0 messageQueueFactory = () -> provideMessageQueue(module);
        registry.register(Reflection.typeOf(MessageQueue.class), messageQueueFactory);
        Function0 appealsDataMapperFactory = () -> provideAppealsDataMapper(module);
        registry.register(Reflection.typeOf(AppealsDataMapper.class), appealsDataMapperFactory);
        Function0 downloadRepositoryFactory = () -> provideDownloadRepository(module);
        registry.register(Reflection.typeOf(DownloadRepository.class), downloadRepositoryFactory);
        Function0 messageGroupMapperFactoryFactory = () -> provideMessageGroupMapperFactory(module);
        registry.register(Reflection.typeOf(MessageGroupMapperFactory.class), messageGroupMapperFactoryFactory);
        Function0 chatSettingsFactory = () -> provideChatSettings(module);
        registry.register(Reflection.typeOf(ChatLocalSource.class), chatSettingsFactory);
        Function0 chatNetworkSourceFactory = () -> provideChatNetworkSource(module);
        registry.register(Reflection.typeOf(ChatNetworkSource.class), chatNetworkSourceFactory);
        Function0 linkClassifierFactory = () -> provideLinkClassifier(module);
        registry.register(Reflection.typeOf(LinkClassifier.class), linkClassifierFactory);
        Function0 messageGroupStateFactory = () -> provideMessageGroupState(module);
        registry.register(Reflection.typeOf(MessageGroupState.class), messageGroupStateFactory);
        Function0 chatConfigSourceFactory = () -> provideChatConfigSource(module);
        registry.register(Reflection.typeOf(ChatConfigSource.class), chatConfigSourceFactory);
        Function0 appealQueryHelperFactory = () -> provideAppealQueryHelper(module);
        registry.register(Reflection.typeOf(AppealQueryHelper.class), appealQueryHelperFactory);
        Function0 unreadCounterStoreFactory = () -> provideUnreadCounterStore(module);
        registry.register(Reflection.typeOf(UnreadCounterStore.class), unreadCounterStoreFactory);
        Function0 connectionStateHolderFactory = () -> provideConnectionStateHolder(module);
        registry.register(Reflection.typeOf(ConnectionStateHolder.class), connectionStateHolderFactory);
        Function0 appealIdWrapperFactory = () -> provideAppealIdWrapper(module);
        registry.register(Reflection.typeOf(AppealIdWrapper.class), appealIdWrapperFactory);
        Function0 deviceInfoProviderFactory = () -> provideDeviceInfoProvider(module);
        registry.register(Reflection.typeOf(DeviceInfoProvider.class), deviceInfoProviderFactory);
        Function0 jsDataBridgeFactory = () -> provideJsDataBridge(module);
        registry.register(Reflection.typeOf(JsDataBridge.class), jsDataBridgeFactory);
        Function0 networkStateMonitorFactory = () -> provideNetworkStateMonitor(module);
        registry.register(Reflection.typeOf(NetworkStateMonitor.class), networkStateMonitorFactory);
        Function0 flowRepositoryFactory = () -> provideFlowRepository(module);
        registry.register(Reflection.typeOf(FlowRepository.class), flowRepositoryFactory);
        Function0 messageSendHolderFactory = () -> provideMessageSendHolder(module);
        registry.register(Reflection.typeOf(MessageSendHolder.class), messageSendHolderFactory);
        Function0 fileUploadHolderFactory = () -> provideFileUploadHolder(module);
        registry.register(Reflection.typeOf(FileUploadHolder.class), fileUploadHolderFactory);
        Function0 jsBridgeFactory = () -> provideJsBridge(module);
        registry.register(Reflection.typeOf(JsBridge.class), jsBridgeFactory);
    }

    /**
     * Returns the module's getStringActionsProvider value cast to ChatHistorySource.
     */
    public static final ChatHistorySource provideChatStringActions(ChatServiceModule module) {
        return (ChatHistorySource) module.getStringActionsProvider().getValue();
    }

    /**
     * Registers fifteen API factories. Each needs ImageCacheUseCase from registerModule, and
     * fourteen of them also need UserId from registerParams.
     */
    public static void registerApis() {
        Function0 userSessionApiFactory = AppModule::createUserSessionApi;
        ServiceRegistry registry = AppModule.registry;
        registry.register(Reflection.typeOf(UserSessionApi.class), userSessionApiFactory);
        Function0 sendMessageApiFactory = AppModule::createSendMessageApi;
        registry.register(Reflection.typeOf(SendMessageApi.class), sendMessageApiFactory);
        Function0 appealsListApiFactory = AppModule::createAppealsListApi;
        registry.register(Reflection.typeOf(AppealsListApi.class), appealsListApiFactory);
        Function0 appealDetailsApiFactory = AppModule::createAppealDetailsApi;
        registry.register(Reflection.typeOf(AppealDetailsApi.class), appealDetailsApiFactory);
        Function0 createAppealApiFactory = AppModule::createCreateAppealApi;
        registry.register(Reflection.typeOf(CreateAppealApi.class), createAppealApiFactory);
        Function0 ratingApiFactory = AppModule::createRatingApi;
        registry.register(Reflection.typeOf(RatingApi.class), ratingApiFactory);
        Function0 attachmentApiFactory = AppModule::createAttachmentApi;
        registry.register(Reflection.typeOf(AttachmentApi.class), attachmentApiFactory);
        Function0 reopenAppealApiFactory = AppModule::createReopenAppealApi;
        registry.register(Reflection.typeOf(ReopenAppealApi.class), reopenAppealApiFactory);
        Function0 chatHistoryApiFactory = AppModule::createChatHistoryApi;
        registry.register(Reflection.typeOf(ChatHistoryApi.class), chatHistoryApiFactory);
        Function0 unreadCountApiFactory = AppModule::createUnreadCountApi;
        registry.register(Reflection.typeOf(UnreadCountApi.class), unreadCountApiFactory);
        Function0 closeAppealApiFactory = AppModule::createCloseAppealApi;
        registry.register(Reflection.typeOf(CloseAppealApi.class), closeAppealApiFactory);
        Function0 appealCategoriesApiFactory = AppModule::createAppealCategoriesApi;
        registry.register(Reflection.typeOf(AppealCategoriesApi.class), appealCategoriesApiFactory);
        Function0 authApiFactory = AppModule::createAuthApi;
        registry.register(Reflection.typeOf(AuthApi.class), authApiFactory);
        Function0 configApiFactory = AppModule::createConfigApi;
        registry.register(Reflection.typeOf(ConfigApi.class), configApiFactory);
        Function0 faqApiFactory = AppModule::createFaqApi;
        registry.register(Reflection.typeOf(FaqApi.class), faqApiFactory);
    }
}
