/*
 * Fills three fields of a FlatInfoPresenter: the default error parser, set through
 * XBasePresenter_MembersInjector, then the remote and local repositories, set by this class's own
 * static setters. create captures one provider per field, and injectMembers resolves each provider
 * in turn and assigns its value. The static setters can also be called on their own with ready
 * values.
 */
package com.ub.smartresident.ui.chains.flats.info;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;
import ru.telvolin.vdome.core.ui.base.XBasePresenter_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FlatInfoPresenter_MembersInjector implements MembersInjector<FlatInfoPresenter> {
  // One provider per injected field; the constructor's parameter order matches create and must
  // stay in step with it.
  private final Provider<DefaultErrorParser> defaultErrorParserProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private FlatInfoPresenter_MembersInjector(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.defaultErrorParserProvider = defaultErrorParserProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(FlatInfoPresenter instance) {
    // The base-level field is filled first, then the presenter's own fields, so the error parser
    // is in place before the repositories are assigned.
    XBasePresenter_MembersInjector.injectDefaultErrorParser(instance, defaultErrorParserProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static MembersInjector<FlatInfoPresenter> create(
      Provider<DefaultErrorParser> defaultErrorParserProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new FlatInfoPresenter_MembersInjector(defaultErrorParserProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  public static void injectRemoteRepository(FlatInfoPresenter instance,
      RemoteDataRepository remoteRepository) {
    // Overwrites any existing repository; there is no null check, so a null from the provider is
    // stored as is.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLocalRepository(FlatInfoPresenter instance,
      LocalDataRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
