/*
 * Injects three dependencies into a FlatsListPresenter with Dagger: an error parser, a remote
 * repository and a local repository. create only stores the three providers, and nothing is
 * resolved until injectMembers runs. That call takes one value from each provider in a fixed
 * order. The error parser goes through XBasePresenter_MembersInjector, and the two repositories go
 * through this class's static helpers. Those helpers write the fields directly and can be called
 * on their own without building an injector.
 */
package com.ub.smartresident.ui.chains.flats.list;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

public final class FlatsListPresenter_MembersInjector implements MembersInjector<FlatsListPresenter> {
  /**
   * Stored but resolved only inside injectMembers, never in the constructor or create.
   */
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private FlatsListPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(FlatsListPresenter instance) {
    // The error parser is assigned by XBasePresenter_MembersInjector's code, not here, and is set
    // before the repositories. If any provider's get throws, the fields set before it stay set and
    // the ones after it stay unset.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<FlatsListPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new FlatsListPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(FlatsListPresenter instance,
      RemoteDataRepository remoteRepository) {
    // A plain field assignment with no check, so a null repository is stored as given.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(FlatsListPresenter instance,
      LocalDataRepository localRepository) {
    // Same as the remote helper: a direct write, so localRepository cannot be private.
    instance.localRepository = localRepository;
  }
}
