/*
 * Wires the application's objects together: a builder takes an Android Context, creates one
 * instance of every module, and yields a root component whose providers build shared objects such
 * as repositories, HTTP clients and API clients on first request and then reuse them. All thirty
 * cached providers route through one switching provider keyed by an integer id, while interactors,
 * agents and view models come from private methods that build a new object on each call. Resident
 * and worker types form two parallel chains. Child components for services, widgets and presenters
 * fill fields of objects handed to them from the root's providers.
 */
package com.ub.smartresident.di.components;

import android.content.Context;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.ub.smartresident.backend.api.AuthApiGateway;
import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorGateway;
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal;
import com.ub.smartresident.di.modules.AppModule;
import com.ub.smartresident.di.modules.AppModule_ProvideDefaultErrorParserFactory;
import com.ub.smartresident.di.modules.AppModule_ProvideGsonFactory;
import com.ub.smartresident.di.modules.AuthModule;
import com.ub.smartresident.di.modules.AuthModule_AuthApiGatewayFactory;
import com.ub.smartresident.di.modules.AuthModule_AuthenticatorFactory;
import com.ub.smartresident.di.modules.AuthModule_GatewayApiAuthenticatorFactory;
import com.ub.smartresident.di.modules.AuthModule_OriginalApiAuthenticatorFactory;
import com.ub.smartresident.di.modules.AuthModule_ProvideWorkerAuthApiFactory;
import com.ub.smartresident.di.modules.AuthModule_ProvideAuthApiFactory;
import com.ub.smartresident.di.modules.AuthModule_ProvideWorkerAuthOkHttpClientFactory;
import com.ub.smartresident.di.modules.AuthModule_ProvideAuthOkHttpClientFactory;
import com.ub.smartresident.di.modules.AuthModule_ProvideRefreshTokenOriginalFactory;
import com.ub.smartresident.di.modules.AuthModule_RefreshTokenGatewayFactory;
import com.ub.smartresident.di.modules.DaggerPreferencesModule;
import com.ub.smartresident.di.modules.DaggerPreferencesModule_ProvidePreferencesFactory;
import com.ub.smartresident.di.modules.DaggerWidgetModule;
import com.ub.smartresident.di.modules.DaggerWidgetModule_ProvideWidgetManagerFactory;
import com.ub.smartresident.di.modules.DispatchersModule;
import com.ub.smartresident.di.modules.DispatchersModule_DispatchersFactory;
import com.ub.smartresident.di.modules.MtsModule;
import com.ub.smartresident.di.modules.MtsModule_ProvideTnps2Factory;
import com.ub.smartresident.di.modules.NavigationModule;
import com.ub.smartresident.di.modules.NavigationModule_ProvideWorkerNavigationRouterFactory;
import com.ub.smartresident.di.modules.NavigationModule_ProvideNavigationRouterFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_CloudMessagingObserverFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_DispatcherFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_ProvideWorkerAuthDataRepositoryFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_ProvideDaggerIntercomRepositoryFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_ProvideWorkerLocalDataRepositoryFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_ProvideLocalDataRepositoryFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_ProvideWorkerRemoteDataRepositoryFactory;
import com.ub.smartresident.di.modules.RepositoryModuleDagger_ProvideRemoteDataRepositoryFactory;
import com.ub.smartresident.di.modules.RestModule;
import com.ub.smartresident.di.modules.RestModule_ProvideDaggerIntercomRestApiFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideWorkerFileRestApiFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideFileRestApiFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideWorkerFileRestOkHttpClientFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideFileRestOkHttpClientFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideWorkerRestApiFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideRestApiFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideWorkerRestOkHttpClientFactory;
import com.ub.smartresident.di.modules.RestModule_ProvideRestOkHttpClientFactory;
import com.ub.smartresident.di.modules.auth.InteractorModule;
import com.ub.smartresident.di.modules.auth.InteractorModule_RequestBtPermissionFactory;
import com.ub.smartresident.di.modules.auth.InteractorModule_RequestMicPermissionFactory;
import com.ub.smartresident.interactor.auth.BootstrapPostAuthSessionImpl;
import com.ub.smartresident.interactor.auth.GetLoginTypeImpl;
import com.ub.smartresident.interactor.auth.LogoutImpl;
import com.ub.smartresident.interactor.auth.RefreshTokenGateway;
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal;
import com.ub.smartresident.interactor.permissions.RequestResidentPermissionsImpl;
import com.ub.smartresident.interactor.session.BootstrapAuthenticatedSessionImpl;
import com.ub.smartresident.interactor.version.GetLocalAppVersionImpl;
import com.ub.smartresident.interactor.version.GetRemoteAppVersionImpl;
import com.ub.smartresident.interactor.version.IsAppUpdateRequiredImpl;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.chains.about.AboutPresenter;
import com.ub.smartresident.ui.chains.about.AboutPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchivePresenter;
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchivePresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billDashboard.BillDashboardPresenter;
import com.ub.smartresident.ui.chains.bill.billDashboard.BillDashboardPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalPresenter;
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoPresenter;
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billList.BillListPresenter;
import com.ub.smartresident.ui.chains.bill.billList.BillListPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalPresenter;
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billPay.BillPayPresenter;
import com.ub.smartresident.ui.chains.bill.billPay.BillPayPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalPresenter;
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiPresenter;
import com.ub.smartresident.ui.chains.chat.ChatPresenter;
import com.ub.smartresident.ui.chains.emergencyServices.EmergencyServicesPresenter;
import com.ub.smartresident.ui.chains.flats.info.FlatInfoPresenter;
import com.ub.smartresident.ui.chains.flats.info.FlatInfoPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.flats.list.FlatsListPresenter;
import com.ub.smartresident.ui.chains.flats.list.FlatsListPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoPresenter;
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.news.newsList.NewsListPresenter;
import com.ub.smartresident.ui.chains.profile.ProfilePresenter;
import com.ub.smartresident.ui.chains.profile.ProfileViewModel;
import com.ub.smartresident.ui.chains.search.address.SearchAddressPresenter;
import com.ub.smartresident.ui.chains.search.flat.SearchFlatPresenter;
import com.ub.smartresident.ui.main.root.RootContainerPresenter;
import com.ub.smartresident.ui.main.root.RootContainerPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.company.CompanyPresenter;
import com.ub.smartresident.ui.chains.company.CompanyPresenter_MembersInjector;
import com.ub.smartresident.ui.chains.notifications.NotificationsPresenter;
import com.ub.smartresident.ui.chains.notifications.NotificationsPresenter_MembersInjector;
import com.ub.smartresident.ui.main.vote.VotePresenter;
import com.ub.smartresident.ui.main.vote.VotePresenter_MembersInjector;
import com.ub.smartresident.ui.start.login.AuthRootViewModel;
import com.ub.smartresident.ui.start.login.intro.LoginIntroViewModel;
import com.ub.smartresident.ui.start.splash.SplashPresenter;
import com.ub.smartresident.ui.start.splash.SplashPresenter_MembersInjector;
import com.ub.smartresident.ui.start.verifycode.VerifyCodePresenter;
import com.ub.smartresident.ui.start.verifycode.VerifyCodePresenter_MembersInjector;
import com.ub.smartresident.utils.Metrica;
import com.ub.smartresident.utils.MyWearableListenerService;
import com.ub.smartresident.utils.MyWearableListenerService_MembersInjector;
import com.ub.smartresident.utils.notifications.CloudMessagingAgent;
import com.ub.smartresident.utils.notifications.CloudMessagingNotificationService;
import com.ub.smartresident.utils.notifications.CloudMessagingNotificationService_MembersInjector;
import com.ub.smartresident.utils.notifications.CompositeCloudMessagingAgent;
import com.ub.smartresident.utils.notifications.HmsCloudMessagingNotificationService;
import com.ub.smartresident.utils.notifications.HmsCloudMessagingNotificationService_MembersInjector;
import com.ub.smartresident.utils.notifications.IntercomCloudMessagingAgent;
import com.ub.smartresident.utils.notifications.ResidentCloudMessagingAgent;
import com.ub.smartresident.utils.notifications.SubscribeToPushNotifications;
import com.ub.smartresident.utils.notifications.SubscribeToPushNotificationsImpl;
import com.ub.smartresident.utils.preferences.Preferences;
import com.ub.smartresident.widget.utils.WidgetLayoutRenderer;
import com.ub.smartresident.widget.utils.WidgetLayoutRenderer_MembersInjector;
import com.ub.smartresident.widget.utils.manager.WidgetManager;
import com.ub.smartresidentworker.backend.api.AuthApi;
import com.ub.smartresidentworker.backend.api.FileRestApi;
import com.ub.smartresidentworker.backend.api.RestApi;
import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;
import com.ub.smartresidentworker.router.NavigationRouter;
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter;
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter;
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter;
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter;
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.start.login.LoginPresenter;
import com.ub.smartresidentworker.ui.start.login.LoginPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;
import ru.dortavo.mtsquestionnaire.api.TnpsSdk;

/**
 * The unchecked casts in the switching provider and the raw types are silenced for the whole class
 * rather than at each cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFullComponent {
  // The class is never instantiated; the graph is reached through the static builder() alone.
  private DaggerFullComponent() {
  }

  // Each call returns a fresh builder, and each build() makes a separate graph with its own module
  // instances, so two built components never share cached objects such as the repositories or HTTP
  // clients.
  public static FullComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FullComponent.Builder {
    /**
     * Stays null until context(...) is called; build() refuses to run while it is still null, so
     * this is the one required input of the graph.
     */
    private Context context;

    @Override
    public Builder context(Context context) {
      // Fails at once on a null Context instead of letting the null reach the providers that use
      // it, such as the local repositories, preferences, widget manager and routers.
      this.context = Preconditions.checkNotNull(context);
      // Returning the builder itself lets callers chain context(...) and build() in one
      // expression.
      return this;
    }

    @Override
    public FullComponent build() {
      // Throws an IllegalStateException when context(...) was never called, so a component can
      // never exist without a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every module is created with its no-argument constructor, so any state a module keeps
      // belongs to this one component; the argument order must match the FullComponentImpl
      // constructor, which takes AuthModule first and the Context last.
      return new FullComponentImpl(new AuthModule(), new RestModule(), new InteractorModule(), new RepositoryModuleDagger(), new NavigationModule(), new AppModule(), new MtsModule(), new DaggerPreferencesModule(), new DaggerWidgetModule(), new DispatchersModule(), context);
    }
  }

  // Root of the graph: holds the modules, the Context and one cached provider per shared type, and
  // exposes private factory methods whose results are rebuilt on every call. Child components keep
  // a reference to this object and read its fields directly.
  private static final class FullComponentImpl implements FullComponent {
    private final RestModule restModule;

    private final AuthModule authModule;

    private final RepositoryModuleDagger repositoryModuleDagger;

    private final DispatchersModule dispatchersModule;

    private final InteractorModule interactorModule;

    private final AppModule appModule;

    private final MtsModule mtsModule;

    private final DaggerPreferencesModule daggerPreferencesModule;

    private final DaggerWidgetModule daggerWidgetModule;

    private final NavigationModule navigationModule;

    /**
     * Read by the recipes for ids 0, 13, 14, 15, 19, 20 and 29 and returned unchanged by
     * getContext().
     */
    private final Context context;

    /**
     * Set by a field initializer, which runs before the constructor body, so it is non-null when
     * initialize passes it to every SwitchingProvider and when child components receive it.
     */
    private final FullComponentImpl fullComponentImpl = this;

    /**
     * Resident types are written fully qualified because the imported simple names
     * LocalDataRepository, RemoteDataRepository, AuthDataRepository, RestApi, AuthApi, FileRestApi
     * and NavigationRouter refer to the worker package; the worker provider fields below use those
     * simple names.
     */
    private Provider<com.ub.smartresident.repositories.LocalDataRepository> provideLocalDataRepositoryProvider;

    /**
     * Id 6: the client behind both AuthApiGateway and the resident AuthApi. Its recipe takes the
     * local repository only, with no authenticator.
     */
    private Provider<OkHttpClient> provideAuthOkHttpClientProvider;

    private Provider<AuthApiGateway> authApiGatewayProvider;

    private Provider<RefreshTokenGateway> refreshTokenGatewayProvider;

    private Provider<com.ub.smartresident.backend.api.AuthApi> provideAuthApiProvider;

    private Provider<RefreshTokenOriginal> provideRefreshTokenOriginalProvider;

    /**
     * Id 3: the authenticated client returned by authorizedOkHttpClient() and shared by RestApi
     * and IntercomRestApi, so all three see one instance.
     */
    private Provider<OkHttpClient> provideRestOkHttpClientProvider;

    private Provider<com.ub.smartresident.backend.api.RestApi> provideRestApiProvider;

    /**
     * Id 10: a second authenticated client, used for FileRestApi only, with its own Authenticator
     * object.
     */
    private Provider<OkHttpClient> provideFileRestOkHttpClientProvider;

    private Provider<com.ub.smartresident.backend.api.FileRestApi> provideFileRestApiProvider;

    private Provider<IntercomRestApi> provideDaggerIntercomRestApiProvider;

    private Provider<com.ub.smartresident.repositories.RemoteDataRepository> provideRemoteDataRepositoryProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<WidgetManager> provideWidgetManagerProvider;

    private Provider<IntercomRepository> provideDaggerIntercomRepositoryProvider;

    private Provider<com.ub.smartresident.router.NavigationRouter> provideNavigationRouterProvider;

    private Provider<DefaultErrorParser> provideDefaultErrorParserProvider;

    /**
     * Id 17: built with a plain constructor, yet still one instance per component because it is
     * wrapped in DoubleCheck like the rest.
     */
    private Provider<Metrica> metricaProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<TnpsSdk> provideTnps2Provider;

    /**
     * Start of the worker chain (ids 20 to 29); its recipes depend only on other worker providers,
     * the modules and the Context.
     */
    private Provider<LocalDataRepository> provideWorkerLocalDataRepositoryProvider;

    private Provider<OkHttpClient> provideWorkerAuthOkHttpClientProvider;

    private Provider<AuthApi> provideWorkerAuthApiProvider;

    private Provider<AuthDataRepository> provideWorkerAuthDataRepositoryProvider;

    private Provider<OkHttpClient> provideWorkerRestOkHttpClientProvider;

    private Provider<RestApi> provideWorkerRestApiProvider;

    private Provider<OkHttpClient> provideWorkerFileRestOkHttpClientProvider;

    private Provider<FileRestApi> provideWorkerFileRestApiProvider;

    private Provider<RemoteDataRepository> provideWorkerRemoteDataRepositoryProvider;

    private Provider<NavigationRouter> provideWorkerNavigationRouterProvider;

    /**
     * Stores the modules and the Context, then creates the providers; creating them calls no
     * get(), so nothing is built during construction and every object appears lazily on first
     * request.
     */
    FullComponentImpl(AuthModule authModuleParam, RestModule restModuleParam,
        InteractorModule interactorModuleParam,
        RepositoryModuleDagger repositoryModuleDaggerParam, NavigationModule navigationModuleParam,
        AppModule appModuleParam, MtsModule mtsModuleParam,
        DaggerPreferencesModule daggerPreferencesModuleParam,
        DaggerWidgetModule daggerWidgetModuleParam, DispatchersModule dispatchersModuleParam,
        Context contextParam) {
      this.repositoryModuleDagger = repositoryModuleDaggerParam;
      this.context = contextParam;
      this.restModule = restModuleParam;
      this.authModule = authModuleParam;
      this.daggerPreferencesModule = daggerPreferencesModuleParam;
      this.daggerWidgetModule = daggerWidgetModuleParam;
      this.interactorModule = interactorModuleParam;
      this.dispatchersModule = dispatchersModuleParam;
      this.navigationModule = navigationModuleParam;
      this.appModule = appModuleParam;
      this.mtsModule = mtsModuleParam;
      // Both halves must finish before any provider is used: initialize2 assigns the worker rest
      // API, file and remote providers that the worker chain reaches, so a get() between these two
      // calls could read a null field.
      initialize(authModuleParam, restModuleParam, interactorModuleParam, repositoryModuleDaggerParam, navigationModuleParam, appModuleParam, mtsModuleParam, daggerPreferencesModuleParam, daggerWidgetModuleParam, dispatchersModuleParam, contextParam);
      initialize2(authModuleParam, restModuleParam, interactorModuleParam, repositoryModuleDaggerParam, navigationModuleParam, appModuleParam, mtsModuleParam, daggerPreferencesModuleParam, daggerWidgetModuleParam, dispatchersModuleParam, contextParam);

    }

    /**
     * Builds a new authenticator variant per call from the cached RefreshTokenGateway and local
     * repository.
     */
    private RestApiAuthenticatorGateway restApiAuthenticatorGateway() {
      return AuthModule_GatewayApiAuthenticatorFactory.gatewayApiAuthenticator(authModule, refreshTokenGatewayProvider.get(), provideLocalDataRepositoryProvider.get());
    }

    /**
     * Builds a new authenticator variant per call around the cached RefreshTokenOriginal.
     */
    private RestApiAuthenticatorOriginal restApiAuthenticatorOriginal() {
      return AuthModule_OriginalApiAuthenticatorFactory.originalApiAuthenticator(authModule, provideRefreshTokenOriginalProvider.get());
    }

    /**
     * Returns a new OkHttp Authenticator on each call, combining the local repository with both
     * variants above. Ids 3 and 10 each call this, so the rest and file clients get separate
     * Authenticator objects that share the cached refresh objects. The refresh chain ends in the
     * client of id 6, which takes the local repository alone, so creating an authenticator never
     * requests the client it is attached to.
     */
    private Authenticator authenticator() {
      return AuthModule_AuthenticatorFactory.authenticator(authModule, provideLocalDataRepositoryProvider.get(), restApiAuthenticatorGateway(), restApiAuthenticatorOriginal());
    }

    /**
     * New agent per call over the cached resident remote and local repositories.
     */
    private ResidentCloudMessagingAgent residentCloudMessagingAgent() {
      return new ResidentCloudMessagingAgent(provideRemoteDataRepositoryProvider.get(), provideLocalDataRepositoryProvider.get());
    }

    /**
     * New agent per call over the cached intercom and local repositories; the first call builds
     * the intercom repository and with it preferences, the intercom API and the widget manager.
     */
    private IntercomCloudMessagingAgent intercomCloudMessagingAgent() {
      return new IntercomCloudMessagingAgent(provideDaggerIntercomRepositoryProvider.get(), provideLocalDataRepositoryProvider.get());
    }

    /**
     * The module combines the two freshly built agents into one set; two new agents are created on
     * every call.
     */
    private Set<CloudMessagingAgent> cloudMessagingObserver() {
      return RepositoryModuleDagger_CloudMessagingObserverFactory.cloudMessagingObserver(repositoryModuleDagger, residentCloudMessagingAgent(), intercomCloudMessagingAgent());
    }

    /**
     * Turns the module's set into an immutable set with the same agents, so consumers cannot add
     * or remove agents.
     */
    private Set<CloudMessagingAgent> cloudMessagingSetOfCloudMessagingAgent() {
      return ImmutableSet.<CloudMessagingAgent>copyOf(cloudMessagingObserver());
    }

    /**
     * New composite per call, holding the immutable agent set and the dispatcher supplied by the
     * repository module.
     */
    private CompositeCloudMessagingAgent compositeCloudMessagingAgent() {
      return new CompositeCloudMessagingAgent(cloudMessagingSetOfCloudMessagingAgent(), RepositoryModuleDagger_DispatcherFactory.dispatcher(repositoryModuleDagger));
    }

    /**
     * Builds a new push subscription object each time, with its own composite and agents, while
     * the local repository inside is the shared one. Callers include
     * getSubscribeToPushNotifications(), both cloud messaging service injectors,
     * VerifyCodePresenter and bootstrapAuthenticatedSessionImpl().
     */
    private SubscribeToPushNotificationsImpl subscribeToPushNotificationsImpl() {
      return new SubscribeToPushNotificationsImpl(provideLocalDataRepositoryProvider.get(), compositeCloudMessagingAgent(), context);
    }

    /**
     * Each call builds a new session bootstrapper over three cached repositories, a new push
     * subscription and the cached RefreshTokenGateway; SplashPresenter and the post-auth bootstrap
     * each receive their own.
     */
    private BootstrapAuthenticatedSessionImpl bootstrapAuthenticatedSessionImpl() {
      return new BootstrapAuthenticatedSessionImpl(provideRemoteDataRepositoryProvider.get(), provideLocalDataRepositoryProvider.get(), provideDaggerIntercomRepositoryProvider.get(), subscribeToPushNotificationsImpl(), refreshTokenGatewayProvider.get());
    }

    /**
     * New per call; the microphone and Bluetooth permission objects are also requested from the
     * interactor module on every call.
     */
    private RequestResidentPermissionsImpl requestResidentPermissionsImpl() {
      return new RequestResidentPermissionsImpl(provideRemoteDataRepositoryProvider.get(), InteractorModule_RequestMicPermissionFactory.requestMicPermission(interactorModule), InteractorModule_RequestBtPermissionFactory.requestBtPermission(interactorModule));
    }

    /**
     * Nests a new authenticated-session bootstrap and a new permission requester, adding the
     * dispatchers from DispatchersModule; authRootViewModel() is its one caller.
     */
    private BootstrapPostAuthSessionImpl bootstrapPostAuthSessionImpl() {
      return new BootstrapPostAuthSessionImpl(provideLocalDataRepositoryProvider.get(), provideRemoteDataRepositoryProvider.get(), bootstrapAuthenticatedSessionImpl(), requestResidentPermissionsImpl(), DispatchersModule_DispatchersFactory.dispatchers(dispatchersModule));
    }

    /**
     * New per call over the cached resident remote repository; LoginIntroViewModel is its one
     * consumer.
     */
    private GetLoginTypeImpl getLoginTypeImpl() {
      return new GetLoginTypeImpl(provideRemoteDataRepositoryProvider.get());
    }

    /**
     * Receives both auth API types, the gateway (id 5) and the original (id 8), plus the local
     * repository and preferences, all cached; ProfileViewModel is its one consumer.
     */
    private LogoutImpl logoutImpl() {
      return new LogoutImpl(authApiGatewayProvider.get(), provideAuthApiProvider.get(), provideLocalDataRepositoryProvider.get(), providePreferencesProvider.get());
    }

    private GetRemoteAppVersionImpl getRemoteAppVersionImpl() {
      return new GetRemoteAppVersionImpl(provideRemoteDataRepositoryProvider.get());
    }

    /**
     * Pairs a new GetLocalAppVersionImpl with a new remote-version reader over the cached remote
     * repository; every SplashPresenter injection builds a fresh pair.
     */
    private IsAppUpdateRequiredImpl isAppUpdateRequiredImpl() {
      return new IsAppUpdateRequiredImpl(new GetLocalAppVersionImpl(), getRemoteAppVersionImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModuleParam, final RestModule restModuleParam,
        final InteractorModule interactorModuleParam,
        final RepositoryModuleDagger repositoryModuleDaggerParam,
        final NavigationModule navigationModuleParam, final AppModule appModuleParam,
        final MtsModule mtsModuleParam, final DaggerPreferencesModule daggerPreferencesModuleParam,
        final DaggerWidgetModule daggerWidgetModuleParam,
        final DispatchersModule dispatchersModuleParam, final Context contextParam) {
      // Each field wraps a SwitchingProvider in DoubleCheck, which calls the inner get() at most
      // once under a lock and hands back that same object afterwards. The id chooses the case in
      // SwitchingProvider.get() and is unrelated to field order (this first field uses 0, the next
      // 6), so the id and the type argument must match the case, or the unchecked cast fails where
      // the value is used.
      this.provideLocalDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.ub.smartresident.repositories.LocalDataRepository>(fullComponentImpl, 0));
      this.provideAuthOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(fullComponentImpl, 6));
      this.authApiGatewayProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiGateway>(fullComponentImpl, 5));
      this.refreshTokenGatewayProvider = DoubleCheck.provider(new SwitchingProvider<RefreshTokenGateway>(fullComponentImpl, 4));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<com.ub.smartresident.backend.api.AuthApi>(fullComponentImpl, 8));
      this.provideRefreshTokenOriginalProvider = DoubleCheck.provider(new SwitchingProvider<RefreshTokenOriginal>(fullComponentImpl, 7));
      this.provideRestOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(fullComponentImpl, 3));
      this.provideRestApiProvider = DoubleCheck.provider(new SwitchingProvider<com.ub.smartresident.backend.api.RestApi>(fullComponentImpl, 2));
      this.provideFileRestOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(fullComponentImpl, 10));
      this.provideFileRestApiProvider = DoubleCheck.provider(new SwitchingProvider<com.ub.smartresident.backend.api.FileRestApi>(fullComponentImpl, 9));
      this.provideDaggerIntercomRestApiProvider = DoubleCheck.provider(new SwitchingProvider<IntercomRestApi>(fullComponentImpl, 11));
      // Id 1 is wired after the providers it depends on, but only wiring happens here, so this
      // order carries no meaning; dependencies resolve when get() first runs.
      this.provideRemoteDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.ub.smartresident.repositories.RemoteDataRepository>(fullComponentImpl, 1));
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(fullComponentImpl, 13));
      this.provideWidgetManagerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetManager>(fullComponentImpl, 14));
      this.provideDaggerIntercomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IntercomRepository>(fullComponentImpl, 12));
      this.provideNavigationRouterProvider = DoubleCheck.provider(new SwitchingProvider<com.ub.smartresident.router.NavigationRouter>(fullComponentImpl, 15));
      this.provideDefaultErrorParserProvider = DoubleCheck.provider(new SwitchingProvider<DefaultErrorParser>(fullComponentImpl, 16));
      this.metricaProvider = DoubleCheck.provider(new SwitchingProvider<Metrica>(fullComponentImpl, 17));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(fullComponentImpl, 18));
      this.provideTnps2Provider = DoubleCheck.provider(new SwitchingProvider<TnpsSdk>(fullComponentImpl, 19));
      this.provideWorkerLocalDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalDataRepository>(fullComponentImpl, 20));
      this.provideWorkerAuthOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(fullComponentImpl, 23));
      this.provideWorkerAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(fullComponentImpl, 22));
      this.provideWorkerAuthDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthDataRepository>(fullComponentImpl, 21));
      // The worker rest client provider is assigned here, while its API wrapper (id 25) and the
      // other worker providers follow in initialize2.
      this.provideWorkerRestOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(fullComponentImpl, 26));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AuthModule authModuleParam, final RestModule restModuleParam,
        final InteractorModule interactorModuleParam,
        final RepositoryModuleDagger repositoryModuleDaggerParam,
        final NavigationModule navigationModuleParam, final AppModule appModuleParam,
        final MtsModule mtsModuleParam, final DaggerPreferencesModule daggerPreferencesModuleParam,
        final DaggerWidgetModule daggerWidgetModuleParam,
        final DispatchersModule dispatchersModuleParam, final Context contextParam) {
      // Completes the worker chain; after this call all thirty provider fields are non-null.
      this.provideWorkerRestApiProvider = DoubleCheck.provider(new SwitchingProvider<RestApi>(fullComponentImpl, 25));
      this.provideWorkerFileRestOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(fullComponentImpl, 28));
      this.provideWorkerFileRestApiProvider = DoubleCheck.provider(new SwitchingProvider<FileRestApi>(fullComponentImpl, 27));
      this.provideWorkerRemoteDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteDataRepository>(fullComponentImpl, 24));
      this.provideWorkerNavigationRouterProvider = DoubleCheck.provider(new SwitchingProvider<NavigationRouter>(fullComponentImpl, 29));
    }

    @Override
    public com.ub.smartresident.repositories.LocalDataRepository getLocalRepository() {
      // The first call runs case 0 through DoubleCheck; later calls return the same repository.
      return provideLocalDataRepositoryProvider.get();
    }

    @Override
    public com.ub.smartresident.repositories.RemoteDataRepository getRemoteDataRepository() {
      // The first call resolves in this order: case 1 asks for RestApi (2), which needs the rest
      // client (3), which needs the local repository (0) and a new authenticator; that pulls
      // RefreshTokenGateway (4), AuthApiGateway (5) and the auth client (6), then
      // RefreshTokenOriginal (7) and AuthApi (8), reusing 6. Next come FileRestApi (9) and its
      // client (10) with a second authenticator reusing 4 and 7, IntercomRestApi (11) reusing 3,
      // and AuthApiGateway (5) from cache.
      return provideRemoteDataRepositoryProvider.get();
    }

    @Override
    public SubscribeToPushNotifications getSubscribeToPushNotifications() {
      // Unlike the other getters here, this builds a new object with new agents on each call.
      return subscribeToPushNotificationsImpl();
    }

    @Override
    public OkHttpClient authorizedOkHttpClient() {
      // The same instance RestApi and IntercomRestApi use; if it is requested first, its
      // authenticator chain (ids 4 to 8) is built here.
      return provideRestOkHttpClientProvider.get();
    }

    @Override
    public Context getContext() {
      return context;
    }

    @Override
    public ActivityComponent activityComponent() {
      // Each of these child component calls returns a new wrapper holding only this root, so all
      // children share the root's cached objects and creating many of them is cheap.
      return new ActivityComponentImpl(fullComponentImpl);
    }

    @Override
    public FragmentComponent fragmentComponent() {
      return new FragmentComponentImpl(fullComponentImpl);
    }

    @Override
    public PresenterComponent presenterComponent() {
      return new PresenterComponentImpl(fullComponentImpl);
    }

    @Override
    public ServiceComponent serviceComponent() {
      return new ServiceComponentImpl(fullComponentImpl);
    }

    @Override
    public WidgetComponent widgetComponent() {
      return new WidgetComponentImpl(fullComponentImpl);
    }

    /**
     * One class serves all thirty cached providers, choosing a construction recipe by its integer
     * id. It reaches other providers through the root when get() runs, which is why it can be
     * created before those providers are assigned.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FullComponentImpl fullComponentImpl;

      /**
       * Valid ids are 0 to 29; any other value reaches the default branch and throws.
       */
      private final int id;

      SwitchingProvider(FullComponentImpl fullComponentImpl, int id) {
        this.fullComponentImpl = fullComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Recipes obtain dependencies through other providers' get(), which pass through their
        // DoubleCheck caches, so a dependency named by several cases is still built once per
        // component.
        switch (id) {
          case 0: // com.ub.smartresident.repositories.LocalDataRepository 
          // Needs only the Context; most resident recipes, and the presenters, obtain this
          // repository.
          return (T) RepositoryModuleDagger_ProvideLocalDataRepositoryFactory.provideLocalDataRepository(fullComponentImpl.repositoryModuleDagger, fullComponentImpl.context);

          case 1: // com.ub.smartresident.repositories.RemoteDataRepository 
          // Takes three API clients, the local repository and AuthApiGateway directly, so the
          // gateway reaches this repository both here and inside the authenticator chain.
          return (T) RepositoryModuleDagger_ProvideRemoteDataRepositoryFactory.provideRemoteDataRepository(fullComponentImpl.repositoryModuleDagger, fullComponentImpl.provideRestApiProvider.get(), fullComponentImpl.provideFileRestApiProvider.get(), fullComponentImpl.provideLocalDataRepositoryProvider.get(), fullComponentImpl.provideDaggerIntercomRestApiProvider.get(), fullComponentImpl.authApiGatewayProvider.get());

          case 2: // com.ub.smartresident.backend.api.RestApi 
          return (T) RestModule_ProvideRestApiFactory.provideRestApi(fullComponentImpl.restModule, fullComponentImpl.provideRestOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // The authenticated resident client: local repository plus a new Authenticator from
          // authenticator().
          return (T) RestModule_ProvideRestOkHttpClientFactory.provideRestOkHttpClient(fullComponentImpl.restModule, fullComponentImpl.provideLocalDataRepositoryProvider.get(), fullComponentImpl.authenticator());

          case 4: // com.ub.smartresident.interactor.auth.RefreshTokenGateway 
          // Refresh through the gateway API, reading the local repository; the Authenticator and
          // bootstrapAuthenticatedSessionImpl() share this one instance.
          return (T) AuthModule_RefreshTokenGatewayFactory.refreshTokenGateway(fullComponentImpl.authModule, fullComponentImpl.provideLocalDataRepositoryProvider.get(), fullComponentImpl.authApiGatewayProvider.get());

          case 5: // com.ub.smartresident.backend.api.AuthApiGateway 
          return (T) AuthModule_AuthApiGatewayFactory.authApiGateway(fullComponentImpl.authModule, fullComponentImpl.provideAuthOkHttpClientProvider.get());

          case 6: // okhttp3.OkHttpClient 
          // Built without an authenticator, so requests made through the auth APIs are not routed
          // back into the refresh logic that uses them.
          return (T) AuthModule_ProvideAuthOkHttpClientFactory.provideAuthOkHttpClient(fullComponentImpl.authModule, fullComponentImpl.provideLocalDataRepositoryProvider.get());

          case 7: // com.ub.smartresident.interactor.auth.RefreshTokenOriginal 
          // Refresh through the original AuthApi, sharing the client of id 6 with the gateway.
          return (T) AuthModule_ProvideRefreshTokenOriginalFactory.provideRefreshTokenOriginal(fullComponentImpl.authModule, fullComponentImpl.provideLocalDataRepositoryProvider.get(), fullComponentImpl.provideAuthApiProvider.get());

          case 8: // com.ub.smartresident.backend.api.AuthApi 
          return (T) AuthModule_ProvideAuthApiFactory.provideAuthApi(fullComponentImpl.authModule, fullComponentImpl.provideAuthOkHttpClientProvider.get());

          case 9: // com.ub.smartresident.backend.api.FileRestApi 
          return (T) RestModule_ProvideFileRestApiFactory.provideFileRestApi(fullComponentImpl.restModule, fullComponentImpl.provideFileRestOkHttpClientProvider.get());

          case 10: // okhttp3.OkHttpClient 
          // Same inputs as case 3, but it calls authenticator() again, so this client holds a
          // different Authenticator instance backed by the same refresh objects.
          return (T) RestModule_ProvideFileRestOkHttpClientFactory.provideFileRestOkHttpClient(fullComponentImpl.restModule, fullComponentImpl.provideLocalDataRepositoryProvider.get(), fullComponentImpl.authenticator());

          case 11: // com.ub.smartresident.backend.api.IntercomRestApi 
          // Reuses the rest client of id 3 rather than building its own.
          return (T) RestModule_ProvideDaggerIntercomRestApiFactory.provideDaggerIntercomRestApi(fullComponentImpl.restModule, fullComponentImpl.provideRestOkHttpClientProvider.get());

          case 12: // com.ub.smartresident.repositories.intercom.IntercomRepository 
          // Needs preferences, the intercom API and the widget manager, so its first get() also
          // builds the whole authenticated client chain through id 11.
          return (T) RepositoryModuleDagger_ProvideDaggerIntercomRepositoryFactory.provideDaggerIntercomRepository(fullComponentImpl.repositoryModuleDagger, fullComponentImpl.providePreferencesProvider.get(), fullComponentImpl.provideDaggerIntercomRestApiProvider.get(), fullComponentImpl.provideWidgetManagerProvider.get());

          case 13: // com.ub.smartresident.utils.preferences.Preferences 
          // Depends on the Context and the resident local repository.
          return (T) DaggerPreferencesModule_ProvidePreferencesFactory.providePreferences(fullComponentImpl.daggerPreferencesModule, fullComponentImpl.context, fullComponentImpl.provideLocalDataRepositoryProvider.get());

          case 14: // com.ub.smartresident.widget.utils.manager.WidgetManager 
          return (T) DaggerWidgetModule_ProvideWidgetManagerFactory.provideWidgetManager(fullComponentImpl.daggerWidgetModule, fullComponentImpl.context);

          case 15: // com.ub.smartresident.router.NavigationRouter 
          // The resident router, built from the Context and the local repository.
          return (T) NavigationModule_ProvideNavigationRouterFactory.provideNavigationRouter(fullComponentImpl.navigationModule, fullComponentImpl.context, fullComponentImpl.provideLocalDataRepositoryProvider.get());

          case 16: // ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser 
          // Built from the resident router; every presenter injector, the worker ones included,
          // receives this same parser.
          return (T) AppModule_ProvideDefaultErrorParserFactory.provideDefaultErrorParser(fullComponentImpl.appModule, fullComponentImpl.provideNavigationRouterProvider.get());

          case 17: // com.ub.smartresident.utils.Metrica 
          // No module is involved; DoubleCheck still keeps one instance.
          return (T) new Metrica();

          case 18: // com.google.gson.Gson 
          return (T) AppModule_ProvideGsonFactory.provideGson(fullComponentImpl.appModule);

          case 19: // ru.dortavo.mtsquestionnaire.api.TnpsSdk 
          // Built from the Context through MtsModule; RootContainerPresenter is its one injection
          // target.
          return (T) MtsModule_ProvideTnps2Factory.provideTnps2(fullComponentImpl.mtsModule, fullComponentImpl.context);

          case 20: // com.ub.smartresidentworker.repositories.LocalDataRepository 
          // Root of the worker chain, built from the Context alone; cases 23, 26, 28 and 29 depend
          // on it.
          return (T) RepositoryModuleDagger_ProvideWorkerLocalDataRepositoryFactory.provideWorkerLocalDataRepository(fullComponentImpl.repositoryModuleDagger, fullComponentImpl.context);

          case 21: // com.ub.smartresidentworker.repositories.AuthDataRepository 
          // Worker auth data over the worker AuthApi; worker LoginPresenter and the worker rest
          // and file clients all share this instance.
          return (T) RepositoryModuleDagger_ProvideWorkerAuthDataRepositoryFactory.provideWorkerAuthDataRepository(fullComponentImpl.repositoryModuleDagger, fullComponentImpl.provideWorkerAuthApiProvider.get());

          case 22: // com.ub.smartresidentworker.backend.api.AuthApi 
          return (T) AuthModule_ProvideWorkerAuthApiFactory.provideWorkerAuthApi(fullComponentImpl.authModule, fullComponentImpl.provideWorkerAuthOkHttpClientProvider.get());

          case 23: // okhttp3.OkHttpClient 
          // Worker counterpart of id 6: takes the worker local repository only.
          return (T) AuthModule_ProvideWorkerAuthOkHttpClientFactory.provideWorkerAuthOkHttpClient(fullComponentImpl.authModule, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());

          case 24: // com.ub.smartresidentworker.repositories.RemoteDataRepository 
          // Takes only the two worker API clients, unlike the resident remote repository, which
          // also takes a local repository, an intercom API and an auth gateway.
          return (T) RepositoryModuleDagger_ProvideWorkerRemoteDataRepositoryFactory.provideWorkerRemoteDataRepository(fullComponentImpl.repositoryModuleDagger, fullComponentImpl.provideWorkerRestApiProvider.get(), fullComponentImpl.provideWorkerFileRestApiProvider.get());

          case 25: // com.ub.smartresidentworker.backend.api.RestApi 
          return (T) RestModule_ProvideWorkerRestApiFactory.provideWorkerRestApi(fullComponentImpl.restModule, fullComponentImpl.provideWorkerRestOkHttpClientProvider.get());

          case 26: // okhttp3.OkHttpClient 
          // Receives the worker auth data repository itself rather than an OkHttp Authenticator,
          // unlike the resident client of id 3.
          return (T) RestModule_ProvideWorkerRestOkHttpClientFactory.provideWorkerRestOkHttpClient(fullComponentImpl.restModule, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get(), fullComponentImpl.provideWorkerAuthDataRepositoryProvider.get());

          case 27: // com.ub.smartresidentworker.backend.api.FileRestApi 
          return (T) RestModule_ProvideWorkerFileRestApiFactory.provideWorkerFileRestApi(fullComponentImpl.restModule, fullComponentImpl.provideWorkerFileRestOkHttpClientProvider.get());

          case 28: // okhttp3.OkHttpClient 
          // Same inputs as case 26 but a separate client instance for the worker file API.
          return (T) RestModule_ProvideWorkerFileRestOkHttpClientFactory.provideWorkerFileRestOkHttpClient(fullComponentImpl.restModule, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get(), fullComponentImpl.provideWorkerAuthDataRepositoryProvider.get());

          case 29: // com.ub.smartresidentworker.router.NavigationRouter 
          // Worker router, built from the Context and the worker local repository, distinct from
          // the resident router of id 15.
          return (T) NavigationModule_ProvideWorkerNavigationRouterFactory.provideWorkerNavigationRouter(fullComponentImpl.navigationModule, fullComponentImpl.context, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());

          // Reached only by an id outside 0 to 29; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityComponentImpl activityComponentImpl = this;

    private final FullComponentImpl fullComponentImpl;

    ActivityComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }
  }

  private static final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final FullComponentImpl fullComponentImpl;

    FragmentComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }
  }

  // Fills fields of service objects that something else creates, from the root's cached
  // repositories and fresh push subscription objects.
  private static final class ServiceComponentImpl implements ServiceComponent {
    private final ServiceComponentImpl serviceComponentImpl = this;

    private final FullComponentImpl fullComponentImpl;

    ServiceComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }

    @Override
    public void inject(CloudMessagingNotificationService cloudMessagingNotificationService) {
      injectCloudMessagingNotificationService(cloudMessagingNotificationService);
    }

    @Override
    public void inject(HmsCloudMessagingNotificationService cloudMessagingNotificationService) {
      injectHmsCloudMessagingNotificationService(cloudMessagingNotificationService);
    }

    @Override
    public void inject(MyWearableListenerService myWearableListenerService) {
      injectMyWearableListenerService(myWearableListenerService);
    }

    /**
     * Sets the cached local repository, then a new push subscription built just for this service.
     */
    private CloudMessagingNotificationService injectCloudMessagingNotificationService(
        CloudMessagingNotificationService instance) {
      CloudMessagingNotificationService_MembersInjector.injectLocalDataRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      CloudMessagingNotificationService_MembersInjector.injectSubscribeToPushNotifications(instance, fullComponentImpl.subscribeToPushNotificationsImpl());
      return instance;
    }

    /**
     * Same two fields as the injector above, set through this service's own injector.
     */
    private HmsCloudMessagingNotificationService injectHmsCloudMessagingNotificationService(
        HmsCloudMessagingNotificationService instance) {
      HmsCloudMessagingNotificationService_MembersInjector.injectLocalDataRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      HmsCloudMessagingNotificationService_MembersInjector.injectSubscribeToPushNotifications(instance, fullComponentImpl.subscribeToPushNotificationsImpl());
      return instance;
    }

    private MyWearableListenerService injectMyWearableListenerService(
        MyWearableListenerService instance) {
      // Only the cached resident local repository is set.
      MyWearableListenerService_MembersInjector.injectLocalDataRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }
  }

  private static final class WidgetComponentImpl implements WidgetComponent {
    private final WidgetComponentImpl widgetComponentImpl = this;

    private final FullComponentImpl fullComponentImpl;

    WidgetComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }

    @Override
    public void inject(WidgetLayoutRenderer widgetLayoutRenderer) {
      injectWidgetLayoutRenderer(widgetLayoutRenderer);
    }

    /**
     * The intercom repository comes first; its first request builds preferences, the intercom API
     * with the authenticated client, and the widget manager. The local repository is the shared
     * one.
     */
    private WidgetLayoutRenderer injectWidgetLayoutRenderer(WidgetLayoutRenderer instance) {
      WidgetLayoutRenderer_MembersInjector.injectIntercomRepository(instance, fullComponentImpl.provideDaggerIntercomRepositoryProvider.get());
      WidgetLayoutRenderer_MembersInjector.injectLocalDataRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }
  }

  // Fills presenter fields and builds view model factories. Presenters receive cached repositories
  // and parser, while interactors and view models are built new for each request.
  private static final class PresenterComponentImpl implements PresenterComponent {
    private final PresenterComponentImpl presenterComponentImpl = this;

    private final FullComponentImpl fullComponentImpl;

    PresenterComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }

    /**
     * New view model over a new post-auth session bootstrap, so none of its interactors are shared
     * with other view models.
     */
    private AuthRootViewModel authRootViewModel() {
      return new AuthRootViewModel(fullComponentImpl.bootstrapPostAuthSessionImpl());
    }

    private LoginIntroViewModel loginIntroViewModel() {
      // The dispatchers object is requested from the module on each call, not cached.
      return new LoginIntroViewModel(fullComponentImpl.getLoginTypeImpl(), DispatchersModule_DispatchersFactory.dispatchers(fullComponentImpl.dispatchersModule));
    }

    /**
     * Combines a new logout interactor with the cached resident router.
     */
    private ProfileViewModel profileViewModel() {
      return new ProfileViewModel(fullComponentImpl.logoutImpl(), fullComponentImpl.provideNavigationRouterProvider.get());
    }

    @Override
    public AuthRootViewModel.Factory getAuthRootViewModelFactory() {
      // Each call wraps a newly built view model, so two calls yield two factories with
      // independent view models and interactors.
      return new AuthRootViewModel.Factory(authRootViewModel());
    }

    @Override
    public LoginIntroViewModel.Factory getLoginIntroViewModelFactory() {
      return new LoginIntroViewModel.Factory(loginIntroViewModel());
    }

    @Override
    public ProfileViewModel.Factory getProfileViewModelFactory() {
      return new ProfileViewModel.Factory(profileViewModel());
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
      injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(com.ub.smartresident.ui.start.login.LoginPresenter loginPresenter) {
      // The resident LoginPresenter, named in full, goes to injectLoginPresenter2; the unsuffixed
      // helper serves the worker LoginPresenter.
      injectLoginPresenter2(loginPresenter);
    }

    @Override
    public void inject(VerifyCodePresenter verifyCodePresenter) {
      injectVerifyCodePresenter(verifyCodePresenter);
    }

    @Override
    public void inject(RootContainerPresenter rootContainerPresenter) {
      injectRootContainerPresenter(rootContainerPresenter);
    }

    @Override
    public void inject(VotePresenter votePresenter) {
      injectVotePresenter(votePresenter);
    }

    @Override
    public void inject(CompanyPresenter companyPresenter) {
      injectCompanyPresenter(companyPresenter);
    }

    @Override
    public void inject(NotificationsPresenter notificationsPresenter) {
      injectNotificationsPresenter(notificationsPresenter);
    }

    @Override
    public void inject(ChatPresenter chatPresenter) {
      
    }

    @Override
    public void inject(NewsListPresenter newsListPresenter) {
      
    }

    @Override
    public void inject(NewsInfoPresenter newsInfoPresenter) {
      injectNewsInfoPresenter(newsInfoPresenter);
    }

    @Override
    public void inject(SearchAddressPresenter searchAddressPresenter) {
      
    }

    @Override
    public void inject(SearchFlatPresenter searchFlatPresenter) {
      
    }

    @Override
    public void inject(FlatsListPresenter flatsListPresenter) {
      injectFlatsListPresenter(flatsListPresenter);
    }

    @Override
    public void inject(FlatInfoPresenter flatsInfoPresenter) {
      injectFlatInfoPresenter(flatsInfoPresenter);
    }

    @Override
    public void inject(EmergencyServicesPresenter emergencyServicesPresenter) {
      
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
      
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {

    }

    @Override
    public void inject(BillArchivePresenter billArchivePresenter) {
      injectBillArchivePresenter(billArchivePresenter);
    }

    @Override
    public void inject(BillDashboardPresenter billDashboardPresenter) {
      injectBillDashboardPresenter(billDashboardPresenter);
    }

    @Override
    public void inject(BillDetailModalPresenter billDetailModalPresenter) {
      injectBillDetailModalPresenter(billDetailModalPresenter);
    }

    @Override
    public void inject(BillInfoPresenter billInfoPresenter) {
      injectBillInfoPresenter(billInfoPresenter);
    }

    @Override
    public void inject(BillListPresenter billListPresenter) {
      injectBillListPresenter(billListPresenter);
    }

    @Override
    public void inject(BillOfflineModalPresenter billOfflineModalPresenter) {
      injectBillOfflineModalPresenter(billOfflineModalPresenter);
    }

    @Override
    public void inject(BillPayPresenter billPayPresenter) {
      injectBillPayPresenter(billPayPresenter);
    }

    @Override
    public void inject(PayOfflineModalPresenter payOfflineModalPresenter) {
      injectPayOfflineModalPresenter(payOfflineModalPresenter);
    }

    @Override
    public void inject(BillGosuslugiPresenter billGosuslugiPresenter) {
      injectBillGosuslugiPresenter(billGosuslugiPresenter);
    }

    @Override
    public void inject(AboutPresenter aboutPresenter) {
      injectAboutPresenter(aboutPresenter);
    }

    @Override
    public void inject(com.ub.smartresidentworker.ui.start.splash.SplashPresenter splashPresenter) {
      // The worker splash presenter is named in full here because the simple name SplashPresenter
      // is the resident one.
      injectWorkerSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(LoginPresenter splashPresenter) {
      // Despite the parameter name, this overload receives the worker LoginPresenter, the imported
      // simple name, and is filled through injectLoginPresenter.
      injectLoginPresenter(splashPresenter);
    }

    @Override
    public void inject(com.ub.smartresidentworker.ui.main.root.RootContainerPresenter rootContainerPresenter) {
      injectWorkerRootContainerPresenter(rootContainerPresenter);
    }

    @Override
    public void inject(IssueListPresenter issueListPresenter) {
      injectIssueListPresenter(issueListPresenter);
    }

    @Override
    public void inject(IssueDashboardPresenter issueDashboardPresenter) {
      injectIssueDashboardPresenter(issueDashboardPresenter);
    }

    @Override
    public void inject(IssueEditPresenter issueEditPresenter) {
      injectIssueEditPresenter(issueEditPresenter);
    }

    @Override
    public void inject(IssueReadPresenter issueReadPresenter) {
      injectIssueReadPresenter(issueReadPresenter);
    }

    @Override
    public DefaultErrorParser getDefaultErrorParser() {
      // The same cached parser instance that every presenter injector in this component sets.
      return fullComponentImpl.provideDefaultErrorParserProvider.get();
    }

    private com.ub.smartresident.repositories.AuthDataRepository authDataRepository() {
      // Resident auth data, new on every call, over the cached resident AuthApi (id 8); unrelated
      // to the worker AuthDataRepository of id 21.
      return new com.ub.smartresident.repositories.AuthDataRepository(fullComponentImpl.provideAuthApiProvider.get());
    }

    private com.ub.smartresident.ui.start.login.LoginPresenter injectLoginPresenter2(
        com.ub.smartresident.ui.start.login.LoginPresenter instance) {
      // Every presenter helper here starts by setting the error parser through the shared base
      // injector, then sets the presenter's own fields; this one adds a new resident auth
      // repository and the cached local repository.
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      com.ub.smartresident.ui.start.login.LoginPresenter_MembersInjector.injectAuthRepository(instance, authDataRepository());
      com.ub.smartresident.ui.start.login.LoginPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private VerifyCodePresenter injectVerifyCodePresenter(VerifyCodePresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      // Gets its own new auth repository, separate from the login presenter's, plus a new push
      // subscription built for this injection.
      VerifyCodePresenter_MembersInjector.injectAuthRepository(instance, authDataRepository());
      VerifyCodePresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      VerifyCodePresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      VerifyCodePresenter_MembersInjector.injectSubscribeToPushNotifications(instance, fullComponentImpl.subscribeToPushNotificationsImpl());
      return instance;
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      // Both interactors are built fresh; injecting here can trigger the first build of the remote
      // repository chain and the intercom repository.
      SplashPresenter_MembersInjector.injectIsAppUpdateRequired(instance, fullComponentImpl.isAppUpdateRequiredImpl());
      SplashPresenter_MembersInjector.injectBootstrapAuthenticatedSession(instance, fullComponentImpl.bootstrapAuthenticatedSessionImpl());
      return instance;
    }

    private RootContainerPresenter injectRootContainerPresenter(RootContainerPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      RootContainerPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      RootContainerPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      // Metrica, Gson, the survey SDK and preferences are all cached, so every
      // RootContainerPresenter shares them with other consumers.
      RootContainerPresenter_MembersInjector.injectMetrica(instance, fullComponentImpl.metricaProvider.get());
      RootContainerPresenter_MembersInjector.injectGson(instance, fullComponentImpl.provideGsonProvider.get());
      RootContainerPresenter_MembersInjector.injectTnpsSdk(instance, fullComponentImpl.provideTnps2Provider.get());
      RootContainerPresenter_MembersInjector.injectPreferences(instance, fullComponentImpl.providePreferencesProvider.get());
      return instance;
    }

    private NewsInfoPresenter injectNewsInfoPresenter(NewsInfoPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      NewsInfoPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      NewsInfoPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      // Same cached Gson that RootContainerPresenter, BillDashboardPresenter and
      // IssueDashboardPresenter receive.
      NewsInfoPresenter_MembersInjector.injectGson(instance, fullComponentImpl.provideGsonProvider.get());
      return instance;
    }

    private VotePresenter injectVotePresenter(VotePresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      VotePresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      VotePresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private CompanyPresenter injectCompanyPresenter(CompanyPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      CompanyPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      CompanyPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      NotificationsPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      NotificationsPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private FlatsListPresenter injectFlatsListPresenter(FlatsListPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      FlatsListPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      FlatsListPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private FlatInfoPresenter injectFlatInfoPresenter(FlatInfoPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      FlatInfoPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      FlatInfoPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private BillArchivePresenter injectBillArchivePresenter(BillArchivePresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      BillArchivePresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      BillArchivePresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private BillDashboardPresenter injectBillDashboardPresenter(BillDashboardPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      BillDashboardPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      BillDashboardPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      // Besides the two repositories, receives the cached Gson.
      BillDashboardPresenter_MembersInjector.injectGson(instance, fullComponentImpl.provideGsonProvider.get());
      return instance;
    }

    private BillDetailModalPresenter injectBillDetailModalPresenter(BillDetailModalPresenter instance) {
      // Receives the error parser and no other field.
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      return instance;
    }

    private BillInfoPresenter injectBillInfoPresenter(BillInfoPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      BillInfoPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      BillInfoPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private BillListPresenter injectBillListPresenter(BillListPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      BillListPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      BillListPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private BillOfflineModalPresenter injectBillOfflineModalPresenter(
        BillOfflineModalPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      BillOfflineModalPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      BillOfflineModalPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private BillPayPresenter injectBillPayPresenter(BillPayPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      BillPayPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      BillPayPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private PayOfflineModalPresenter injectPayOfflineModalPresenter(
        PayOfflineModalPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      PayOfflineModalPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      PayOfflineModalPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private BillGosuslugiPresenter injectBillGosuslugiPresenter(BillGosuslugiPresenter instance) {
      // Like the bill detail modal, only the error parser is set.
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      return instance;
    }

    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      AboutPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      AboutPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private com.ub.smartresidentworker.ui.start.splash.SplashPresenter injectWorkerSplashPresenter(
        com.ub.smartresidentworker.ui.start.splash.SplashPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      // Receives the worker local repository alone besides the parser.
      com.ub.smartresidentworker.ui.start.splash.SplashPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      return instance;
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      // The cached worker auth repository, the same instance the worker rest and file clients
      // hold.
      LoginPresenter_MembersInjector.injectAuthDataRepository(instance, fullComponentImpl.provideWorkerAuthDataRepositoryProvider.get());
      LoginPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      return instance;
    }

    private com.ub.smartresidentworker.ui.main.root.RootContainerPresenter injectWorkerRootContainerPresenter(
        com.ub.smartresidentworker.ui.main.root.RootContainerPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      // Worker repositories replace the resident ones used by the resident root container
      // presenter.
      com.ub.smartresidentworker.ui.main.root.RootContainerPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideWorkerRemoteDataRepositoryProvider.get());
      com.ub.smartresidentworker.ui.main.root.RootContainerPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      return instance;
    }

    private IssueListPresenter injectIssueListPresenter(IssueListPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      IssueListPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideWorkerRemoteDataRepositoryProvider.get());
      IssueListPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      return instance;
    }

    private IssueDashboardPresenter injectIssueDashboardPresenter(
        IssueDashboardPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      IssueDashboardPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideWorkerRemoteDataRepositoryProvider.get());
      IssueDashboardPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      // The worker router and the shared Gson are injected alongside the worker repositories.
      IssueDashboardPresenter_MembersInjector.injectNavigationRouter(instance, fullComponentImpl.provideWorkerNavigationRouterProvider.get());
      IssueDashboardPresenter_MembersInjector.injectGson(instance,fullComponentImpl.provideGsonProvider.get());
      return instance;
    }

    private IssueEditPresenter injectIssueEditPresenter(IssueEditPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      IssueEditPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideWorkerRemoteDataRepositoryProvider.get());
      IssueEditPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      return instance;
    }

    private IssueReadPresenter injectIssueReadPresenter(IssueReadPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideDefaultErrorParserProvider.get());
      // Same worker repository pair as the list, edit and root presenters, all cached instances.
      IssueReadPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideWorkerRemoteDataRepositoryProvider.get());
      IssueReadPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideWorkerLocalDataRepositoryProvider.get());
      return instance;
    }
  }
}
