/*
 * Initializes and tears down the support chat SDK through the type-keyed registry in AppModule. A
 * host builds Setup with the user, token provider and product id, and chains optional setters that
 * only store values. It then calls init, which clears registry.instances, packs every setting into
 * one ChatConfig and registers the config, the module values and the other groups in a fixed order
 * before starting background work. The other SupportSdk entry points look up their collaborator in
 * the registry by type and launch their work on one shared IO scope, so they depend on init having
 * filled the registry first. clearDependencies cancels that work and clears the registry again.
 */
package ru.telvolin.support_chat.publicapi

import android.content.Context
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.ChatDatabase
import ru.telvolin.support_chat.AppealApi
import ru.telvolin.support_chat.AppealDataSource
import ru.telvolin.support_chat.AppealNetworkSource
import ru.telvolin.support_chat.AppealsController
import ru.telvolin.support_chat.ChatConfigProvider
import ru.telvolin.support_chat.ChatEventSource
import ru.telvolin.support_chat.ChatFileDownloader
import ru.telvolin.support_chat.ChatNetworkWrapper
import ru.telvolin.support_chat.ChatRemoteRepository
import ru.telvolin.support_chat.ChatSettingsSource
import ru.telvolin.support_chat.EventChannelHolder
import ru.telvolin.support_chat.FlowSourceController
import ru.telvolin.support_chat.FlowSourceWrapper
import ru.telvolin.support_chat.ImageLoader
import ru.telvolin.support_chat.StreamCopier
import ru.telvolin.support_chat.SupportConfigApi
import ru.telvolin.support_chat.SupportConfigMapper
import ru.telvolin.support_chat.UserLogSource
import ru.telvolin.support_chat.ValueProvider
import ru.telvolin.support_chat.VersionProvider
import ru.telvolin.support_chat.CacheCleaner
import ru.telvolin.support_chat.ChatAvailabilityChecker
import ru.telvolin.support_chat.ChatConfig
import ru.telvolin.support_chat.ChatLoggerAdapter
import ru.telvolin.support_chat.ChatServiceModule
import ru.telvolin.support_chat.ClearDatabaseParams
import ru.telvolin.support_chat.CoroutineScopeHolder
import ru.telvolin.support_chat.PermissionChecker
import ru.telvolin.support_chat.PermissionResult
import ru.telvolin.support_chat.SdkCoroutineContext
import ru.telvolin.support_chat.SupportChatConfigHolder
import ru.telvolin.support_chat.UserCacheService
import ru.telvolin.support_chat.UserEventHolder
import ru.telvolin.support_chat.ProductId
import ru.telvolin.support_chat.AppModule
import ru.telvolin.support_chat.Analytics
import ru.telvolin.support_chat.AppealDaoDelegate
import ru.telvolin.support_chat.AppealDtoMapper
import ru.telvolin.support_chat.AttachmentUploader
import ru.telvolin.support_chat.BotTextRepository
import ru.telvolin.support_chat.CellMapper
import ru.telvolin.support_chat.ChatEventSource2
import ru.telvolin.support_chat.ChatSettings2
import ru.telvolin.support_chat.ClientFileMessageDaoDelegate
import ru.telvolin.support_chat.ClientTextMessageDaoDelegate
import ru.telvolin.support_chat.CommonMessageDaoDelegate
import ru.telvolin.support_chat.DataMapper
import ru.telvolin.support_chat.DateFormatter
import ru.telvolin.support_chat.DateTimeHelperHolder
import ru.telvolin.support_chat.PayloadMapper
import ru.telvolin.support_chat.ChatStateHolder
import ru.telvolin.support_chat.ChatHeaderProvider
import ru.telvolin.support_chat.ChatUserInfoProvider
import ru.telvolin.support_chat.DraftStore
import ru.telvolin.support_chat.FileRepository
import ru.telvolin.support_chat.LinkifyDelegate
import ru.telvolin.support_chat.MessageMapper
import ru.telvolin.support_chat.MessageRepository
import ru.telvolin.support_chat.MockAppealDataSource
import ru.telvolin.support_chat.UnsupportedDaoDelegate
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/**
 * API инициализации SDK:
 * [SupportSdk.Setup]
 */
public object SupportSdk {
    /**
     * Assigned only at the end of Setup.init, so reading it before any init throws
     * UninitializedPropertyAccessException. InstanceId has no state, so each init produces a
     * distinct object. Two reads that differ by reference mean init ran between them.
     */
    internal lateinit var instanceId: InstanceId
    /**
     * One scope shared by every background launch in this object. Because it uses SupervisorJob, a
     * failing job does not cancel its siblings or the scope. Dispatchers.IO keeps the work off the
     * caller's thread, and SdkCoroutineContext is added to every coroutine started here.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + SdkCoroutineContext)

    /**
     * Уничтожение зависимостей SDK
     */
    public fun clearDependencies() {
        // Cancels only the running child jobs. The SupervisorJob itself stays active, so
        // clearDatabaseAndCache, prepareUserCache and a later init can still launch on this scope.
        scope.coroutineContext.cancelChildren()
        // After this, registry lookups by the methods below cannot rely on earlier registrations
        // until Setup.init registers everything again.
        AppModule.registry.instances.clear()
    }

    /**
     * Обработчик результата запроса на предоставление доступа к функциям устройства
     *
     * @param permissionSet - набор запрошенных разрешений
     * @param success - результат запроса разрешений
     */
    public fun onPermissionsResult(permissionSet: PermissionSet, success: Boolean) {
        // Resolved from the registry that init fills, and registered there by
        // registerModuleValues.
        val permissionChecker = AppModule.registry.get(typeOf<PermissionChecker>()) as PermissionChecker
        // When success is false, nothing is sent, so whoever waits on the channel for this set
        // gets no value from this call.
        if (success) {
            val permissions = permissionSet.getPermissions(permissionChecker.context)
            // Rechecks each permission of the set instead of trusting success. 0 is
            // PackageManager.PERMISSION_GRANTED. For example, a set with CAMERA granted and
            // RECORD_AUDIO denied yields {CAMERA=true, RECORD_AUDIO=false}.
            val mapValue = permissions.associateBy(
                { permission -> permission },
                { permission -> (0 == ContextCompat.checkSelfPermission(permissionChecker.context, permission)) }
            )
            // Only a GRANTED verdict from checkPermissions is forwarded. Any other result sends
            // nothing.
            if (permissionChecker.checkPermissions(permissionSet, mapValue) == PermissionResult.GRANTED) {
                // Precondition: a channel must already be registered for this exact PermissionSet,
                // otherwise the !! throws NullPointerException.
                val channel = permissionChecker.channels[permissionSet]!!
                // trySendBlocking blocks the calling thread while the channel is full, so a
                // receiver has to be consuming.
                channel.trySendBlocking(PermissionResult.GRANTED)
            }
        }
    }

    /**
     * Очистка базы данных и кэша
     */
    public fun clearDatabaseAndCache(context: Context) {
        // The lookup happens synchronously on the caller's thread. The clearing itself runs later
        // on the shared scope, so this method returns before the database and cache are cleared.
        val cacheCleaner = AppModule.registry.get(typeOf<CacheCleaner>()) as CacheCleaner
        val params = ClearDatabaseParams(scope, context)
        params.scope.launch { cacheCleaner.clear(params) }
    }

    /**
     * Follows the same pattern as clearDatabaseAndCache: it resolves UserCacheService now and runs
     * prepare asynchronously on the shared scope. It is cancelled by clearDependencies if it is
     * still running.
     */
    public fun prepareUserCache() {
        val userCacheService = AppModule.registry.get(typeOf<UserCacheService>()) as UserCacheService
        val params = CoroutineScopeHolder(scope)
        params.scope.launch { userCacheService.prepare() }
    }

    /**
     * Called by init only after every register step, because SupportChatConfigHolder must be
     * resolvable from the registry by then. The config is applied asynchronously, so init returns
     * before it finishes.
     */
    private fun applyDefaultSupportConfig() {
        val configHolder = AppModule.registry.get(typeOf<SupportChatConfigHolder>()) as SupportChatConfigHolder
        val params = CoroutineScopeHolder(scope)
        params.scope.launch { configHolder.applyDefaultConfig() }
    }

    /**
     * Registers the module's values that AppModule.registerModule leaves out but the SDK's
     * classes look up by type.
     */
    private fun registerModuleValues(module: ChatServiceModule) {
        val registry = AppModule.registry
        // Each entry registers a lambda, so the module's provider value is read only when the
        // registry invokes the lambda, not during this method.
        registry.register(typeOf<EventChannelHolder>()) { module.configProvider.value }
        registry.register(typeOf<ChatDatabase>()) { module.databaseProvider.value }
        registry.register(typeOf<ChatEventSource>()) { module.debugSourceProvider.value }
        registry.register(typeOf<AppealNetworkSource>()) { module.presenterProvider.value }
        registry.register(typeOf<StreamCopier>()) { module.clientProvider.value }
        registry.register(typeOf<AppealApi>()) { module.eventProvider.value }
        registry.register(typeOf<SupportConfigApi>()) { module.configApiProvider.value }
        registry.register(typeOf<AppealDataSource>()) { module.chatRepositoryProvider.value }
        registry.register(typeOf<ValueProvider>()) { module.supportConfigSource.value }
        registry.register(typeOf<AppealsController>()) { module.versionProvider.value }
        registry.register(typeOf<ChatSettingsSource>()) { module.viewModelProvider.value }
        registry.register(typeOf<ChatFileDownloader>()) { module.sessionProvider.value }
        registry.register(typeOf<UserLogSource>()) { module.logDataProvider.value }
        registry.register(typeOf<VersionProvider>()) { module.metricaProvider.value }
        registry.register(typeOf<PermissionChecker>()) { module.dataSourceProvider.value }
        registry.register(typeOf<ChatConfigProvider>()) { module.authProvider.value }
        registry.register(typeOf<ChatRemoteRepository>()) { module.commandProvider.value }
        registry.register(typeOf<ChatNetworkWrapper>()) { module.cacheProvider.value }
        registry.register(typeOf<FlowSourceWrapper>()) { module.sendProvider.value }
        registry.register(typeOf<FlowSourceController>()) { module.uploadProvider.value }
        registry.register(typeOf<AppealDaoDelegate>()) { module.appealDaoDelegate.value }
        registry.register(typeOf<ClientTextMessageDaoDelegate>()) { module.clientTextMessageDaoDelegate.value }
        registry.register(typeOf<ClientFileMessageDaoDelegate>()) { module.clientFileMessageDaoDelegate.value }
        registry.register(typeOf<UnsupportedDaoDelegate>()) { module.unsupportedDaoDelegate.value }
        registry.register(typeOf<CommonMessageDaoDelegate>()) { module.commonMessageDaoDelegate.value }
        registry.register(typeOf<MessageRepository>()) { module.messageRepository.value }
        registry.register(typeOf<BotTextRepository>()) { module.botTextRepository.value }
        registry.register(typeOf<ChatEventSource2>()) { module.chatEventSource2.value }
        registry.register(typeOf<DraftStore>()) { module.draftStore.value }
        registry.register(typeOf<FileRepository>()) { module.fileRepository.value }
        registry.register(typeOf<Analytics>()) { module.analytics.value }
        registry.register(typeOf<DataMapper>()) { module.dataMapper.value }
        registry.register(typeOf<CellMapper>()) { module.cellMapper.value }
        registry.register(typeOf<AttachmentUploader>()) { module.attachmentUploader.value }
        registry.register(typeOf<ChatSettings2>()) { module.chatSettings2.value }
        registry.register(typeOf<MessageMapper>()) { module.messageMapper.value }
        // DateFormatter is not registered in this method, so it must be in the registry by the
        // time this lambda runs. The same requirement holds for MockAppealDataSource,
        // DateTimeHelperHolder and PayloadMapper.
        registry.register(typeOf<AppealDtoMapper>()) { AppealDtoMapper(registry.get(typeOf<DateFormatter>()) as DateFormatter) }
        registry.register(typeOf<MockAppealDataSource>()) { MockAppealDataSource(registry.get(typeOf<DateFormatter>()) as DateFormatter) }
        registry.register(typeOf<DateTimeHelperHolder>()) { DateTimeHelperHolder(registry.get(typeOf<DateFormatter>()) as DateFormatter) }
        // Entries from here through LinkifyDelegate construct a new object each time their lambda
        // is invoked.
        registry.register(typeOf<SupportConfigMapper>()) { SupportConfigMapper() }
        registry.register(typeOf<PayloadMapper>()) { PayloadMapper(registry.get(typeOf<DateFormatter>()) as DateFormatter) }
        registry.register(typeOf<ChatStateHolder>()) { ChatStateHolder() }
        // Depends on the VersionProvider entry registered earlier in this method.
        registry.register(typeOf<ChatHeaderProvider>()) { ChatHeaderProvider(registry.get(typeOf<VersionProvider>()) as VersionProvider) }
        registry.register(typeOf<ChatUserInfoProvider>()) { ChatUserInfoProvider() }
        registry.register(typeOf<LinkifyDelegate>()) { LinkifyDelegate() }
        // Created once, outside the lambda, so every invocation of the ImageLoader lambda returns
        // this same instance.
        val imageLoader = ImageLoader()
        registry.register(typeOf<ImageLoader>()) { imageLoader }
    }

    /**
     * Called from init only when a ChatAvailableListener was supplied. The check runs
     * asynchronously on the shared scope.
     */
    private fun checkChatAvailable() {
        val availabilityChecker = AppModule.registry.get(typeOf<ChatAvailabilityChecker>()) as ChatAvailabilityChecker
        val params = CoroutineScopeHolder(scope)
        params.scope.launch { availabilityChecker.checkAvailability() }
    }

    /**
     * Настройка инициализации SDK
     *
     * @property userId Идентификатор пользователя.
     */
    public class Setup(
        private val context: Context,
        private val userId: UserId,
        private val idTokenProvider: ChatIdTokenProvider,
        private val productId: String,
    ) {
        /**
         * Fields without a default stay null until their setter is called, and are passed to
         * ChatConfig as null.
         */
        private var chatDebugSettings: ChatDebugSettings? = null
        private var chatCustomizer: ChatCustomizer? = null
        private var metricaEventHandler: SupportMetricaEventHandler? = null
        private var deeplinkHandler: DeeplinkHandler? = null
        private var permissionHandler: PermissionHandler? = null
        private var reloginHandler: ChatReloginHandler? = null
        /**
         * Слушатель доступности чата.
         */
        private var chatAvailableListener: ChatAvailableListener? = null
        /**
         * Stores the adapter built in logger(), not the ChatLogger the host passed in.
         */
        private var logger: ChatLoggerAdapter? = null
        /**
         * Поставщик данных для логирования.
         */
        private var userLogDatasource: UserLogDataSource? = null
        /**
         * Версия приложения.
         */
        private var appVersion: AppVersion? = null
        private var chatUrl: ChatUrl? = null
        /**
         * Unlike most settings, this field has a non-null default, and faqUrl() accepts only
         * non-null values, so ChatConfig always receives a FaqUrl.
         */
        private var faqUrl: FaqUrl = FaqUrl("https://support.example")
        private var slaveId: SlaveId? = null
        private var userNickname: UserNickname? = null
        private var userMessage: UserMessage? = null
        private var userEventMessage: UserEventMessage? = null
        private var referrer: Referrer? = null
        private var eventId: EventId? = null
        private var experimentId: ExperimentId? = null
        private var initialScreenItem: InitialScreenItem? = null
        private var supportConfig: HostSupportConfig? = null
        /**
         * Default list of one Common number. supportPhoneNumbers() replaces the whole list instead
         * of appending to it.
         */
        private var supportPhoneNumbers: List<PhoneNumberItem> = listOf(
            PhoneNumberItem(
                PhoneNumber("8 800 555-01-00"),
                StringDescriptor("Для городских и мобильных других сотовых операторов"),
                PhoneNumberItem.Type.Common
            )
        )
        /**
         * Дает возможность настраивать url для загрузки в веб вью страницы faq
         */
        private var faqUrlProvider: FaqUrlProvider? = null
        /**
         * The only setter, enableAllProductsStyleAppeals, sets this to a provider built with true.
         * Without that call it stays null.
         */
        private var appealsStyleConfigProvider: AppealsStyleConfigProvider? = null
        private var trustedCertificates: TrustedCertificates? = null

        /**
         * Установлает логгер, который будет использоваться в чате, не трогайте, если не понимаете
         *
         * @param value логгер
         * @return Setup
         */
        public fun logger(value: ChatLogger): SupportSdk.Setup {
            // The adapter is created at call time. Calling logger again replaces the previous
            // adapter.
            logger = ChatLoggerAdapter(value)
            return this
        }

        /**
         * Установлает slaveId, cм. [SlaveId]
         *
         * @param value
         * @return Setup
         */
        public fun slaveId(value: SlaveId): SupportSdk.Setup {
            // Like every setter in Setup, this overwrites any earlier value and returns this for
            // chaining. Nothing takes effect until init.
            slaveId = value
            return this
        }

        /**
         * Установлает userNickname, cм. [UserNickname]
         *
         * @param value Псевдоним пользователя
         * @return Setup
         */
        public fun userNickname(value: UserNickname): SupportSdk.Setup {
            userNickname = value
            return this
        }

        /**
         * Set the user message, см. [UserMessage]
         *
         * @param value сообщение от пользователя в чате
         * @return Setup
         */
        @Deprecated("Используйте функцию SupportSdk.userEventMessage()")
        public fun userMessage(value: UserMessage): SupportSdk.Setup {
            // Despite the deprecation, the value is still stored and passed to ChatConfig as
            // userMessage, alongside userEventMessage.
            userMessage = value
            return this
        }

        /**
         * Set the user event message, см. [UserEventMessage]
         *
         * @param value сообщение от пользователя в чате
         * @return Setup
         */
        public fun userEventMessage(value: UserEventMessage): SupportSdk.Setup {
            // In init this value, even when null, is wrapped in a UserEventHolder before being
            // placed in ChatConfig.
            userEventMessage = value
            return this
        }

        /**
         * Set the referrer, см. [Referrer]
         *
         * @param value реферер
         * @return Setup
         */
        public fun referrer(value: Referrer): SupportSdk.Setup {
            referrer = value
            return this
        }

        /**
         * Set the eventId, см. [EventId]
         *
         * @param value идентификатор кампании
         * @return Setup
         */
        public fun eventId(value: EventId): SupportSdk.Setup {
            eventId = value
            return this
        }

        /**
         * Set the experimentId, см. [ExperimentId]
         *
         * @param value идентификатор того, в каком эксперименте клиент учавствует
         * @return Setup
         */
        public fun experimentId(value: ExperimentId): SupportSdk.Setup {
            experimentId = value
            return this
        }

        /**
         * См. [FaqUrl]
         *
         * @param value
         * @return Setup
         */
        public fun faqUrl(value: FaqUrl): SupportSdk.Setup {
            faqUrl = value
            return this
        }

        /**
         * При инициализации чат откроет чат
         */
        public fun launchChat(): SupportSdk.Setup {
            // launchChat, launchAppeals, launchCalls and launchFaq all write the same field, so
            // the last call wins. If none is called, the field stays null.
            initialScreenItem = InitialScreenItem.Chat
            return this
        }

        /**
         * При инициализации чат откроет выбранное обращение в списке обращений
         */
        public fun launchAppeals(appealId: String?): SupportSdk.Setup {
            // A null appealId is accepted and stored in InitialScreenItem.Appeals as is.
            initialScreenItem = InitialScreenItem.Appeals(appealId)
            return this
        }

        /**
         * При инициализации чат откроет поддержку по телефону
         */
        public fun launchCalls(phones: List<PhoneNumberItem>): SupportSdk.Setup {
            // These phones live only in the initial screen item and are separate from
            // supportPhoneNumbers. Both reach ChatConfig independently.
            initialScreenItem = InitialScreenItem.Calls(phones)
            return this
        }

        /**
         * При инициализации чат откроет FAQ
         */
        public fun launchFaq(): SupportSdk.Setup {
            initialScreenItem = InitialScreenItem.Faq
            return this
        }

        @Deprecated(message = "не использовать на проде, только для тестов")
        public fun supportConfig(value: HostSupportConfig): SupportSdk.Setup {
            // Stored and passed to ChatConfig as supportConfig like any other setting. The
            // deprecation does not block it.
            supportConfig = value
            return this
        }

        public fun supportPhoneNumbers(value: List<PhoneNumberItem>): SupportSdk.Setup {
            // An empty list is accepted and replaces the default number.
            supportPhoneNumbers = value
            return this
        }

        /**
         * Устанавливает переопределенный по ссылке FAQ
         *
         * @return Setup
         */
        @Deprecated(
            "Используйте функцию SupportSdk.faqUrl()", level = DeprecationLevel.WARNING
        )
        public fun faqUrlProvider(value: FaqUrlProvider): SupportSdk.Setup {
            // Still stored and passed to ChatConfig as faqUrlProvider, independently of faqUrl.
            faqUrlProvider = value
            return this
        }

        public fun enableAllProductsStyleAppeals(): SupportSdk.Setup {
            appealsStyleConfigProvider = AppealsStyleConfigProvider(true)
            return this
        }

        /**
         * Устанавливает доверенные сертификаты
         *
         * @param value - сертификаты
         * @return this
         */
        public fun trustedCertificates(value: TrustedCertificates): SupportSdk.Setup {
            trustedCertificates = value
            return this
        }

        /**
         * Устанавливает appVersion
         *
         * @param value Версия приложения
         * @return this
         */
        public fun appVersion(value: AppVersion): SupportSdk.Setup {
            appVersion = value
            return this
        }

        /**
         * Настройка chatUrl
         *
         * @param value [chatUrl]
         * @return this
         */
        public fun chatUrl(value: ChatUrl): SupportSdk.Setup {
            chatUrl = value
            return this
        }

        /**
         * Наблюдает за доступностью чата
         *
         * @param listener Слушатель доступности чата
         * @return this
         */
        public fun chatAvailableListener(listener: ChatAvailableListener): SupportSdk.Setup {
            chatAvailableListener = listener
            return this
        }

        /**
         * Установка customizer
         */
        public fun chatCustomizer(value: ChatCustomizer): SupportSdk.Setup {
            chatCustomizer = value
            return this
        }

        /**
         * Установка поставщика данных для логирования
         */
        public fun userLogDatasource(value: UserLogDataSource): SupportSdk.Setup {
            userLogDatasource = value
            return this
        }

        public fun metricaEventHandler(value: SupportMetricaEventHandler): SupportSdk.Setup {
            metricaEventHandler = value
            return this
        }

        /**
         * Установка обработчик входящих в чат диплинков и методов
         */
        public fun deeplinkHandler(value: DeeplinkHandler): SupportSdk.Setup {
            deeplinkHandler = value
            return this
        }

        /**
         * Установка обработчик запросов у пользователь разрешений на использование функций устройства
         */
        public fun permissionHandler(value: PermissionHandler): SupportSdk.Setup {
            permissionHandler = value
            return this
        }

        public fun chatDebugSettings(value: ChatDebugSettings): SupportSdk.Setup {
            chatDebugSettings = value
            return this
        }

        /**
         * Установка [ChatReloginHandler]
         */
        public fun reloginHandler(value: ChatReloginHandler): SupportSdk.Setup {
            reloginHandler = value
            return this
        }

        /**
         * Инициализация SDK: пересоздает зависимости по текущим настройкам
         */
        public fun init() {
            // Only the application context is kept, and only through a WeakReference in
            // ChatConfig, so the context passed to Setup is not stored in the config.
            val applicationContext = context.applicationContext
            val product = ProductId(productId)
            // Drops objects registered by any earlier init. Unlike clearDependencies, this does
            // not cancel jobs still running on the shared scope.
            AppModule.registry.instances.clear()
            // Snapshot of the builder's fields at this moment. Setter calls after init do not
            // change this config unless init is called again.
            val config = ChatConfig(
                appContext = WeakReference(applicationContext),
                userId = userId,
                idTokenProvider = idTokenProvider,
                productId = product,
                chatDebugSettings = chatDebugSettings,
                chatCustomizer = chatCustomizer,
                metricaEventHandler = metricaEventHandler,
                deeplinkHandler = deeplinkHandler,
                permissionHandler = permissionHandler,
                reloginHandler = reloginHandler,
                chatAvailableListener = chatAvailableListener,
                logger = logger,
                userLogCollector = userLogDatasource,
                appVersion = appVersion,
                chatUrl = chatUrl,
                faqUrl = faqUrl,
                slaveId = slaveId,
                userNickname = userNickname,
                userMessage = userMessage,
                userEventMessage = UserEventHolder(userEventMessage),
                referrer = referrer,
                eventId = eventId,
                experimentId = experimentId,
                initialScreenItem = initialScreenItem,
                supportConfig = supportConfig,
                supportPhoneNumbers = supportPhoneNumbers,
                faqUrlProvider = faqUrlProvider,
                appealsStyleConfigProvider = appealsStyleConfigProvider,
                trustedCertificates = trustedCertificates
            )
            // A fresh module on every init, so providers from an earlier init are not reused.
            val serviceModule = ChatServiceModule()
            // The config is registered before any module or group, so later registrations and
            // lookups can resolve ChatConfig.
            AppModule.registerParams(config)
            AppModule.registerModule(serviceModule)
            // Runs right after registerModule and adds the module entries that registerModule does
            // not register.
            SupportSdk.registerModuleValues(serviceModule)
            AppModule.registerViewModelFactories()
            AppModule.registerUtils()
            AppModule.registerNetwork()
            AppModule.registerRepositories()
            AppModule.registerMappers()
            AppModule.registerApis()
            // Set after every register step and before the async jobs are launched, so a new
            // InstanceId marks a fully registered init.
            SupportSdk.instanceId = InstanceId()
            SupportSdk.applyDefaultSupportConfig()
            // Availability is checked only when a listener exists to receive the result.
            if (chatAvailableListener != null) {
                SupportSdk.checkChatAvailable()
            }
        }
    }

    /**
     * Has no fields and no equals override, so two instances compare equal only when they are the
     * same object.
     */
    public class InstanceId
}
