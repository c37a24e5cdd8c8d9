/*
 * Supplies VideoFeature objects for Dagger from two providers: an intercom repository and a local
 * repository. create only stores the providers. get resolves the intercom repository first and
 * then the local repository, and passes both to newInstance, which calls the VideoFeature
 * constructor.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video.domain;

import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.repositories.LocalRepository;

public final class VideoFeature_Factory implements Factory<VideoFeature> {
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private VideoFeature_Factory(Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public VideoFeature get() {
    // Nothing is cached here, so every get asks both providers again. Whether the repositories are
    // shared depends on their own bindings.
    return newInstance(intercomRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static VideoFeature_Factory create(
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new VideoFeature_Factory(intercomRepositoryProvider, localRepositoryProvider);
  }

  public static VideoFeature newInstance(IntercomRepository intercomRepository,
      LocalRepository localRepository) {
    return new VideoFeature(intercomRepository, localRepository);
  }
}
