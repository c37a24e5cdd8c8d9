/*
 * Assembles an IntercomRepository from a RemoteConfig and a LocalRepository supplied through a
 * builder. build creates a default IntercomRepositoryMediatorModule if none was set, requires the
 * other two values, and creates the component. The component turns the RemoteConfig into a
 * RemoteIntercomApi through the module and caches it with DoubleCheck. Each getIntercomRepository
 * call then wraps that shared API and the local repository in a new RemoteIntercomRepository.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.repositories.LocalRepository;
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository;
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.RemoteIntercomRepository;
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.RemoteIntercomApi;

public final class DaggerIntercomRepositoryMediatorComponent {
  private DaggerIntercomRepositoryMediatorComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are assigned in initialize during construction, so they exist before
   * remoteIntercomRepository can be called.
   */
  private static final class IntercomRepositoryMediatorComponentImpl implements IntercomRepositoryMediatorComponent {
    Provider<IntercomRepositoryMediatorProvider.RemoteConfig> remoteConfigProvider;

    Provider<RemoteIntercomApi> intercomRemoteRepositoryProvider;

    private final LocalRepository localRepository;

    private final IntercomRepositoryMediatorComponentImpl intercomRepositoryMediatorComponentImpl = this;

    IntercomRepositoryMediatorComponentImpl(IntercomRepositoryMediatorModule intercomRepositoryMediatorModuleParam,
        IntercomRepositoryMediatorProvider.RemoteConfig remoteConfigParam,
        LocalRepository localRepositoryParam) {
      this.localRepository = localRepositoryParam;
      initialize(intercomRepositoryMediatorModuleParam, remoteConfigParam, localRepositoryParam);
    }

    RemoteIntercomRepository remoteIntercomRepository() {
      // A new repository is built on every call, but the API provider is cached, so all
      // repositories from one component share one RemoteIntercomApi.
      return new RemoteIntercomRepository(intercomRemoteRepositoryProvider.get(), localRepository);
    }

    private void initialize(
        final IntercomRepositoryMediatorModule intercomRepositoryMediatorModuleParam,
        final IntercomRepositoryMediatorProvider.RemoteConfig remoteConfigParam,
        final LocalRepository localRepositoryParam) {
      // This must run before the next line, which captures remoteConfigProvider in the API
      // factory. Swapping the two would hand that factory a null provider.
      this.remoteConfigProvider = InstanceFactory.create(remoteConfigParam);
      // DoubleCheck.provider makes the module method run at most once, on first use rather than at
      // build time.
      this.intercomRemoteRepositoryProvider = DoubleCheck.provider(IntercomRepositoryMediatorModule_IntercomRemoteRepositoryFactory.create(intercomRepositoryMediatorModuleParam, remoteConfigProvider));
    }

    @Override
    public IntercomRepository getIntercomRepository() {
      return remoteIntercomRepository();
    }
  }

  public static final class Builder {
    private IntercomRepositoryMediatorModule intercomRepositoryMediatorModule;

    private IntercomRepositoryMediatorProvider.RemoteConfig remoteConfig;

    private LocalRepository localRepository;

    private Builder() {
    }

    public Builder intercomRepositoryMediatorModule(
        IntercomRepositoryMediatorModule intercomRepositoryMediatorModule) {
      // Each setter rejects null immediately, so a bad value fails at the call site instead of
      // inside build.
      this.intercomRepositoryMediatorModule = Preconditions.checkNotNull(intercomRepositoryMediatorModule);
      return this;
    }

    public Builder remoteConfig(IntercomRepositoryMediatorProvider.RemoteConfig remoteConfig) {
      this.remoteConfig = Preconditions.checkNotNull(remoteConfig);
      return this;
    }

    public Builder localRepository(LocalRepository localRepository) {
      this.localRepository = Preconditions.checkNotNull(localRepository);
      return this;
    }

    public IntercomRepositoryMediatorComponent build() {
      // The module is optional; without one, a default instance is created here.
      if(intercomRepositoryMediatorModule == null) {
        this.intercomRepositoryMediatorModule = new IntercomRepositoryMediatorModule();
      }
      // remoteConfig and localRepository have no default, so build fails if either was never set.
      Preconditions.checkBuilderRequirement(remoteConfig, IntercomRepositoryMediatorProvider.RemoteConfig.class);
      Preconditions.checkBuilderRequirement(localRepository, LocalRepository.class);
      return new IntercomRepositoryMediatorComponentImpl(intercomRepositoryMediatorModule, remoteConfig, localRepository);
    }
  }
}
