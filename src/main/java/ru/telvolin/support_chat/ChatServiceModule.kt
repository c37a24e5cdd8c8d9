/*
 * Builds and keeps the SDK's chat objects, one Kotlin lazy per object, so each is created on the
 * first read of its value and reused afterwards. Each block pulls its constructor arguments from
 * AppModule.registry, keyed by the Kotlin type from typeOf. It uses get where an argument is
 * required, and find with a nullable cast where it is optional, as with ChatLogger, SlaveId,
 * Referrer or ExperimentId. Only chatConfigSource reads another field of this class directly;
 * every other dependency goes through the registry, so what a provider receives depends on what
 * the registry holds when that provider is first read. Four providers choose between a test and a
 * network implementation by comparing ProductId with ProductType.TEST.id, and that choice is fixed
 * once the lazy has run.
 */
package ru.telvolin.support_chat

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl
import ru.telvolin.support_chat.publicapi.AppVersion
import ru.telvolin.support_chat.publicapi.EventId
import ru.telvolin.support_chat.publicapi.ExperimentId
import ru.telvolin.support_chat.publicapi.Referrer
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import ru.telvolin.support_chat.ui.webchat.dto.WebChatCommandMapper

/**
 * Сервис-локатор для зависимостей SDK чата. Предоставляет экземпляры интерфейсов
 * и использует инъекцию через конструктор остальным классам SDK.
 */
internal class ChatServiceModule {
    /**
     * Kotlin's lazy without a mode argument is synchronized, so two threads reading this field for
     * the first time still share one EventChannelHolder; this holds for every field below.
     */
    val configProvider = lazy { EventChannelHolder() }

    /**
     * The database is opened only when this field is first read, not when the module is
     * constructed, so a provider that never touches storage never creates chat.db.
     */
    val databaseProvider = lazy {
        // fallbackToDestructiveMigration lets Room drop and recreate the tables when it finds no
        // migration between the stored and current schema versions, so a version bump without a
        // migration wipes the stored chat rows instead of failing.
        val database = Room.databaseBuilder(
            AppModule.registry.get(typeOf<Context>()) as Context,
            ChatDatabaseImpl::class.java,
            "chat.db"
        ).fallbackToDestructiveMigration().build()
        // The Room instance is handed out only wrapped in ChatDatabase, which is the type the DAO
        // delegates below ask the registry for.
        ChatDatabase(database)
    }

    /**
     * EmptyHolderC takes no arguments here; many providers below request it from the registry.
     */
    val utilsProvider = lazy { EmptyHolderC() }

    val debugSourceProvider = lazy { ChatEventSource() }

    /**
     * The preferences are bound to the Context that the registry holds when this lazy first runs.
     */
    val supportChatPreferences = lazy { SupportChatPreferences(AppModule.registry.get(typeOf<Context>()) as Context) }

    /**
     * All three arguments come from get, so UserId and DateFormatter must be registered before
     * this provider is read.
     */
    val userInfoProvider = lazy { ChatSettingsHolder(AppModule.registry.get(typeOf<Context>()) as Context, AppModule.registry.get(typeOf<UserId>()) as UserId, AppModule.registry.get(typeOf<DateFormatter>()) as DateFormatter) }

    val chatFileUtils = lazy { ChatFileUtils(AppModule.registry.get(typeOf<Context>()) as Context, AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC) }

    /**
     * chatType is the productId field unwrapped from ProductId, not the wrapper itself, and
     * debugLogger is null when no ChatLogger is registered; the same two patterns repeat in the
     * network providers below.
     */
    val presenterProvider = lazy {
        // AppealNetworkSource is built with a TokenHolder for auth, a NetworkErrorMapper for
        // exceptions, a VersionProvider for the user agent and an AppealIdWrapper.
        AppealNetworkSource(
            client = AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient,
            gson = AppModule.registry.get(typeOf<Gson>()) as Gson,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
            exceptionWrapper = AppModule.registry.get(typeOf<NetworkErrorMapper>()) as NetworkErrorMapper,
            tokenProvider = AppModule.registry.get(typeOf<TokenHolder>()) as TokenHolder,
            baseUrlProvider = AppModule.registry.get(typeOf<ChatUrlResolver>()) as ChatUrlResolver,
            chatType = (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            userAgentProvider = AppModule.registry.get(typeOf<VersionProvider>()) as VersionProvider,
            debugScenarioIdProvider = AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper
        )
    }

    /**
     * StreamCopier receives ChatFileUtils as its cache manager; no TokenHolder or
     * NetworkErrorMapper is passed to it.
     */
    val clientProvider = lazy {
        StreamCopier(
            client = AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient,
            gson = AppModule.registry.get(typeOf<Gson>()) as Gson,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
            cacheManager = AppModule.registry.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
            baseUrlProvider = AppModule.registry.get(typeOf<ChatUrlResolver>()) as ChatUrlResolver,
            chatType = (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            userAgentProvider = AppModule.registry.get(typeOf<VersionProvider>()) as VersionProvider
        )
    }

    /**
     * AppealApi is built with the client, Gson, TokenHolder, URL resolver and product id; no
     * user-agent provider or error mapper is passed.
     */
    val eventProvider = lazy {
        AppealApi(
            client = AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient,
            gson = AppModule.registry.get(typeOf<Gson>()) as Gson,
            tokenHolder = AppModule.registry.get(typeOf<TokenHolder>()) as TokenHolder,
            baseUrlProvider = AppModule.registry.get(typeOf<ChatUrlResolver>()) as ChatUrlResolver,
            chatType = (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
        )
    }

    val configApiProvider = lazy {
        // These arguments are positional, so their order must match the SupportConfigApi
        // constructor; the ExperimentId is unwrapped to its value, giving null when no
        // ExperimentId is registered.
        SupportConfigApi(
            AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient,
            AppModule.registry.get(typeOf<Gson>()) as Gson,
            AppModule.registry.get(typeOf<ChatUrlResolver>()) as ChatUrlResolver,
            AppModule.registry.get(typeOf<VersionProvider>()) as VersionProvider,
            (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            (AppModule.registry.find(typeOf<ExperimentId>()) as ExperimentId?)?.value,
            AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?
        )
    }

    val flowRepository = lazy {
        // FlowRepository gets a TokenHolder and a NetworkErrorMapper but no Gson.
        FlowRepository(
            httpClient = AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient,
            urlProvider = AppModule.registry.get(typeOf<ChatUrlResolver>()) as ChatUrlResolver,
            tokenProvider = AppModule.registry.get(typeOf<TokenHolder>()) as TokenHolder,
            errorMapper = AppModule.registry.get(typeOf<NetworkErrorMapper>()) as NetworkErrorMapper,
            chatType = (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
        )
    }

    /**
     * Each of the four TEST checks reads ProductId once, on first access. For example, if the
     * registered productId equals ProductType.TEST.id, this field holds a MockHistorySource; for
     * any other id it holds a NetworkStringActions. The choice then stays fixed even if the
     * registry changes later.
     */
    val stringActionsProvider = lazy {
        if ((AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId == ProductType.TEST.id) {
            // Debug settings are optional, so MockHistorySource may receive null here, while
            // PayloadMapper and MockAppealDataSource must be present.
            val settings = AppModule.registry.find(typeOf<ChatDebugSettings>()) as ChatDebugSettings?
            val mapper = AppModule.registry.get(typeOf<PayloadMapper>()) as PayloadMapper
            val dataSource = AppModule.registry.get(typeOf<MockAppealDataSource>()) as MockAppealDataSource
            // Both branches take a PayloadMapper, so mock and network history share one payload
            // mapping.
            MockHistorySource(dataSource, settings, mapper)
        } else NetworkStringActions(
            AppModule.registry.get(typeOf<AppealNetworkSource>()) as AppealNetworkSource,
            AppModule.registry.get(typeOf<PayloadMapper>()) as PayloadMapper
        )
    }

    val mapperProvider = lazy {
        // The two branches build unrelated constructor shapes; the lazy's value type is the common
        // supertype Kotlin infers for ChatProcessor and ChatSender.
        if ((AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId == ProductType.TEST.id) ChatProcessor(
            AppModule.registry.get(typeOf<ChatEventSource>()) as ChatEventSource,
            AppModule.registry.find(typeOf<ChatDebugSettings>()) as ChatDebugSettings?,
            AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC,
            AppModule.registry.get(typeOf<DateFormatter>()) as DateFormatter,
            AppModule.registry.get(typeOf<IdGenerator>()) as IdGenerator,
            AppModule.registry.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
            AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?
        ) else ChatSender(
            messageStore = AppModule.registry.get(typeOf<ChatStateHolder>()) as ChatStateHolder,
            tokenProvider = AppModule.registry.get(typeOf<TokenHolder>()) as TokenHolder,
            slaveId = (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id,
            gson = AppModule.registry.get(typeOf<Gson>()) as Gson,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
            streamProcessor = AppModule.registry.get(typeOf<StreamCopier>()) as StreamCopier,
            headerHelper = AppModule.registry.get(typeOf<ChatHeaderProvider>()) as ChatHeaderProvider,
            errorMapper = AppModule.registry.get(typeOf<ChatErrorHandler>()) as ChatErrorHandler,
            roomNumberFormatter = AppModule.registry.get(typeOf<DateTimeHelperHolder>()) as DateTimeHelperHolder,
            userInfoProvider = AppModule.registry.get(typeOf<ChatUserInfoProvider>()) as ChatUserInfoProvider,
            deviceIdSource = AppModule.registry.get(typeOf<IdGenerator>()) as IdGenerator,
            chatType = (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            userAgentProvider = AppModule.registry.get(typeOf<VersionProvider>()) as VersionProvider,
            referrer = (AppModule.registry.find(typeOf<Referrer>()) as Referrer?)?.source,
            eventId = (AppModule.registry.find(typeOf<EventId>()) as EventId?)?.value,
            debugScenarioIdProvider = AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper,
            appIdProvider = AppModule.registry.get(typeOf<DeviceInfoProvider>()) as DeviceInfoProvider
        )
    }

    val chatRepositoryProvider = lazy {
        // In the test branch, MockAppealRepository reads MockAppealDataSource and may get null
        // debug settings; otherwise AppealRepository reads AppealApi. Both branches convert
        // results with the same AppealDtoMapper.
        if ((AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId == ProductType.TEST.id) MockAppealRepository(
            mockDataSource = AppModule.registry.get(typeOf<MockAppealDataSource>()) as MockAppealDataSource,
            mapper = AppModule.registry.get(typeOf<AppealDtoMapper>()) as AppealDtoMapper,
            debugSettings = AppModule.registry.find(typeOf<ChatDebugSettings>()) as ChatDebugSettings?
        ) else AppealRepository(
            api = AppModule.registry.get(typeOf<AppealApi>()) as AppealApi,
            mapper = AppModule.registry.get(typeOf<AppealDtoMapper>()) as AppealDtoMapper,
        )
    }

    val supportConfigSource = lazy {
        // The test branch reads a ChatConfigProvider and no network API. Reading chatConfigSource
        // is enough to trigger this choice, because it calls supportConfigSource.value.
        if ((AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId == ProductType.TEST.id) TestSupportConfigSource(
            configProvider = AppModule.registry.get(typeOf<ChatConfigProvider>()) as ChatConfigProvider
        ) else SupportConfigNetworkApi(
            api = AppModule.registry.get(typeOf<SupportConfigApi>()) as SupportConfigApi,
            mapper = AppModule.registry.get(typeOf<SupportConfigMapper>()) as SupportConfigMapper
        )
    }

    /**
     * Loads the support config through the config source chosen just above.
     */
    val chatConfigSource = lazy { ChatConfigSource(supportConfigSource.value) }

    /**
     * HistoryRepository combines the ChatHistorySource and EmptyHolderC that the registry holds.
     */
    val historyRepository = lazy { HistoryRepository(AppModule.registry.get(typeOf<ChatHistorySource>()) as ChatHistorySource, AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC) }

    val chatRepository = lazy {
        // Every argument here uses get except debugSource, which is null when no UserLogSource is
        // registered. The parameter names do not always match the types passed, for example
        // messageUseCase receives a FileRepository and botTextMessageDaoDelegate a
        // BotTextRepository, so go by the type when tracing a dependency.
        ChatRepository(
            uploader = AppModule.registry.get(typeOf<ChatConnection>()) as ChatConnection,
            dataSource = AppModule.registry.get(typeOf<ChatLocalSource>()) as ChatLocalSource,
            formatValue = AppModule.registry.get(typeOf<DateFormatter>()) as DateFormatter,
            dao = AppModule.registry.get(typeOf<AppealDaoDelegate>()) as AppealDaoDelegate,
            query = AppModule.registry.get(typeOf<ChatEventSource2>()) as ChatEventSource2,
            messageStore = AppModule.registry.get(typeOf<DraftStore>()) as DraftStore,
            clientTextMessageDaoDelegate = AppModule.registry.get(typeOf<ClientTextMessageDaoDelegate>()) as ClientTextMessageDaoDelegate,
            messageUseCase = AppModule.registry.get(typeOf<FileRepository>()) as FileRepository,
            analytics = AppModule.registry.get(typeOf<Analytics>()) as Analytics,
            clientFileMessageDao = AppModule.registry.get(typeOf<ClientFileMessageDaoDelegate>()) as ClientFileMessageDaoDelegate,
            messageRepository = AppModule.registry.get(typeOf<MessageRepository>()) as MessageRepository,
            dataMapper = AppModule.registry.get(typeOf<DataMapper>()) as DataMapper,
            cellMapper = AppModule.registry.get(typeOf<CellMapper>()) as CellMapper,
            botTextMessageDaoDelegate = AppModule.registry.get(typeOf<BotTextRepository>()) as BotTextRepository,
            attachmentUploader = AppModule.registry.get(typeOf<AttachmentUploader>()) as AttachmentUploader,
            unsupportedDaoDelegate = AppModule.registry.get(typeOf<UnsupportedDaoDelegate>()) as UnsupportedDaoDelegate,
            configRepository = AppModule.registry.get(typeOf<ChatSettings2>()) as ChatSettings2,
            commonMessageDaoDelegate = AppModule.registry.get(typeOf<CommonMessageDaoDelegate>()) as CommonMessageDaoDelegate,
            messageMapper = AppModule.registry.get(typeOf<MessageMapper>()) as MessageMapper,
            apiConfig = AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC,
            userGuidSource = AppModule.registry.get(typeOf<IdGenerator>()) as IdGenerator,
            chatFileUtils = AppModule.registry.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
            debugSource = AppModule.registry.find(typeOf<UserLogSource>()) as UserLogSource?
        )
    }

    /**
     * The Room delegates of the current user and slave chat over the single chat.db, and the
     * stores that ChatRepository is built with. SlaveId is optional; without it the rows are kept
     * under "".
     */
    val appealDaoDelegate = lazy { AppealDaoDelegate(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id) }

    /**
     * Like the appeal delegate, this one is scoped by UserId and the optional SlaveId id, and it
     * also receives the AppealIdWrapper; the client file, unsupported, message and bot text stores
     * below follow the same shape.
     */
    val clientTextMessageDaoDelegate = lazy { ClientTextMessageDaoDelegate(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id, AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper) }

    val clientFileMessageDaoDelegate = lazy { ClientFileMessageDaoDelegate(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id, AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper) }

    val unsupportedDaoDelegate = lazy { UnsupportedDaoDelegate(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id, AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper) }

    /**
     * Unlike its neighbours, the common message delegate is not given an AppealIdWrapper, only the
     * user and slave scope.
     */
    val commonMessageDaoDelegate = lazy { CommonMessageDaoDelegate(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id) }

    val messageRepository = lazy { MessageRepository(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id, AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper) }

    val botTextRepository = lazy { BotTextRepository(AppModule.registry.get(typeOf<ChatDatabase>()) as ChatDatabase, AppModule.registry.get(typeOf<UserId>()) as UserId, (AppModule.registry.find(typeOf<SlaveId>()) as SlaveId?)?.id, AppModule.registry.get(typeOf<AppealIdWrapper>()) as AppealIdWrapper) }

    /**
     * This provider and the ones that follow up to MessageMapper take no constructor arguments, so
     * creating them reads nothing from the registry.
     */
    val chatEventSource2 = lazy { ChatEventSource2() }

    val draftStore = lazy { DraftStore() }

    val fileRepository = lazy { FileRepository() }

    val analytics = lazy { Analytics() }

    val dataMapper = lazy { DataMapper() }

    val cellMapper = lazy { CellMapper() }

    val attachmentUploader = lazy { AttachmentUploader() }

    val chatSettings2 = lazy { ChatSettings2() }

    val messageMapper = lazy { MessageMapper() }

    /**
     * ChatDataStore is built from the registered ChatLocalSource together with EmptyHolderC.
     */
    val chatDataStore = lazy {
        ChatDataStore(
            localSource = AppModule.registry.get(typeOf<ChatLocalSource>()) as ChatLocalSource,
            apiConfig = AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC
        )
    }

    val versionProvider = lazy {
        // The field builds an AppealsController over the registered AppealDataSource, with the
        // AppealDaoDelegate as its local store.
        AppealsController(
            dataSource = AppModule.registry.get(typeOf<AppealDataSource>()) as AppealDataSource,
            apiConfig = AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC,
            localDataSource = AppModule.registry.get(typeOf<AppealDaoDelegate>()) as AppealDaoDelegate
        )
    }

    val viewModelProvider = lazy {
        // ChatSettingsSource takes a ValueProvider, ChatSettings2, ChatConfigProvider and
        // EmptyHolderC, all of them required.
        ChatSettingsSource(
            scenarioApi = AppModule.registry.get(typeOf<ValueProvider>()) as ValueProvider,
            rawScenarioRepository = AppModule.registry.get(typeOf<ChatSettings2>()) as ChatSettings2,
            comparator = AppModule.registry.get(typeOf<ChatConfigProvider>()) as ChatConfigProvider,
            apiUrl = AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC
        )
    }

    /**
     * The metrica handler is optional; AnalyticsTracker receives null when the host registered
     * none.
     */
    val analyticsTracker = lazy { AnalyticsTracker(AppModule.registry.find(typeOf<SupportMetricaEventHandler>()) as SupportMetricaEventHandler?) }

    /**
     * TokenHolder wraps the host's ChatIdTokenProvider, which must be registered; several network
     * providers above request a TokenHolder from the registry.
     */
    val deeplinkProvider = lazy { TokenHolder(AppModule.registry.get(typeOf<ChatIdTokenProvider>()) as ChatIdTokenProvider) }

    val sessionProvider = lazy {
        // The downloader shares the registered OkHttpClient and ChatFileUtils with the network
        // sources.
        ChatFileDownloader(
            context = AppModule.registry.get(typeOf<Context>()) as Context,
            cacheManager = AppModule.registry.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
            client = AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient
        )
    }

    /**
     * The whole value is nullable: when no UserLogDataSource is registered, let is skipped and the
     * lazy holds null without looking up Context, DateFormatter or EmptyHolderC. When one is
     * registered, it becomes the defaultLogger of a new UserLogSource.
     */
    val logDataProvider = lazy {
        (AppModule.registry.find(typeOf<UserLogDataSource>()) as UserLogDataSource?)?.let { userLogDataSource ->
            UserLogSource(
                context = AppModule.registry.get(typeOf<Context>()) as Context,
                defaultLogger = userLogDataSource,
                appLogger = AppModule.registry.get(typeOf<DateFormatter>()) as DateFormatter,
                apiConfig = AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC
            )
        }
    }

    /**
     * versionName is passed as null when no AppVersion is registered.
     */
    val metricaProvider = lazy { VersionProvider((AppModule.registry.find(typeOf<AppVersion>()) as AppVersion?)?.versionName) }

    /**
     * Context is required, but the DeeplinkHandler and ChatLogger may both be null.
     */
    val linkClassifier = lazy { LinkClassifier(AppModule.registry.get(typeOf<Context>()) as Context, AppModule.registry.find(typeOf<DeeplinkHandler>()) as DeeplinkHandler?, AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?) }

    val dataSourceProvider = lazy {
        // The PermissionHandler is optional, while SupportChatPreferences must come from the
        // registry.
        PermissionChecker(
            context = AppModule.registry.get(typeOf<Context>()) as Context,
            permissionHandler = AppModule.registry.find(typeOf<PermissionHandler>()) as PermissionHandler?,
            appSettings = AppModule.registry.get(typeOf<SupportChatPreferences>()) as SupportChatPreferences
        )
    }

    /**
     * ChatConfigProvider has no arguments; the test config source and ChatSettingsSource request
     * it from the registry.
     */
    val authProvider = lazy { ChatConfigProvider() }

    val chatNetworkSource = lazy {
        // ChatNetworkSource takes the same client, Gson, error mapper, URL resolver, product id
        // and TokenHolder as AppealNetworkSource, without a user agent or appeal id.
        ChatNetworkSource(
            client = AppModule.registry.get(typeOf<OkHttpClient>()) as OkHttpClient,
            gson = AppModule.registry.get(typeOf<Gson>()) as Gson,
            debugLogger = AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?,
            exceptionWrapper = AppModule.registry.get(typeOf<NetworkErrorMapper>()) as NetworkErrorMapper,
            baseUrlProvider = AppModule.registry.get(typeOf<ChatUrlResolver>()) as ChatUrlResolver,
            chatType = (AppModule.registry.get(typeOf<ProductId>()) as ProductId).productId,
            tokenProvider = AppModule.registry.get(typeOf<TokenHolder>()) as TokenHolder
        )
    }

    val commandProvider = lazy {
        // This sits at the top of a chain of registry lookups: ChatRemoteRepository needs
        // ChatNetworkWrapper, which needs ChatNetworkSource.
        ChatRemoteRepository(
            apiWrapper = AppModule.registry.get(typeOf<ChatNetworkWrapper>()) as ChatNetworkWrapper,
            utils = AppModule.registry.get(typeOf<EmptyHolderC>()) as EmptyHolderC
        )
    }

    val cacheProvider = lazy { ChatNetworkWrapper(AppModule.registry.get(typeOf<ChatNetworkSource>()) as ChatNetworkSource) }

    /**
     * A second chain goes FlowRepository to FlowSourceWrapper to FlowSourceController, each step
     * built from the one before through the registry.
     */
    val sendProvider = lazy { FlowSourceWrapper(AppModule.registry.get(typeOf<FlowRepository>()) as FlowRepository) }

    val uploadProvider = lazy { FlowSourceController(AppModule.registry.get(typeOf<FlowSourceWrapper>()) as FlowSourceWrapper) }

    /**
     * AppealIdWrapper takes no arguments, but many providers above request it from the registry.
     */
    val appealIdWrapper = lazy { AppealIdWrapper() }

    val deviceInfoProvider = lazy {
        // DeviceInfoProvider needs the registered NetworkStateMonitor as well as the Context.
        DeviceInfoProvider(
            context = AppModule.registry.get(typeOf<Context>()) as Context,
            connectionStateMonitor = AppModule.registry.get(typeOf<NetworkStateMonitor>()) as NetworkStateMonitor
        )
    }

    val jsDataBridge = lazy { JsDataBridge() }

    val networkStateMonitor = lazy { NetworkStateMonitor(AppModule.registry.get(typeOf<Context>()) as Context) }

    /**
     * WebChatBridge needs a WebChatCommandMapper; its ChatLogger may be null.
     */
    val webProvider = lazy { WebChatBridge(AppModule.registry.get(typeOf<WebChatCommandMapper>()) as WebChatCommandMapper, AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger?) }

    /**
     * From here to the end, each provider is a no-argument instance created on its first read.
     */
    val chatStorage = lazy { ChatStorage() }

    val chatMediaHelper = lazy { ChatMediaHelper() }

    val chatPresenterHolder = lazy { ChatPresenterHolder() }

    val permissionStoreHolder = lazy { PermissionStoreHolderImpl() }

    val imageCacheUseCase = lazy { ImageCacheUseCase() }

    val dateFormatter = lazy { DateFormatter() }

    val fileRepositoryHolder = lazy { FileRepositoryHolderImpl() }

    val chatConnectionManager = lazy { ChatConnectionManager() }

    val messageQueue = lazy { MessageQueue() }

    val appealsDataMapper = lazy { AppealsDataMapper() }

    val downloadRepository = lazy { DownloadRepository() }

    val messageGroupMapperFactory = lazy { MessageGroupMapperFactory() }

    val messageGroupState = lazy { MessageGroupState() }

    val appealQueryHelper = lazy { AppealQueryHelper() }

    val unreadCounterStore = lazy { UnreadCounterStore() }

    val connectionStateHolder = lazy { ConnectionStateHolder() }

    val messageSendHolder = lazy { MessageSendHolder() }

    val fileUploadHolder = lazy { FileUploadHolder() }
}
