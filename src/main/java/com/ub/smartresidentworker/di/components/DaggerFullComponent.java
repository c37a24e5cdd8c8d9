/*
 * Builds the app's object graph from one Android Context and hands out the shared services in it:
 * the local, auth and remote repositories, the navigation router, the error parser, the HTTP
 * clients and APIs, and Gson. The builder checks that a context was supplied, then creates
 * FullComponentImpl. FullComponentImpl sets up one provider per dependency, each created lazily
 * and cached once built, in an order where every provider is assigned before another one takes it
 * as an input. The child components keep only a reference to that parent. The presenter and
 * service children fill the fields of objects they are given, using values from the parent's
 * providers, so all of them share one set of instances per built graph.
 */
package com.ub.smartresidentworker.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.ub.smartresidentworker.backend.api.AuthApi;
import com.ub.smartresidentworker.backend.api.FileRestApi;
import com.ub.smartresidentworker.backend.api.RestApi;
import com.ub.smartresidentworker.di.modules.AppModule;
import com.ub.smartresidentworker.di.modules.AppModule_ProvideErrorParserFactory;
import com.ub.smartresidentworker.di.modules.AppModule_ProvideGsonFactory;
import com.ub.smartresidentworker.di.modules.AuthModule;
import com.ub.smartresidentworker.di.modules.AuthModule_ProvideAuthApiFactory;
import com.ub.smartresidentworker.di.modules.AuthModule_ProvideAuthOkHttpClientFactory;
import com.ub.smartresidentworker.di.modules.NavigationModule;
import com.ub.smartresidentworker.di.modules.NavigationModule_ProvideNavigationRouterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideImageViewerPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideIssueDashboardPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideIssueEditPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideIssueListPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideIssueReadPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideLoginPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvidePageImagePresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideRootContainerPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideShowPdfPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideSplashPresenterFactory;
import com.ub.smartresidentworker.di.modules.PresenterModule_ProvideStartContainerPresenterFactory;
import com.ub.smartresidentworker.di.modules.RepositoryModule;
import com.ub.smartresidentworker.di.modules.RepositoryModule_ProvideAuthDataRepositoryFactory;
import com.ub.smartresidentworker.di.modules.RepositoryModule_ProvideLocalDataRepositoryFactory;
import com.ub.smartresidentworker.di.modules.RepositoryModule_ProvideRemoteDataRepositoryFactory;
import com.ub.smartresidentworker.di.modules.RestModule;
import com.ub.smartresidentworker.di.modules.RestModule_ProvideFileRestApiFactory;
import com.ub.smartresidentworker.di.modules.RestModule_ProvideFileRestOkHttpClientFactory;
import com.ub.smartresidentworker.di.modules.RestModule_ProvideRestApiFactory;
import com.ub.smartresidentworker.di.modules.RestModule_ProvideRestOkHttpClientFactory;
import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;
import com.ub.smartresidentworker.router.NavigationRouter;
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerFragment;
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerFragment_MembersInjector;
import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImageFragment;
import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImageFragment_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditFragment;
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditFragment_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter;
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListFragment;
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListFragment_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter;
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadFragment;
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadFragment_MembersInjector;
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter;
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfFragment;
import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfFragment_MembersInjector;
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardFragment;
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardFragment_MembersInjector;
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter;
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.main.root.RootContainerActivity;
import com.ub.smartresidentworker.ui.main.root.RootContainerActivity_MembersInjector;
import com.ub.smartresidentworker.ui.main.root.RootContainerPresenter;
import com.ub.smartresidentworker.ui.main.root.RootContainerPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.start.login.LoginFragment;
import com.ub.smartresidentworker.ui.start.login.LoginFragment_MembersInjector;
import com.ub.smartresidentworker.ui.start.login.LoginPresenter;
import com.ub.smartresidentworker.ui.start.login.LoginPresenter_MembersInjector;
import com.ub.smartresidentworker.ui.start.root.StartContainerActivity;
import com.ub.smartresidentworker.ui.start.root.StartContainerActivity_MembersInjector;
import com.ub.smartresidentworker.ui.start.splash.SplashFragment;
import com.ub.smartresidentworker.ui.start.splash.SplashFragment_MembersInjector;
import com.ub.smartresidentworker.ui.start.splash.SplashPresenter;
import com.ub.smartresidentworker.ui.start.splash.SplashPresenter_MembersInjector;
import com.ub.smartresidentworker.utils.gpstraking.services.GpsService;
import com.ub.smartresidentworker.utils.gpstraking.services.GpsService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

/**
 * Outside code can reach the graph only through builder(). Every nested implementation is private,
 * so callers see only the FullComponent family of interfaces.
 */
public final class DaggerFullComponent {
  /**
   * This constructor is private, so the class is never instantiated. It acts only as a holder for
   * the static builder() entry point.
   */
  private DaggerFullComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() makes an independent graph. Cached
   * instances are held per FullComponentImpl, so building twice gives two separate local
   * repositories, routers and HTTP clients.
   */
  public static FullComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FullComponent.Builder {
    /**
     * This stays null until context() is called. build() rejects the builder if it is still unset.
     */
    private Context context;

    @Override
    public Builder context(Context context) {
      // checkNotNull throws on a null argument, so this setter never stores null. Calling it again
      // replaces the earlier context.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public FullComponent build() {
      // This throws IllegalStateException if context() was never called. A graph therefore cannot
      // be created without a Context, which the local repository and router factories depend on.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every module is created here with its no-argument constructor, one set per build. The
      // builder gives callers no way to pass in their own module instances.
      return new FullComponentImpl(new AuthModule(), new RestModule(),
          new RepositoryModule(), new NavigationModule(), new AppModule(),
          new PresenterModule(), context);
    }
  }

  /**
   * Holds only the parent reference and declares no inject methods of its own. Any dependency it
   * needs comes through fullComponentImpl.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final FullComponentImpl fullComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    ActivityComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }
  }

  /**
   * Same shape as the activity child: a parent reference and nothing else in this class. All of
   * its state lives in the shared FullComponentImpl.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final FullComponentImpl fullComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    FragmentComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }
  }

  /**
   * Injects the GPS service from the parent's cached providers. The service therefore uses the
   * same repository instances as every presenter in the same graph.
   */
  private static final class ServiceComponentImpl implements ServiceComponent {
    private final FullComponentImpl fullComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    ServiceComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }

    @Override
    public void inject(GpsService service) {
      // The returned instance is discarded. Injection only sets fields on the object passed in, so
      // the caller keeps using its own reference.
      injectGpsService(service);
    }

    private GpsService injectGpsService(GpsService instance) {
      // get() on a cached provider builds the local repository on its first call. After that it
      // returns the same object, so the service and the presenters share state held there.
      GpsService_MembersInjector.injectLocalDataRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      // The first get() here also builds the REST and file APIs, their HTTP clients and the auth
      // repository those clients depend on. This can make the first injection noticeably heavier
      // than later ones.
      GpsService_MembersInjector.injectRemoteDataRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Does two kinds of injection. Presenters receive the error parser plus repositories and other
   * services from the parent's providers. Fragments and activities receive a presenter taken
   * straight from PresenterModule.
   */
  private static final class PresenterComponentImpl implements PresenterComponent {
    private final FullComponentImpl fullComponentImpl;

    private final PresenterComponentImpl presenterComponentImpl = this;

    PresenterComponentImpl(FullComponentImpl fullComponentImpl) {
      this.fullComponentImpl = fullComponentImpl;
    }

    /**
     * Java picks the overload from the argument's compile-time type. A subclass passed as
     * SplashPresenter is filled only with SplashPresenter's fields, and any fields its subclass
     * adds are not set.
     */
    @Override
    public void inject(SplashPresenter presenter) {
      injectSplashPresenter(presenter);
    }

    @Override
    public void inject(LoginPresenter presenter) {
      injectLoginPresenter(presenter);
    }

    @Override
    public void inject(RootContainerPresenter presenter) {
      injectRootContainerPresenter(presenter);
    }

    @Override
    public void inject(IssueListPresenter presenter) {
      injectIssueListPresenter(presenter);
    }

    @Override
    public void inject(IssueDashboardPresenter presenter) {
      injectIssueDashboardPresenter(presenter);
    }

    @Override
    public void inject(IssueEditPresenter presenter) {
      injectIssueEditPresenter(presenter);
    }

    @Override
    public void inject(IssueReadPresenter presenter) {
      injectIssueReadPresenter(presenter);
    }

    /**
     * Fragment overloads only hand the view a presenter. They do not call any of the presenter
     * overloads above, so the presenter's own fields are set only when that presenter is passed to
     * its matching inject(...) overload.
     */
    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(IssueDashboardFragment fragment) {
      injectIssueDashboardFragment(fragment);
    }

    @Override
    public void inject(IssueListFragment fragment) {
      injectIssueListFragment(fragment);
    }

    @Override
    public void inject(IssueEditFragment fragment) {
      injectIssueEditFragment(fragment);
    }

    @Override
    public void inject(IssueReadFragment fragment) {
      injectIssueReadFragment(fragment);
    }

    @Override
    public void inject(ImageViewerFragment fragment) {
      injectImageViewerFragment(fragment);
    }

    @Override
    public void inject(PageImageFragment fragment) {
      injectPageImageFragment(fragment);
    }

    @Override
    public void inject(ShowPdfFragment fragment) {
      injectShowPdfFragment(fragment);
    }

    @Override
    public void inject(StartContainerActivity activity) {
      injectStartContainerActivity(activity);
    }

    @Override
    public void inject(RootContainerActivity activity) {
      injectRootContainerActivity(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      // Every presenter injector starts with the base presenter's error parser and then sets
      // subclass fields. The first get() here builds the local repository, then the navigation
      // router, then the parser, because the router depends on the repository and the parser
      // depends on the router.
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      SplashPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      // The first get() of the auth repository builds the auth HTTP client from the local
      // repository, then AuthApi on that client, then the repository itself. Later calls return
      // that same repository.
      LoginPresenter_MembersInjector.injectAuthDataRepository(instance, fullComponentImpl.provideAuthDataRepositoryProvider.get());
      LoginPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private RootContainerPresenter injectRootContainerPresenter(RootContainerPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      // Asking for the remote repository also forces the auth repository to exist. Both REST
      // clients were set up with the auth repository provider as an input, so the whole auth chain
      // is built even though this presenter never receives it directly.
      RootContainerPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      RootContainerPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private IssueListPresenter injectIssueListPresenter(IssueListPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      IssueListPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      IssueListPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private IssueDashboardPresenter injectIssueDashboardPresenter(IssueDashboardPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      IssueDashboardPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      IssueDashboardPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      // Of all the presenters injected here, only the dashboard presenter also receives the router
      // and Gson. The router is the same cached instance the error parser was built with.
      IssueDashboardPresenter_MembersInjector.injectNavigationRouter(instance, fullComponentImpl.provideNavigationRouterProvider.get());
      // Gson comes from a cached provider with no inputs. Every consumer in this graph gets one
      // shared Gson.
      IssueDashboardPresenter_MembersInjector.injectGson(instance, fullComponentImpl.provideGsonProvider.get());
      return instance;
    }

    private IssueEditPresenter injectIssueEditPresenter(IssueEditPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      IssueEditPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      IssueEditPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private IssueReadPresenter injectIssueReadPresenter(IssueReadPresenter instance) {
      XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, fullComponentImpl.provideErrorParserProvider.get());
      IssueReadPresenter_MembersInjector.injectRemoteRepository(instance, fullComponentImpl.provideRemoteDataRepositoryProvider.get());
      IssueReadPresenter_MembersInjector.injectLocalRepository(instance, fullComponentImpl.provideLocalDataRepositoryProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      // The presenter comes from calling the module method directly, with no caching wrapper.
      // Whether each injection gets a new presenter depends only on what PresenterModule returns.
      SplashFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideSplashPresenterFactory.provideSplashPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideLoginPresenterFactory.provideLoginPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private IssueDashboardFragment injectIssueDashboardFragment(IssueDashboardFragment instance) {
      IssueDashboardFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideIssueDashboardPresenterFactory.provideIssueDashboardPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private IssueListFragment injectIssueListFragment(IssueListFragment instance) {
      IssueListFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideIssueListPresenterFactory.provideIssueListPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private IssueEditFragment injectIssueEditFragment(IssueEditFragment instance) {
      IssueEditFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideIssueEditPresenterFactory.provideIssueEditPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private IssueReadFragment injectIssueReadFragment(IssueReadFragment instance) {
      IssueReadFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideIssueReadPresenterFactory.provideIssueReadPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private ImageViewerFragment injectImageViewerFragment(ImageViewerFragment instance) {
      ImageViewerFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideImageViewerPresenterFactory.provideImageViewerPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private PageImageFragment injectPageImageFragment(PageImageFragment instance) {
      PageImageFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvidePageImagePresenterFactory.providePageImagePresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private ShowPdfFragment injectShowPdfFragment(ShowPdfFragment instance) {
      ShowPdfFragment_MembersInjector.injectPresenter(instance, PresenterModule_ProvideShowPdfPresenterFactory.provideShowPdfPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    /**
     * Activities are handled like fragments. A presenter is taken straight from PresenterModule,
     * and the presenter's own dependencies are not filled in by this method.
     */
    private StartContainerActivity injectStartContainerActivity(StartContainerActivity instance) {
      StartContainerActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvideStartContainerPresenterFactory.provideStartContainerPresenter(fullComponentImpl.presenterModule));
      return instance;
    }

    private RootContainerActivity injectRootContainerActivity(RootContainerActivity instance) {
      RootContainerActivity_MembersInjector.injectPresenter(instance, PresenterModule_ProvideRootContainerPresenterFactory.provideRootContainerPresenter(fullComponentImpl.presenterModule));
      return instance;
    }
  }

  /**
   * Root of the graph. It owns the context, the presenter module and every cached provider, and
   * the child components reach them through their parent reference.
   */
  private static final class FullComponentImpl implements FullComponent {
    /**
     * Kept both for getContext() and so initialize() can wrap it in contextProvider. It is the
     * exact object passed to the builder.
     */
    private final Context context;

    /**
     * InstanceFactory hands back the one stored context on every get(), so this provider needs no
     * caching wrapper.
     */
    Provider<Context> contextProvider;

    /**
     * The provider fields are package-private so the nested child components can call get() on
     * them directly. Each one is assigned once, in initialize().
     */
    Provider<LocalDataRepository> provideLocalDataRepositoryProvider;

    /**
     * Stored separately because presenters are not reached through any provider. The presenter
     * factories' static methods are called with this module instance on every fragment or activity
     * injection.
     */
    private final PresenterModule presenterModule;

    Provider<DefaultErrorParser> provideErrorParserProvider;

    Provider<NavigationRouter> provideNavigationRouterProvider;

    /**
     * Three providers share the OkHttpClient type: auth, REST and file. They are told apart only
     * by field, so each API is built on its own client and the three must not be swapped.
     */
    Provider<OkHttpClient> provideAuthOkHttpClientProvider;

    Provider<AuthApi> provideAuthApiProvider;

    Provider<AuthDataRepository> provideAuthDataRepositoryProvider;

    Provider<OkHttpClient> provideRestOkHttpClientProvider;

    Provider<RestApi> provideRestApiProvider;

    Provider<OkHttpClient> provideFileRestOkHttpClientProvider;

    Provider<FileRestApi> provideFileRestApiProvider;

    Provider<RemoteDataRepository> provideRemoteDataRepositoryProvider;

    Provider<Gson> provideGsonProvider;

    /**
     * This is the value passed to each child component. It is the same object as this, so every
     * child shares this one instance's providers.
     */
    private final FullComponentImpl fullComponentImpl = this;

    FullComponentImpl(AuthModule authModuleParam, RestModule restModuleParam,
        RepositoryModule repositoryModuleParam, NavigationModule navigationModuleParam,
        AppModule appModuleParam, PresenterModule presenterModuleParam, Context contextParam) {
      // Both fields must be assigned before initialize() runs. initialize() reads the context
      // field, not its parameter, so calling it first would wrap a null context.
      this.context = contextParam;
      this.presenterModule = presenterModuleParam;
      initialize(authModuleParam, restModuleParam, repositoryModuleParam, navigationModuleParam, appModuleParam, presenterModuleParam, contextParam);
    }

    private void initialize(AuthModule authModuleParam, RestModule restModuleParam,
        RepositoryModule repositoryModuleParam, NavigationModule navigationModuleParam,
        AppModule appModuleParam, PresenterModule presenterModuleParam, Context contextParam) {
      // The local repository and router factories take this wrapped context as their Provider
      // input.
      this.contextProvider = InstanceFactory.create(context);
      // DoubleCheck calls the underlying factory only on the first get() and then returns that
      // cached result. Creation is lazy: nothing here is built until something asks for it.
      this.provideLocalDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocalDataRepositoryFactory.create(repositoryModuleParam, contextProvider));
      this.provideNavigationRouterProvider = DoubleCheck.provider(NavigationModule_ProvideNavigationRouterFactory.create(navigationModuleParam, contextProvider, provideLocalDataRepositoryProvider));
      // This needs the router provider from the line above. That is why the error parser is the
      // first presenter dependency to build the router.
      this.provideErrorParserProvider = DoubleCheck.provider(AppModule_ProvideErrorParserFactory.create(appModuleParam, provideNavigationRouterProvider));
      // The auth HTTP client depends only on the local repository. It can therefore be set up
      // right after the router and parser without pulling in the network APIs.
      this.provideAuthOkHttpClientProvider = DoubleCheck.provider(AuthModule_ProvideAuthOkHttpClientFactory.create(authModuleParam, provideLocalDataRepositoryProvider));
      // AuthApi is built on the auth-specific client, not the REST one. The rest of the auth chain
      // continues on the next line.
      this.provideAuthApiProvider = DoubleCheck.provider(AuthModule_ProvideAuthApiFactory.create(authModuleParam, provideAuthOkHttpClientProvider));
      this.provideAuthDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthDataRepositoryFactory.create(repositoryModuleParam, provideAuthApiProvider));
      // The REST client depends on both the local and auth repositories. Moving this line above
      // 414 would hand it a null auth provider.
      this.provideRestOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideRestOkHttpClientFactory.create(restModuleParam, provideLocalDataRepositoryProvider, provideAuthDataRepositoryProvider));
      this.provideRestApiProvider = DoubleCheck.provider(RestModule_ProvideRestApiFactory.create(restModuleParam, provideRestOkHttpClientProvider));
      // The file client takes the same two inputs as the REST client but is cached under its own
      // provider. File calls therefore use a separate OkHttpClient instance.
      this.provideFileRestOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideFileRestOkHttpClientFactory.create(restModuleParam, provideLocalDataRepositoryProvider, provideAuthDataRepositoryProvider));
      this.provideFileRestApiProvider = DoubleCheck.provider(RestModule_ProvideFileRestApiFactory.create(restModuleParam, provideFileRestOkHttpClientProvider));
      // The remote repository combines the REST and file APIs. It must come after both are
      // assigned and after both of their clients.
      this.provideRemoteDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteDataRepositoryFactory.create(repositoryModuleParam, provideRestApiProvider, provideFileRestApiProvider));
      // Gson has no inputs besides the module. It comes last here but does not depend on anything
      // above it.
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    }

    @Override
    public Context getContext() {
      // Returns the exact context given to the builder. It is not replaced or wrapped.
      return context;
    }

    @Override
    public ActivityComponent activityComponent() {
      // Every call creates a new child that holds only the parent reference. Creating many
      // children still shares all cached instances.
      return new ActivityComponentImpl(fullComponentImpl);
    }

    @Override
    public FragmentComponent fragmentComponent() {
      return new FragmentComponentImpl(fullComponentImpl);
    }

    @Override
    public PresenterComponent presenterComponent() {
      // A new presenter component is created per call. All of them pull from the same cached
      // providers, so the repositories and router are shared among them.
      return new PresenterComponentImpl(fullComponentImpl);
    }

    @Override
    public ServiceComponent serviceComponent() {
      // Like the other children, this one keeps no state beyond the parent reference. A GPS
      // service injected through any instance gets the same repositories.
      return new ServiceComponentImpl(fullComponentImpl);
    }
  }
}
